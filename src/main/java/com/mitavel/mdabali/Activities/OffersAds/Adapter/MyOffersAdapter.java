/*
 * Shows the user's offer ads in a RecyclerView, where each row gets a status label, a picture
 * decoded from a Base64 string, and a swipe-left gesture. The adapter keeps the list and the
 * Context it was given. Rows are inflated in onCreateViewHolder and filled by ViewHolder.setData
 * on every bind. A left swipe plays a slide animation on the card. When the animation ends, the
 * Context is cast to AdDeletedInterface and given the ad id, so that Context must implement the
 * interface.
 */
package com.mitavel.mdabali.Activities.OffersAds.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.OffersAds.Model.DataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.OnSwipeTouchListener;

import java.util.List;

public class MyOffersAdapter extends RecyclerView.Adapter<MyOffersAdapter.ViewHolder> {
    /**
     * This is the caller's own list object, and removeAt edits it in place, so the caller sees
     * every removal.
     */
    List<DataItem> dataArrayList;
    private Context context;
    /**
     * Holds the Base64 text of whichever row was bound last; it is shared by all holders and only
     * read inside setData.
     */
    String image;


    /**
     * The context drives Glide, animation loading and the delete callback, so it must be castable
     * to AdDeletedInterface or the swipe throws ClassCastException when its animation ends.
     */
    public MyOffersAdapter(Context context, List<DataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }


    @Override
    public MyOffersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_offers_item_single_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (dataArrayList != null) {
            return dataArrayList.size();
        }
        return 0;
    }

    /**
     * The position must be a valid index. notifyItemRemoved animates the row away, and the range
     * change rebinds the rows after it, because setData is handed a position.
     */
    public void removeAt(int position) {
        dataArrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataArrayList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields below from the inflated row, so they are ready
            // before setData runs.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.my_offers_item_parent)
        MaterialCardView mParent;
        @BindView(R.id.my_offers_item_image)
        ImageView mImage;
        @BindView(R.id.my_offers_status_tv)
        TextView mStatus;


        /**
         * Runs on every bind, including a recycled holder, so each view it touches is set again
         * for the new item.
         */
        public void setData(final DataItem data, int position) {

            Log.d("9809908", new Gson().toJson(data.getWebAddress()));

            // Status codes 0 to 3 map to string resources; any other value hides the label.
            if (data.getStatus() == 0) {
                mStatus.setText(R.string.text_new);
            } else if (data.getStatus() == 1) {
                mStatus.setText(R.string.approved);
            } else if (data.getStatus() == 2) {
                mStatus.setText(R.string.deleted);
            } else if (data.getStatus() == 3) {
                mStatus.setText(R.string.closed);
            } else {
                mStatus.setVisibility(View.GONE);
            }


            // Decoding happens on the UI thread at each bind. A malformed string makes
            // Base64.decode throw, which is caught and logged, and the image view keeps what it
            // had. Bytes that are not an image make decodeByteArray return null, and Glide then
            // shows the img_na fallback.
            if (!data.getImageBase64().isEmpty()) {
                {
                    image = data.getImageBase64();
                    try {
                        byte[] imageBytes = Base64.decode(image, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        Glide.with(context)
                                .load(bitmap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.img_na)
                                .fallback(R.drawable.img_na)
                                .into(mImage);

                    } catch (Exception e) {
                        Log.d("Error==>", e.toString());
                    }

                }
            } else {
                // A recycled holder drops the picture of the offer it showed before.
                Glide.with(context).clear(mImage);
                // No Glide load runs for this row, so the placeholder is set directly.
                mImage.setImageResource(R.drawable.img_na);
            }

            // A new listener replaces the old one on each bind, so a swipe always acts on the item
            // bound last.
            itemView.setOnTouchListener(new OnSwipeTouchListener(context) {
                @Override
                public void onSwipeLeft() {
                    final Animation animation = AnimationUtils.loadAnimation(context, R.anim.swipe_right_to_left);
                    mParent.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The cast is checked only at runtime. The ad id, not the position,
                            // tells the host which ad to delete, and the list itself is not
                            // changed here.
                            AdDeletedInterface adDeletedInterface = (AdDeletedInterface) context;
                            adDeletedInterface.callDeleteAdApi(data.getAdvertisementId());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            });
        }
    }

    public interface AdDeletedInterface {
        void callDeleteAdApi(int advertisementId);
    }
}
