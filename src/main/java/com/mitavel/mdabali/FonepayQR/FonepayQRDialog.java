/*
 * Shows a bottom sheet for paying a merchant from an already validated Fonepay QR, and picks its
 * layout from the QR type. For OFFLINE codes the user types an amount and remarks, which are sent
 * with the log and gateway ids to an offline validation endpoint. A success reply there opens the
 * PIN dialog. For ONLINE codes the merchant and amount from the QR are only displayed, and the
 * confirm button goes straight to the PIN dialog. The PIN dialog calls back into onPinEntered,
 * which posts the PIN, the access code and the same ids to the payment confirmation endpoint, then
 * shows the server's message.
 */
package com.mitavel.mdabali.FonepayQR;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse.FonepayPaymentResponse;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as its own PinDialogCallback, so the PIN sheet created in showPinDialog reports back to
 * this same instance.
 */
public class FonepayQRDialog extends BottomSheetDialogFragment implements PinDialogFragment.PinDialogCallback {
    /**
     * Set only by the two-argument constructor and left null by the empty one. onCreateView
     * dereferences validateQrResponse and uses context for the progress dialog, the toasts and the
     * telephony lookup.
     */
    Context context;
    ValidateQrResponse validateQrResponse;
    @BindView(R.id.fonepay_qr_offline_layout)
    ConstraintLayout mOfflineLayout;
    @BindView(R.id.fonepay_qr_merchant_code_edt)
    EditText mMerchantCodeEdt;
    @BindView(R.id.fonepay_qr_merchant_name_edt)
    EditText mMerchantNameEdt;
    @BindView(R.id.fonepay_qr_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.fonepay_qr_remarks_edt)
    EditText mRemarksEdt;
    @BindView(R.id.fonepay_qr_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.fonepay_qr_merchant_code_tv)
    TextView mMerchantCodeTv;
    @BindView(R.id.fonepay_qr_merchant_name_tv)
    TextView mMerchantNameTv;
    @BindView(R.id.fonepay_qr_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.fonepay_qr_remarks_tv)
    TextView mRemarksTv;
    @BindView(R.id.fonepay_qr_online_cv)
    MaterialCardView mOnlineCv;


    /**
     * Created in onCreateView with the constructor's context. It is shown before each network call
     * and dismissed in every callback branch.
     */
    TransparentProgressDialog mProgressDialog;
    public static final String base_url = "https://cooperative.example/";
    /**
     * Holds the value returned by getImsiSIM1, which is sent under the "IMEI" key in both
     * requests.
     */
    String imei;
    String logId;
    String gatewayId;

    /**
     * The framework needs a public no-argument constructor to re-create a fragment. An instance
     * built this way has no context or QR data, which is why onCreate dismisses restored sheets.
     */
    public FonepayQRDialog() {
    }

