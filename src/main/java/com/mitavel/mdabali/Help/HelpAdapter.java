/*
 * Shows each HelpModel as one layout_help_item row, its step number beside its text, in list
 * order.
 */
package com.mitavel.mdabali.Help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.List;

/**
 * Numbered steps in the help dialogs of the login and registration screens.
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    private Context context;
    private List<HelpModel> items;

    /**
     * The list is kept by reference, so the caller's later changes show only after a notify call.
     */
    public HelpAdapter(Context context, List<HelpModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; true would attach it
        // twice.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_help_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HelpModel item = items.get(position);
        holder.sn.setText(item.getSn());
        holder.text.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the number and text views once per holder, so each bind only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sn;
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            sn = itemView.findViewById(R.id.help_item_sn);
            text = itemView.findViewById(R.id.help_item_text);
        }
    }
}
