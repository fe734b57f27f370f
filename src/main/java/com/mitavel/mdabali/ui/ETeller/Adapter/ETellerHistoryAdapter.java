/*
 * Binds ETellerHistoryModel.Data rows to e_teller_history_item views, one row per list entry. Each
 * row shows code, date and status as received, the account number and amount after string-resource
 * labels, and a second line from describe, which subclasses in this package override. updateData
 * swaps the whole list.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;

import java.util.List;

/** The branch withdraw and deposit requests: code, type, account, amount, date and status. */
public class ETellerHistoryAdapter extends RecyclerView.Adapter<ETellerHistoryAdapter.ViewHolder> {
    /**
     * Package-private so ETellerPaymentHistoryAdapter can reach it to build its beneficiary label.
     */
    Context context;
    List<ETellerHistoryModel.Data> dataArrayList;

    public ETellerHistoryAdapter(Context context, List<ETellerHistoryModel.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.e_teller_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ETellerHistoryModel.Data data = dataArrayList.get(position);
        holder.mCode.setText(data.getPaymentCode());
        // describe is the only step subclasses change; this class returns the type text as
        // received.
        holder.mTranType.setText(describe(data));
        holder.mAccNum.setText(context.getString(R.string.account_number) + " " + data.getAccountNo());
        // The rs string, a space, then the raw amount text, with no number formatting.
        holder.mAmount.setText(context.getString(R.string.rs) + " " + data.getAmount());
        holder.mDate.setText(data.getTranDate());
        holder.mStatus.setText(data.getStatus());
    }

    /** What the request was. */
    String describe(ETellerHistoryModel.Data data) {
        return data.getTranType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so updateData(null) simply shows no rows.
        return dataArrayList == null ? 0 : dataArrayList.size();
    }

    public void updateData(List<ETellerHistoryModel.Data> dataArrayList) {
        this.dataArrayList = dataArrayList;
        // Every row is redrawn, since the list was replaced as a whole.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_code)
        TextView mCode;
        @BindView(R.id.tran_type)
        TextView mTranType;
        @BindView(R.id.acc_num)
        TextView mAccNum;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.status)
        TextView mStatus;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from the item view; each ID must exist in
            // e_teller_history_item.
            ButterKnife.bind(this, v);
        }
    }
}