    public FonepayQRDialog(Context context, ValidateQrResponse validateQrResponse) {
        this.context = context;
        this.validateQrResponse = validateQrResponse;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after rotation or process death has lost its context and validated QR.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        // setStyle has to run before the dialog is created, and onCreate comes early enough for
        // that.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fonepay_qr_dialog, container);
        // Fills every @BindView field from the inflated layout. Every view access below depends on
        // this running first.
        ButterKnife.bind(this, view);
        mProgressDialog = new TransparentProgressDialog(context);

        imei = TelephonyInfo.getInstance(context).getImsiSIM1();
        // logId and gatewayId are captured once from the validation response. The offline request
        // and the payment request both send these same values.
        logId = validateQrResponse.getData().getLogId();
        gatewayId = validateQrResponse.getData().getGatewayId();


        // The QR type is matched against two exact strings. For any other value neither panel is
        // made visible and the confirm button gets no listener.
        if (validateQrResponse.getData().getQrMessage().getQrType().equals("OFFLINE")) {
            mOfflineLayout.setVisibility(View.VISIBLE);
            // The merchant fields show the values from the QR but are disabled, so only the amount
            // and remarks come from the user.
            mMerchantCodeEdt.setEnabled(false);
            mMerchantNameEdt.setEnabled(false);

            mMerchantNameEdt.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
            mMerchantCodeEdt.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());
            mConfirmBtn.setOnClickListener(view1 -> {
                if (dataValidated()) {
                    mProgressDialog.show();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("IMEI", imei);
                        // The mobile number is read by parsing the stored user-info JSON into
                        // RegisterReturn on every click.
                        object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                        object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));

                        object.put("gateway_id", gatewayId);
                        object.put("log_id", logId);
                        // The amount goes as raw text. dataValidated only checks that it is
                        // non-empty, so the server decides whether it is a valid number.
                        object.put("amount", mAmountEdt.getText().toString());
                        object.put("remarks", mRemarksEdt.getText().toString());

                    } catch (JSONException e) {

                        // If a put fails, the exception is only printed, and the request still
                        // goes out with whatever fields were added before the failure.
                        e.printStackTrace();
                    }
                    // The same JWT-then-three-base64 wrapping is used for both requests. The
                    // payload carries the mobile number and SIM identifier, so it is not logged.
                    String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

                    // The full endpoint URL is passed on each call, and the encoded string is the
                    // only body argument.
                    RestClient.getClient().validateOfflineQR("https://cooperative.example/mobilebanking/fonepay/api/v1/ay123opdmFsaWRhdGVPZmZsaW5lUVI=", encoded).enqueue(new Callback<ValidateQrResponse>() {
                        @Override
                        public void onResponse(Response<ValidateQrResponse> response) {
                            // An HTTP error status has no body. The progress dialog is dismissed in
                            // every branch so it never stays up after a reply.
                            if (response.body() == null) {
                                mProgressDialog.dismiss();
                                new CustomToastNew(context).showErrorToast("Server/Network Issue");
                                return;
                            }
                            if (response.body().getStatus().equals("success")) {
                                mProgressDialog.dismiss();
                                // the sheet may have been closed while the check was pending
                                if (getActivity() == null) {
                                    return;
                                }

                                // A successful offline check does not move any money. The payment
                                // is only sent from onPinEntered, after the user enters a PIN.
                                showPinDialog();

                            } else {
                                mProgressDialog.dismiss();

                                // The server's own message is shown to the user unchanged.
                                new CustomToastNew(context).showErrorToast(response.body().getMessage());

                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // Reached when the call fails without any response.
                            mProgressDialog.dismiss();

                            new CustomToastNew(context).showErrorToast("Server/Network Issue");

                        }
                    });


                }
            });


        } else if (validateQrResponse.getData().getQrMessage().getQrType().equals("ONLINE")) {
            mOnlineCv.setVisibility(View.VISIBLE);
            mMerchantNameTv.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
            mMerchantCodeTv.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());
            // The amount is fixed by the QR and converted to text with String.valueOf. The user
            // cannot edit it here.
            mAmountTv.setText(String.valueOf(validateQrResponse.getData().getQrMessage().getTotalCalculatedAmount()));

            mConfirmBtn.setOnClickListener(view1 -> {
                // The online path skips both dataValidated and the offline check and opens the PIN
                // dialog at once.
                showPinDialog();
                //PIN DIALOG
            });

        }
        return view;
    }

    /**
     * The two fields are checked independently, so both can get an error marker at once. For
     * example, with both empty, two errors are set, two toasts are shown and the result is false.
     * TextUtils.isEmpty treats "  " as non-empty, so whitespace-only input passes.
     */
    private boolean dataValidated() {
        boolean status = true;
        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountEdt.setError("This field is required");
            status = false;
            new CustomToastNew(context).showErrorToast("Please fill all fields");
        }
        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())) {
            mRemarksEdt.setError("This field is required");
            new CustomToastNew(context).showErrorToast("Please fill all fields");
            status = false;
        }
        return status;

    }


    /**
     * Uses the activity's fragment manager, so the sheet has to still be attached. The offline
     * path checks getActivity() before it gets here.
     */
    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(FonepayQRDialog.this);
        pinDialogFragment.show(getActivity().getSupportFragmentManager(), "fonepay_qr");
    }


    @Override
    public void onPinEntered(String pin, String tpin, String imeiSimValue) {
        // Both checks give the same toast and send nothing. For example, pin "1234" with tpin ""
        // stops at the second check.
        if (pin.length() < 1) {
            new CustomToastNew(context).showErrorToast("Please fill all fields");
        } else if (tpin.isEmpty()) {
            new CustomToastNew(context).showErrorToast("Please fill all fields");
        } else {
            mProgressDialog.show();
            JSONObject object = new JSONObject();
            try {
                object.put("IMEI", imei);
                object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                // The tpin argument is sent as access_code and the pin argument as pin, together
                // with the gateway and log ids taken from the validation response.
                object.put("access_code", tpin);
                object.put("pin", pin);

                object.put("gateway_id", gatewayId);
                object.put("log_id", logId);
            } catch (JSONException e) {

                // As in the offline request, a failed put is only printed and the request is still
                // sent.
                e.printStackTrace();
            }

            // payload carries the PIN and access code, so it is not logged
            String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

            RestClient.getClient().confirmFonepayQRCodePayment("https://cooperative.example/mobilebanking/fonepay/api/v1/ay123opY29uZmlybVFSQ29kZVBheW1lbnQ=", encoded).enqueue(new Callback<FonepayPaymentResponse>() {
                @Override
                public void onResponse(Response<FonepayPaymentResponse> response) {
                    // A success result ends in the message dialog. A failure result shows the
                    // server's message as a toast. In both cases the dialog is left open. An HTTP
                    // error status has no body and is shown as a failed call.
                    if (response.body() == null) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                        return;
                    }
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        // The confirmation message comes from the server response body.
                        openSuccessDialog(response.body().getMessage());



                    } else {
                        mProgressDialog.dismiss();

                        new CustomToastNew(context).showErrorToast(response.body().getMessage());

                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();

                    new CustomToastNew(context).showErrorToast("Server/Network Issue");

                }
            });


        }

    }

    /**
     * Builds the alert with the context passed to the constructor. It is cancelable by back press
     * or an outside tap, and it has a single "Yes" button.
     */
    public void openSuccessDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {

                    // Cancelling only closes this alert. It does not dismiss the bottom sheet or
                    // start anything else.
                    dialog.cancel();


                });


        AlertDialog alert = builder.create();
        alert.show();
    }
}
