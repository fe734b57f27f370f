/*
 * Each constructor fills one pair, either the drawable ids or the URLs. The other pair keeps its
 * default, 0 for the ids and null for the URLs.
 */
package com.mitavel.mdabali.MainSlider;

/**
 * One onboarding slide: built in (drawable ids) or from the server (icon and image URLs).
 */
public class IntroScreenItem {
    private String text;
    /**
     * A value of 0 means no drawable. MainSliderViewPagerAdapter then hides that view unless a URL
     * is set.
     */
    private int iconRes;
    private int imageRes;
    private String iconUrl;
    private String imageUrl;

    public IntroScreenItem(String text, int iconRes, int imageRes) {
        this.text = text;
        this.iconRes = iconRes;
        this.imageRes = imageRes;
    }

    public IntroScreenItem(String text, String iconUrl, String imageUrl) {
        this.text = text;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
