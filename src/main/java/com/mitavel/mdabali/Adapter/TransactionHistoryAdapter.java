/*
 * Fills one item_transaction_history row per HistoryItem, with the holder's views bound by
 * ButterKnife. The amount goes through the transaction_amount string resource, and the status text
 * is colored by comparing it with "success".
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.List;

/**
 * Lists payments of the transaction history: service, what was paid, amount, date and status.
 * A status other than "success" is shown in red.
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference; a change made by the caller shows only after a notify call.
     */
    private final List<HistoryItem> historyItems;

    public TransactionHistoryAdapter(Context context, List<HistoryItem> historyItems) {
        this.context = context;
        this.historyItems = historyItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryItem item = historyItems.get(position);
        holder.serviceName.setText(item.getServiceName());
        holder.description.setText(item.getDescription());
        // The amount string is the format argument of transaction_amount, so the resource decides
        // the text around it.
        holder.amount.setText(context.getString(R.string.transaction_amount, item.getAmount()));
        holder.date.setText(item.getTransactionDate());
        holder.status.setText(item.getStatus());
        // The comparison ignores case, so "SUCCESS" also turns green; a null status is not a
        // success and shows red.
        boolean success = "success".equalsIgnoreCase(item.getStatus());
        // Both colors are set on each bind because a recycled holder keeps the color of its last
        // row.
        holder.status.setTextColor(ContextCompat.getColor(context, success ? R.color.colorGreen : R.color.colorRed));
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_transaction_service_name)
        TextView serviceName;

        @BindView(R.id.item_transaction_description)
        TextView description;

        @BindView(R.id.item_transaction_amount)
        TextView amount;

        @BindView(R.id.item_transaction_date)
        TextView date;

        @BindView(R.id.item_transaction_status)
        TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView; they stay null until this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
