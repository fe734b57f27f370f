/*
 * Inflates one slide view for each position, fills it from the IntroScreenItem at that index and
 * adds it to the pager's container. The view itself serves as the page key: isViewFromObject
 * compares it by identity and destroyItem removes it. The page count follows the list size, so the
 * list passed in decides how many pages exist.
 */
package com.mitavel.mdabali.MainSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.R;

import java.util.List;

/**
 * Pages of the onboarding slider on the logged-out start screen: image, icon and text.
 */
public class MainSliderViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<IntroScreenItem> items;

    public MainSliderViewPagerAdapter(Context context, List<IntroScreenItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_slider_item, container, false);
        ImageView image = view.findViewById(R.id.main_slider_image);
        ImageView icon = view.findViewById(R.id.main_slider_icon);
        TextView text = view.findViewById(R.id.main_slider_text);

        IntroScreenItem item = items.get(position);
        text.setText(item.getText());
        showImage(image, item.getImageUrl(), item.getImageRes());
        showImage(icon, item.getIconUrl(), item.getIconRes());

        // The view must be added here because inflate was called with attachToRoot false.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Picks one source for each image. A non-empty URL is loaded with Glide; otherwise a non-zero
     * drawable id is set; otherwise the view is hidden. For example, an item built from drawable
     * ids has null URLs, so its ids are used.
     */
    private void showImage(ImageView view, String url, int res) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).into(view);
        } else if (res != 0) {
            view.setImageResource(res);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
