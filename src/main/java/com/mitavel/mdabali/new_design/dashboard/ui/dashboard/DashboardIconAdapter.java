/*
 * Shows the dashboard's shortcut icons in a RecyclerView, one cell per DynamicDashboardDataItem.
 * Each item's key picks the title, the icon and what a tap does: open a bottom sheet, start an
 * activity, or ask the host through MissedCallBankingInterface to show the missed-call dialog. The
 * host passes in the item list and an expanded flag, and updateData later swaps both and rebinds
 * every cell. Bottom-sheet taps cast the stored Activity to FragmentActivity, so the host must be
 * one for those keys.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.ChooseDataPackActivity;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.FlightNew.FlightNewActivity;
import com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivity;
import com.mitavel.mdabali.Activities.SchoolPayment.SchoolPaymentActivity;
import com.mitavel.mdabali.Activities.Wallet.WalletActivity;
import com.mitavel.mdabali.Activities.digitalStatement.DigitalStatementActivity;
import com.mitavel.mdabali.Activities.documents.DocumentListActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.ETellerBottomSheet.ETellerChooserBottomSheet;
import com.mitavel.mdabali.Utils.FundTransferBottomSheet.FundTransferBottomSheet;
import com.mitavel.mdabali.Utils.SpotBankingBottomSheet.SpotBankingBottomSheet;
import com.mitavel.mdabali.databinding.DashboardIconSingleItemBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardDataItem;

import java.util.List;

public class DashboardIconAdapter extends RecyclerView.Adapter<DashboardIconAdapter.ViewHolder> {

    /**
     * Each of these fields holds the sheet most recently opened from its icon; a new sheet is
     * built on every tap, so the field is replaced rather than reused.
     */
    FundTransferBottomSheet fundTransferBottomSheet ;
    ETellerChooserBottomSheet eTellerChooserBottomSheet ;
    SpotBankingBottomSheet spotBankingBottomSheet;
    /**
     * Set once by the constructor and called only from the missed-call-banking tap; a null value
     * throws when that icon is pressed.
     */
    MissedCallBankingInterface missedCallBankingInterface;

    /**
     * Lets the hosting screen own the missed-call dialog; the adapter only forwards the tap.
     */
    public interface  MissedCallBankingInterface{
        void showMissedCallBankingDialog();
    }
    /**
     * Used for resources, for starting activities and, cast to FragmentActivity, as the owner of
     * the fragment manager the bottom sheets are shown in.
     */
    private Activity context;
    List<DynamicDashboardDataItem> arrayList;
    /**
     * Read by getItemCount on each layout pass; it changes only through updateData.
     */
    boolean expanded;
    /**
     * Stores the references as given. The list is read on every bind and count, so later changes
     * to it show only after updateData or another notify call.
     */
    public DashboardIconAdapter(Activity context, List<DynamicDashboardDataItem> arrayList, boolean expanded,MissedCallBankingInterface missedCallBankingInterface) {
    this.context = context;
    this.arrayList = arrayList;
    this.expanded = expanded;
    this.missedCallBankingInterface = missedCallBankingInterface;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        DashboardIconSingleItemBinding binding;

        public ViewHolder(DashboardIconSingleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the layout's own params take effect.
        DashboardIconSingleItemBinding binding = DashboardIconSingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only hands a holder back for the
        // position it was first made for. Because of this, the red icon tint set for missed-call
        // banking cannot carry over to another icon through reuse.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is tied to a slot in the grid rather than to an item.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

       // Keys are matched exactly and case-sensitively, and each branch sets the title, icon and
       // listener together. An unknown key leaves the cell as the layout inflates it with no click
       // listener, and a null key throws here.
       if(arrayList.get(position).getKey().equals("fund-transfer")){
           holder.binding.title.setText(context.getResources().getString(R.string.fund_transfer));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_ft_dashboard));
           holder.binding.button.setOnClickListener(view -> {
               // The cast fails at tap time, not at bind time, if the adapter was built with an
               // Activity that is not a FragmentActivity.
               fundTransferBottomSheet = new FundTransferBottomSheet(context);
               fundTransferBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), fundTransferBottomSheet.getTag());
           });
       }else if(arrayList.get(position).getKey().equals("load-wallet")){
           holder.binding.title.setText(context.getResources().getString(R.string.load_wallet));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_wallet));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, WalletActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("e-teller")){
           holder.binding.title.setText(context.getResources().getString(R.string.e_teller));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_e_teller));
           holder.binding.button.setOnClickListener(view -> {
               eTellerChooserBottomSheet = new ETellerChooserBottomSheet(context);
               eTellerChooserBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), eTellerChooserBottomSheet.getTag());
           });
       }else if(arrayList.get(position).getKey().equals("spot-banking")){
           holder.binding.title.setText(context.getResources().getString(R.string.spot_banking));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_spot_banking));
           holder.binding.button.setOnClickListener(view -> {
               spotBankingBottomSheet = new SpotBankingBottomSheet(context);
               spotBankingBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), spotBankingBottomSheet.getTag());
           });
       }else if(arrayList.get(position).getKey().equals("remittance")){
           holder.binding.title.setText(context.getResources().getString(R.string.remittance));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.remittane_new_icon));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, ChooseRemittanceTypeActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("digital-statement")){
           holder.binding.title.setText(context.getResources().getString(R.string.digital_statement2));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_digital_statement));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, DigitalStatementActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("flight")){
           holder.binding.title.setText(context.getResources().getString(R.string.flight));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_flight_24_v2));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, FlightNewActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("school-payment")){
           holder.binding.title.setText(context.getResources().getString(R.string.school_payment));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_school_24));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, SchoolPaymentActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("view-documents")){
           holder.binding.title.setText(context.getResources().getString(R.string.view_ndocuments));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_document));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, DocumentListActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("loan-payment")){
           holder.binding.title.setText(context.getResources().getString(R.string.loan_payment));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_loan_payment));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, LoanPaymentActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("data-pack")){
           holder.binding.title.setText(context.getResources().getString(R.string.data_pack));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_datapack));
           holder.binding.button.setOnClickListener(view -> {
               context.startActivity(new Intent(context, ChooseDataPackActivity.class));
           });
       }else if(arrayList.get(position).getKey().equals("missed-call-banking")){
           holder.binding.title.setText(context.getResources().getString(R.string.missed_call_banking2));
           holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.missed_call_icon));
           // Only this branch sets a tint; the other icons keep the button's default.
           holder.binding.button.setIconTintResource(R.color.colorRed);
           holder.binding.button.setOnClickListener(view -> {
              missedCallBankingInterface.showMissedCallBankingDialog();
           });
       }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing. Worked cases: seven items give 7 cells when expanded and 4
        // when collapsed; two items give 2 either way.
        if (arrayList != null) {
            if(expanded){
                return arrayList.size();
            }else{
                // collapsed view shows at most four icons
                return Math.min(4, arrayList.size());
            }
        }
        else
            return 0;
    }

    /**
     * Replaces the list reference and the flag together, then rebinds every cell. Calling it with
     * the same list and the opposite flag grows the grid from four cells to all of them, or
     * shrinks it back.
     */
    public void updateData(List<DynamicDashboardDataItem> arrayList,boolean expanded){
        this.arrayList = arrayList;
        this.expanded = expanded;
        notifyDataSetChanged();
    }
}
