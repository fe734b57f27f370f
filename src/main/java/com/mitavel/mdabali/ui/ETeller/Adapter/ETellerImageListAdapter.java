/*
 * Binds ETellerImageModel entries to e_teller_image_list_item views: the held Bitmap, the document
 * type and its number. The list may be null or swapped by updateData.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerImageModel;

import java.util.List;

/** The documents picked for a branch request: picture, type and number. */
public class ETellerImageListAdapter extends RecyclerView.Adapter<ETellerImageListAdapter.ViewHolder> {
    private Context context;
    List<ETellerImageModel> dataArrayList;

    public ETellerImageListAdapter(Context context, List<ETellerImageModel> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.e_teller_image_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ETellerImageModel model = dataArrayList.get(position);
        // The bitmap already held in memory is shown as is; no loading or scaling happens here.
        holder.mImage.setImageBitmap(model.getBitmap());
        holder.mName.setText(model.getImageName());
        holder.mNumber.setText(model.getImageNumber());
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return dataArrayList == null ? 0 : dataArrayList.size();
    }

    public void updateData(List<ETellerImageModel> dataArrayList) {
        this.dataArrayList = dataArrayList;
        // Full redraw after the list is replaced.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.document_image)
        ImageView mImage;
        @BindView(R.id.document_name)
        TextView mName;
        @BindView(R.id.document_number)
        TextView mNumber;

        public ViewHolder(View v) {
            super(v);
            // Binds the three views by ID from e_teller_image_list_item.
            ButterKnife.bind(this, v);
        }
    }
}
