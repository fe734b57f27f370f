/*
 * Binds each settlement request to a row through view binding, writing its requested date, amount
 * and status as they arrive. updateData swaps the list and rebinds all rows; the list must not be
 * null, because the item count reads its size directly.
 */
package com.mitavel.mdabali.ui.AgentModule.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.databinding.SettlementRequestItemBinding;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestsResponse.DataItem;

import java.util.List;

/** Lists an agent's settlement requests: date, amount and status. */
public class SettlementRequestAdapter extends RecyclerView.Adapter<SettlementRequestAdapter.ViewHolder> {
    private final Activity context;
    private List<DataItem> requests;

    public SettlementRequestAdapter(Activity context, List<DataItem> requests) {
        this.context = context;
        this.requests = requests;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the activity's inflater; attachToParent is false because the RecyclerView adds the
        // row itself.
        return new ViewHolder(SettlementRequestItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Values are shown exactly as received, with no formatting.
        DataItem request = requests.get(position);
        holder.binding.settlementDateTv.setText(request.getRequestedDate());
        holder.binding.settlementAmountTv.setText(request.getAmount());
        holder.binding.settlementStatusTv.setText(request.getStatus());
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public void updateData(List<DataItem> requests) {
        this.requests = requests;
        // Rebinds every row, so a new list of any length replaces the old one at once.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SettlementRequestItemBinding binding;

        ViewHolder(SettlementRequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
