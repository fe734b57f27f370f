/*
 * Shows bank items as RecyclerView rows, each with a logo loaded through Glide and the institution
 * name, and filters them by a case-insensitive substring of that name. Two list references are
 * kept: the unfiltered source and the list the rows are bound from. Both point at the same list
 * until a non-empty query builds a new one. Tapping a row records its position, forwards the item
 * to the hosting Activity through BankClickedInterface, then redraws every row.
 */
package com.mitavel.mdabali.ui.BankToCooperative;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcDataItem;

import java.util.ArrayList;
import java.util.List;

public class BankToCooperativeAdapter extends RecyclerView.Adapter<BankToCooperativeAdapter.ViewHolder> implements Filterable {
    private Activity context;
    /**
     * Unfiltered source list; the filter always searches this list, so clearing the query brings
     * back every item.
     */
    List<BtcDataItem> dataArrayList;
    /**
     * List the rows are actually bound from and counted by; starts as the same object as
     * dataArrayList, not a copy.
     */
    List<BtcDataItem> arrayListFiltered;
    /**
     * Set to the tapped row's position by the click handler, which is a position in the filtered
     * list.
     */
    int selected_position = 0;

    public BankToCooperativeAdapter(Activity context, List<BtcDataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        // With no filter applied both references share one list, so every item is shown; a null
        // list gives a count of 0.
        this.arrayListFiltered = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_to_cooperative, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the filtered list. With query "co" leaving 2 rows, tapping the second
        // reports position 1, whatever its index in the source list.
        holder.setData(arrayListFiltered.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Null guard so an adapter built or updated with a null list shows no rows instead of
        // throwing.
        if (arrayListFiltered != null) {
            return arrayListFiltered.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces both references with the new list, so any active filter is dropped until the next
     * query is run.
     */
    public void updateData(List<BtcDataItem> dataArrayList) {
        this.dataArrayList = dataArrayList;
        arrayListFiltered = dataArrayList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This runs on a background thread, so it leaves the shown list to publishResults.
                String charString = charSequence.toString();
                List<BtcDataItem> filteredList;
                // An empty query hands back the source list itself rather than a new one.
                if (charString.isEmpty()) {
                    filteredList = dataArrayList;
                    Log.d("arrayListFiltered", String.valueOf(filteredList.size()));
                } else {
                    filteredList = new ArrayList<>();
                    for (BtcDataItem row : dataArrayList) {
                        // case-insensitive match on the institution name
                        if (row.getInstitutionName() != null && row.getInstitutionName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering; swapping the bound list and then
                // notifying keeps count and binding consistent.
                arrayListFiltered = (List<BtcDataItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageBankLogo)
        ImageView mImageBankLogo;
        @BindView(R.id.textBankName)
        TextView mTextBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is captured in the click listener at bind time, so the click reports the
         * row's position from its last bind.
         */
        public void setData(BtcDataItem model, int position) {

            String logoUrl = model.getLogoUrl();
            // The placeholder drawable shows until the logo finishes loading.
            Glide.with(context).load(logoUrl).placeholder(R.drawable.circular_drawable).into(mImageBankLogo);
            mTextBankName.setText(model.getInstitutionName());
            // The cast requires the Activity passed to the constructor to implement
            // BankClickedInterface, or a tap throws ClassCastException.
            itemView.setOnClickListener(view -> {
                selected_position = position;
                ((BankClickedInterface) context).click(model, position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Callback the host Activity implements to receive the tapped item and its filtered-list
     * position.
     */
    public interface BankClickedInterface {
        void click(BtcDataItem model, int position);
    }
}
