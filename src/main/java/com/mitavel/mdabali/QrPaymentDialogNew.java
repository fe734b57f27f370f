/*
 * Bottom sheet that shows a merchant's name, address and account number and collects an amount and
 * description for a QR payment. The values come through the four-argument constructor and are
 * copied into the views in onCreateView. The outcome goes to the host activity, which must
 * implement PayInterface for a valid payment and CancelInterface for cancel, or the cast throws
 * ClassCastException.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Utils.CustomToastNew;

public class QrPaymentDialogNew extends BottomSheetDialogFragment {
    @BindView(R.id.btn_QrCancel)
    Button mCancelBtn;
    @BindView(R.id.qr_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.qr_description_edt)
    EditText mDescEdt;
    @BindView(R.id.btn_Qrpay)
    Button mPayBtn;
    @BindView(R.id.account_no)
    TextView mAcNo;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.merchant_name)
    TextView mMerchantName;

    Context context;
    String merchant_name, address, account_no;

    /**
     * The fragment framework uses this constructor when recreating the sheet; it leaves context
     * and the merchant fields null.
     */
    public QrPaymentDialogNew() {
    }

    public QrPaymentDialogNew(Context context, String merchant_name, String address, String account_no) {
        this.context = context;
        this.merchant_name = merchant_name;
        this.address = address;
        this.account_no = account_no;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a sheet restored after rotation or process death has lost its context and merchant
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentStyleBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.qr_payment_dialog_new, container);
        ButterKnife.bind(this, v);


        mMerchantName.setText(merchant_name);
        mAddress.setText(address);
        mAcNo.setText(account_no);

        /*
         * set onclick to buttons
         */
        mCancelBtn.setOnClickListener(v1 -> {
            // The sheet closes only after the host's cancel callback returns.
            CancelInterface listener = (CancelInterface) getActivity();
            listener.cancel();
            dismiss();
        });
        mPayBtn.setOnClickListener(v1 -> {
            // Checks run in order and stop at the first failure: empty amount, empty description,
            // then amount not above zero. parseInt throws NumberFormatException for input such as
            // 12.5 or values above 2147483647.
            if (mAmountEdt.getText().length() < 1) {
                new CustomToastNew(context).showErrorToast("Please fill all fields");
            } else if (mDescEdt.getText().toString().isEmpty()) {
                new CustomToastNew(context).showErrorToast("Please fill all fields");
            } else if (Integer.parseInt(mAmountEdt.getText().toString()) <= 0) {
                new CustomToastNew(context).showErrorToast("Amount should be greater than 0");
            } else {
                PayInterface listener = (PayInterface) getActivity();
                // The amount goes to the host as the raw text, not the parsed number.
                listener.sendData(mAmountEdt.getText().toString(), mDescEdt.getText().toString());
                dismiss();
            }
        });


        return v;
    }

    public interface CancelInterface {
        void cancel();
    }

    public interface PayInterface {
        void sendData(String amount, String description);
    }
}
