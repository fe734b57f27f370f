/*
 * Holds two text fields, text and textNep, plus icon and image strings, all read through getters.
 * Nothing in the class sets them.
 */
package com.mitavel.mdabali.Pojo;

/**
 * One slide of the welcome screen slider.
 */
public class DataItem {
    private String text;
    private String textNep;
    private String icon;
    private String image;

    public String getText() {
        return text;
    }

    public String getTextNep() {
        return textNep;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }
}
