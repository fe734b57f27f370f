/*
 * Feeds an image slider: each page inflates an ImageView and Glide loads that advertisement's
 * image URL into it. The list is held as passed and read by position, and a null list gives zero
 * pages.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/** Pages of the dashboard's advertisement slider: one image per advertisement, loaded from its URL. */
public class AdvertisementSliderAdapter extends SliderViewAdapter<AdvertisementSliderAdapter.ViewHolder> {

    private final Context context;
    private final List<News_Events_Model.Data> advertisements;

    public AdvertisementSliderAdapter(Context context, List<News_Events_Model.Data> advertisements) {
        this.context = context;
        this.advertisements = advertisements;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advertisement_slider_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The same banner drawable shows while loading and when the load fails, so a page with a
        // bad URL is still filled.
        Glide.with(context)
                .load(advertisements.get(position).getImage())
                .placeholder(R.drawable.dashboard_banner_1)
                .error(R.drawable.dashboard_banner_1)
                .into(viewHolder.image);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages rather than throwing.
        return advertisements == null ? 0 : advertisements.size();
    }

    /** One page: the advertisement's image. */
    public static class ViewHolder extends SliderViewAdapter.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.advertisement_slider_item_image);
        }
    }
}
