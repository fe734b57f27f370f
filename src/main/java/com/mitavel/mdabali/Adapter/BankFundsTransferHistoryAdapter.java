/*
 * Shows bank transfer recipients in a RecyclerView, binding bank name, receiver name and account
 * number into each row through ButterKnife. A row's load button passes that row's
 * BankTransferParameters to the listener, which is the bottom-sheet fragment given to the
 * constructor. updateData swaps in a new list and redraws every row.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankFundTransfer.BankTransferBottomSheetDialogFragment;

import java.util.ArrayList;

public class BankFundsTransferHistoryAdapter extends RecyclerView.Adapter<BankFundsTransferHistoryAdapter.ViewHolder> {
  TransactionInterface listener;
  ArrayList<BankTransferParameters> mbanktransferparameters;
  /**
   * Incremented on each bind, so it counts binds, which grow as rows are rebound on scrolling, not
   * items.
   */
  int count = 0;
  Activity context;


  public BankFundsTransferHistoryAdapter(Activity context, ArrayList<BankTransferParameters> mbanktransferparameters, BankTransferBottomSheetDialogFragment fragment) {
    this.mbanktransferparameters = mbanktransferparameters;
    this.context = context;
    // This assignment compiles only because the fragment type implements TransactionInterface.
    this.listener = fragment;
  }

  public interface TransactionInterface {
    void itemClicked(BankTransferParameters recipient);

  }

  @Override
  public BankFundsTransferHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.items_bank_transfer_list2, parent, false);
    return new BankFundsTransferHistoryAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    final BankTransferParameters recipient = mbanktransferparameters.get(position);
    count++;
    holder.bankname.setText(recipient.getBankname());
    holder.receivername.setText(recipient.getReceiverName());
    holder.receiveraccno.setText(recipient.getReceiverAccountNumber());

    // The lambda captures the recipient object itself, so the click reports the item that was
    // bound even if positions shift later.
    holder.btnLoad.setOnClickListener(view -> listener.itemClicked(recipient));
  }

  @Override
  public int getItemCount() {
    // A null list passed to the constructor or to updateData makes this throw.
    return mbanktransferparameters.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_bank_name)
    TextView bankname;

    @BindView(R.id.item_receiver_name)
    TextView receivername;

    @BindView(R.id.item_receiver_account)
    TextView receiveraccno;

    @BindView(R.id.btn_bankload_topUp)
    MaterialButton btnLoad;


    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  /**
   * Keeps the caller's list by reference, and notifyDataSetChanged rebinds every visible row.
   */
  public void updateData(ArrayList<BankTransferParameters> recipients) {
    this.mbanktransferparameters = recipients;
    notifyDataSetChanged();
  }
}
