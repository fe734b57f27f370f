/*
 * Renders payment-code records as list rows. Each row shows the beneficiary, the code, the
 * transaction type, the account, an absolute amount and a countdown in days to expiry, plus a copy
 * icon that puts the code on the clipboard. The adapter inflates the row layout and the ViewHolder
 * binds its views through ButterKnife. setData fills a row from one model and reports any record
 * whose expiry day has been reached to the caller's DeleteInterface. updateData replaces the
 * backing list and redraws every row.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ETellerCodesAdapter extends RecyclerView.Adapter<ETellerCodesAdapter.ViewHolder> {
    private Activity context;
    /**
     * May be null, in which case getItemCount reports zero; updateData swaps in the caller's list
     * reference.
     */
    List<ETellerCodeModel> dataArrayList;
    /**
     * Receives each record found to be at or past its expiry day, once per bind of that row.
     */
    DeleteInterface deleteInterface;

    public ETellerCodesAdapter(Activity context, List<ETellerCodeModel> dataArrayList, DeleteInterface deleteInterface) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.deleteInterface = deleteInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_teller_code_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The copy listener looks the item up again by the captured position when tapped, so it
        // copies whatever code sits at that index at click time.
        holder.setData(dataArrayList.get(position), position);
        holder.mCopyIcon.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text",
                    dataArrayList.get(position).getE_teller_code());
            clipboard.setPrimaryClip(clip);
            new CustomToastNew(context).showSuccessToast("Code copied to clipboard");
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    public void updateData(List<ETellerCodeModel> dataArrayList) {
        this.dataArrayList = dataArrayList;
        notifyDataSetChanged();
    }

    public String formatDecimal(double val) {
        // Always prints two decimals; DecimalFormat applies only the last grouping interval of
        // three digits, so 1234567.5 becomes "1,234,567.50" in an English default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return decimalFormat.format(val);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beneficiary_name)
        TextView mName;
        @BindView(R.id.beneficiary_num)
        TextView mNumber;
        @BindView(R.id.payment_code)
        TextView mCode;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.copy_icon)
        ImageView mCopyIcon;
        @BindView(R.id.tran_type)
        TextView mTranType;
        @BindView(R.id.acc_num)
        TextView mAccNum;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.expiry_date)
        TextView mExpiryText;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setData(ETellerCodeModel model, int position) {
            mName.setText(model.getBeneficiary_name());
            mNumber.setText(model.getBeneficiary_num());
            mCode.setText(model.getE_teller_code());
            mDate.setText(model.getDate());
            mTranType.setText(model.getTransaction_type());
            mAccNum.setText(context.getResources().getString(R.string.account_number) + " " + model.getAcc_num());
            // The amount must be a numeric string; parseDouble throws for anything else, and the
            // catch below only handles ParseException.
            double amt = Double.parseDouble(model.getAmount());
            // Shows the magnitude only, so -500 and 500 both display as 500.00.
            amt = Math.abs(amt);
            mAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(amt));
            DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String dateInString = model.getExpiry_date();
            try {
                Date now = Calendar.getInstance().getTime();
                // Formatting the current time and parsing it back drops the time of day, so the
                // difference below is measured between two local midnights.
                Date today = sdf.parse(new SimpleDateFormat("yyyy/MM/dd").format(now));
                Date expiryDate = sdf.parse(dateInString);
                long differenceMillis = expiryDate.getTime() - today.getTime();
                // convert truncates toward zero: an expiry three days after today gives 259200000
                // ms, which is 3, and a gap of 36 hours gives 1.
                long daysLeft = TimeUnit.DAYS.convert(differenceMillis, TimeUnit.MILLISECONDS);
                mExpiryText.setText("Expires in " + daysLeft + " days");
                // codes reaching or past their expiry day are removed
                if (daysLeft <= 0) {
                    // The delete call happens during binding, after the text has already been set
                    // to a zero or negative day count.
                    deleteInterface.delete(model);
                }
            } catch (ParseException e) {
                // An unparsable expiry date leaves the expiry text unchanged for this bind and
                // never triggers delete.
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the list's owner, which is handed the exact model instance that expired.
     */
    public interface DeleteInterface {
        void delete(ETellerCodeModel model);
    }
}
