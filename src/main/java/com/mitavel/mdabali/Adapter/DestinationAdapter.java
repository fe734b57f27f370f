/*
 * Shows place names in a RecyclerView and narrows them to names containing the search text.
 * destinations keeps the full list and shown holds what the rows display. The Filter builds a new
 * match list off the UI thread, and publishResults swaps it into shown and redraws. A row tap
 * passes its name and current adapter position to the OnDestinationClick listener.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The places of the destination picker; the search box filters them by name and a tap hands one on. */
public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private final List<String> destinations;
    private List<String> shown;
    private final OnDestinationClick listener;

    public DestinationAdapter(Context context, ArrayList<String> destinations, OnDestinationClick listener) {
        this.context = context;
        // shown starts as the same list object as destinations, so the unfiltered view is the
        // caller's list itself.
        this.destinations = destinations;
        this.shown = destinations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = shown.get(position);
        holder.name.setText(name);
        // The name is captured at bind time and the position is read at click time; after
        // filtering, the position counts within the filtered list, not the full one.
        holder.itemView.setOnClickListener(v -> listener.onClick(name, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Case is folded with Locale.ROOT on both sides, so "KATH" matches "Kathmandu"; an
                // empty query matches every place.
                String text = query.toString().toLowerCase(Locale.ROOT);
                List<String> matches = new ArrayList<>();
                // Each query filters the full list, not the previous result, so deleting
                // characters widens the matches again.
                for (String destination : destinations) {
                    if (destination.toLowerCase(Locale.ROOT).contains(text)) {
                        matches.add(destination);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // The cast is unchecked because FilterResults.values is typed Object; it always
                // holds the List built in performFiltering.
                shown = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnDestinationClick {
        void onClick(String destination, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
