/*
 * Looks up a WorldLink internet customer by the username passed in the starting intent, shows the
 * account details, and lets the user pay either the plain due amount or a chosen package, before
 * sending a PIN-confirmed payment. The lookup callback fills the shared fields username,
 * gatewayId, sessionId, packageId and totalAmount, and the spinner and checkbox listeners it
 * installs keep totalAmount and packageId in step with the user's choice. The Proceed button opens
 * a PinDialogFragment, whose callback onPinEntered checks the input and calls proceedPayment,
 * which sends whatever those fields hold at that moment. Both requests are built as JSON,
 * JWT-encoded, base64-encoded three times and sent asynchronously.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.utilities.Internet.InternetActivity;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse.WLinkPaymentResponse;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkResponse;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class WorldLinkActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.iv_back_tv)
    LinearLayout mBackBtn;

    @BindView(R.id.wlink_username_tv)
    TextView mUsername;

    @BindView(R.id.wlink_customer_name_tv)
    TextView mCustomerName;

    @BindView(R.id.wlink_current_plan_tv)
    TextView mCurrentPlan;
    @BindView(R.id.wlink_plan_tv)
    TextView mPlan;

    @BindView(R.id.wlink_amount_tv)
    TextView mAmount;

    @BindView(R.id.info_tv)
    TextView mInfo;

    @BindView(R.id.checkBoxRenewPackage)
    CheckBox mCheckboxAvailableRenewPackage;

    @BindView(R.id.wlink_package_spinner)
    AppCompatSpinner mPackageSpinner;

    @BindView(R.id.textPackage)
    TextView textPackage;

    @BindView(R.id.wlink_proceed_btn)
    Button mProceedBtn;

    /**
     * username, gatewayId and sessionId are set only by a successful lookup; packageId is set only
     * when a spinner item is selected and otherwise stays null.
     */
    String username;
    String gatewayId;
    String sessionId;
    String packageId;
    /**
     * Holds String.valueOf of a numeric amount, for example "1250.0", and is sent unformatted as
     * the payment amount; it stays "0" if no lookup has succeeded.
     */
    String totalAmount = "0";
    String imei;

    TransparentProgressDialog mProgressDialog;
    WLinkResponse wLinkResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldlink_activity);
        ButterKnife.bind(WorldLinkActivity.this);

        mProgressDialog = new TransparentProgressDialog(WorldLinkActivity.this);

        mBackBtn.setOnClickListener(v -> onBackPressed());

        // The value from TelephonyInfo.getImsiSIM1 is kept here and later sent under the IMEI key
        // of the payment request.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        // The lookup runs only when the intent carries a "username" extra; without it the screen
        // stays blank and every lookup-derived field stays null.
        String cableNumber = getIntent().getStringExtra("username");
        if (cableNumber != null) {
            fetchWorldLinkUserDetails(cableNumber, "WLINK");
        }
        // The dialog is given this activity as its PinDialogCallback, so the entered PIN comes
        // back through onPinEntered.
        mProceedBtn.setOnClickListener(v -> showPinDialog());

    }

    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "worldlink");
    }

    public void fetchWorldLinkUserDetails(String beneficiary, String service) {

        mProgressDialog.show();

        JSONObject postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The beneficiary is lower-cased before sending, so "UserA" and "usera" produce the
            // same request.
            postData.put("beneficiary", beneficiary.toLowerCase());
            postData.put("service", service);
            // The requester's mobile number is read by parsing the stored user-info JSON into a
            // RegisterReturn with Gson.
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The lookup payload is JWT-encoded and then base64-encoded three times; the next two log
        // lines write the encoded text and its decoded form to Logcat.
        String sData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);
        Log.d("encoded==>>", sData);
        Log.d("decoded==>>", AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(sData, 3)));

        RestClient.getClient().getWLinkUserDetails("https://api.cooperative.example/mobilebanking/api/v2/getUserDetailsWorldlink", sData).enqueue(new Callback<WLinkResponse>() {
            @Override
            public void onResponse(Response<WLinkResponse> response) {

                mProgressDialog.dismiss();

                Log.d("worldlink_response", new Gson().toJson(response));

                // This outer try catches any exception from reading the response, such as a null
                // body on an HTTP error status, and then only dismisses the dialog and prints the
                // trace, so the user sees no message.
                try {

                    if (response.body().getStatus().equals("success")) {
                        Log.d("sadasd", new Gson().toJson(response.body()));
                        try {
                            // The whole body is kept in wLinkResponse because the listeners below
                            // read the option lists from it after this callback returns.
                            wLinkResponse = response.body();
                            Log.d("worldLinkResponse", new Gson().toJson(wLinkResponse));
                            gatewayId = String.valueOf(response.body().getGatewayId());
                            sessionId = String.valueOf(response.body().getData().getSessionId());
                            username = response.body().getData().getUsername();
                            mUsername.setText(response.body().getData().getUsername());
                            mCustomerName.setText(response.body().getData().getFullName());
                            mPlan.setText(response.body().getData().getSubscribedPackageName());
                            mInfo.setText(response.body().getData().getMessage());

                            //available renew option
                            if (response.body().getData().isRenewOption()) {
                                for (int i = 0; i < response.body().getData().getAvailableRenewOptions().size(); i++) {
                                    // Each pass of this loop builds and sets an identical adapter
                                    // over all renew options and selects position 0, so the end
                                    // state equals a single pass; with an empty list no adapter is
                                    // set.
                                    ArrayAdapter packageOption = new ArrayAdapter<>(WorldLinkActivity.this, R.layout.spinner_item_layout, response.body().getData().getAvailableRenewOptions());

                                    packageOption.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                    mPackageSpinner.setAdapter(packageOption);
                                    mPackageSpinner.setSelected(true);
                                    mPackageSpinner.setSelection(0);
                                }

                                // In the renew case the checkbox starts visible and the spinner
                                // hidden, so the amount defaults to the account's due amount until
                                // the user opts into a package.
                                mCheckboxAvailableRenewPackage.setVisibility(View.VISIBLE);
                                textPackage.setVisibility(View.GONE);
                                mPackageSpinner.setVisibility(View.GONE);
                                totalAmount = String.valueOf(response.body().getData().getAmount());
                                mAmount.setText(totalAmount);
                                // Overwrites the raw text set just before with the formatted
                                // value, for example 1500.0 shown as "1,500.00".
                                mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // A selected renew option sets the amount from that
                                        // option's package rate combined with the due amount till
                                        // now, and records the option's package id for the
                                        // payment.
                                        totalAmount = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(position).getPackageRate() + response.body().getData().getDueAmountTillNow());
                                        packageId = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(position).getPackageId());
                                        mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                // Ticking the box shows the spinner, recomputes the amount from
                                // the currently selected option and installs a listener with the
                                // same logic as the one above; unticking hides the spinner and
                                // restores the plain due amount.
                                mCheckboxAvailableRenewPackage.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                    if (isChecked) {
                                        textPackage.setVisibility(View.VISIBLE);
                                        mPackageSpinner.setVisibility(View.VISIBLE);
                                        // getSelectedItemPosition is read here because checking
                                        // the box fires no selection event, so without this the
                                        // amount would keep the due-only value until the user
                                        // picks another item.
                                        totalAmount = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(mPackageSpinner.getSelectedItemPosition()).getPackageRate() + response.body().getData().getDueAmountTillNow());
                                        mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                totalAmount = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(position).getPackageRate() + response.body().getData().getDueAmountTillNow());
                                                packageId = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(position).getPackageId());
                                                mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                    } else {
                                        textPackage.setVisibility(View.GONE);
                                        mPackageSpinner.setVisibility(View.GONE);
                                        // packageId is not cleared here, so a package id chosen
                                        // before unticking is still sent with the plain due
                                        // amount.
                                        totalAmount = String.valueOf(response.body().getData().getAmount());
                                        mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                    }
                                });
                            }

                            //package options
                            if (!response.body().getData().isRenewOption()) {
                                if (!response.body().getData().getPackageOptions().isEmpty()) {
                                    for (int i = 0; i < response.body().getData().getPackageOptions().size(); i++) {
                                        ArrayAdapter packageOption = new ArrayAdapter<>(WorldLinkActivity.this, R.layout.spinner_item_layout, response.body().getData().getPackageOptions());
                                        packageOption.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                        mPackageSpinner.setAdapter(packageOption);
                                        mPackageSpinner.setSelected(true);
                                        mPackageSpinner.setSelection(0);
                                    }

                                    mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            packageId = String.valueOf(wLinkResponse.getData().getPackageOptions().get(position).getPackageId());
                                            // Here the amount is the package rate alone, with no
                                            // due amount added, unlike the renew branch.
                                            totalAmount = String.valueOf(wLinkResponse.getData().getPackageOptions().get(position).getPackageRate());
                                            mAmount.setText(formatDecimal(Double.valueOf(wLinkResponse.getData().getPackageOptions().get(position).getPackageRate())));
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }

                            // With neither a renew option nor package options, the spinner is
                            // hidden and the account amount is used; packageId stays null in this
                            // case.
                            if (!response.body().getData().isRenewOption() && response.body().getData().getPackageOptions().isEmpty()) {
                                textPackage.setVisibility(View.GONE);
                                mPackageSpinner.setVisibility(View.GONE);
                                totalAmount = String.valueOf(wLinkResponse.getData().getAmount());
                                mAmount.setText(formatDecimal(Double.valueOf(wLinkResponse.getData().getAmount())));
                            }

                            mProgressDialog.dismiss();
                        } catch (Exception exception) {
                            mProgressDialog.dismiss();
                            exception.printStackTrace();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        Log.d("klndsjsdj", new Gson().toJson(response.body().getStatus()));
                        // A non-success status shows the server's message text as an error toast.
                        new CustomToastNew(WorldLinkActivity.this).showErrorToast(response.body().getMessage());
                    }
                } catch (Exception exception) {
                    mProgressDialog.dismiss();
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("wlink_failure", String.valueOf(t.getLocalizedMessage()));
                // Covers failures where no response arrives at all; the user gets a generic
                // message and the cause goes only to Logcat.
                new CustomToastNew(WorldLinkActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });

    }

    /**
     * pin and access_code come from the PIN dialog. The amount, gateway, session and package
     * values all come from the last lookup and selection.
     */
    private void proceedPayment(String pin, String access_code) {

        mProgressDialog.show();

        JSONObject postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("IMEI", imei);
            postData.put("beneficiary", username);
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("access_code", access_code);
            postData.put("service", "WLINK");
            postData.put("pin", pin);
            // The raw totalAmount text is sent, for example "1250.0", not the grouped "1,250.00"
            // shown on screen.
            postData.put("amount", totalAmount);
            postData.put("gateway_id", gatewayId);
            postData.put("session_id", sessionId);

            // JSONObject.put with a null value removes the key, so when no package was selected
            // package_id is left out of the payload; the same holds for any other null field here.
            postData.put("package_id", packageId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Same encoding chain as the lookup request, so the server decodes both payloads the same
        // way.
        String jwt = AppFunction.encodeToJWT(postData);
        String encoded_data = AppFunction.base64EncodeNtimes(jwt, 3);

        RestClient.getClient().worldLinkPaymentRequest("https://api.cooperative.example/mobilebanking/api/v2/confirmWorldlinkPayment", encoded_data).enqueue(new Callback<WLinkPaymentResponse>() {
            @Override
            public void onResponse(Response<WLinkPaymentResponse> response) {
                // An HTTP error status has no body: it is shown as a failed call.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(WorldLinkActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    Log.d("wlink_payment_response", new Gson().toJson(response));
                    mProgressDialog.dismiss();
                    showSuccessAlertDialog(response.body().getMessage());
                } else {
                    mProgressDialog.dismiss();
                    // The error toast shows the status text itself, not a message from the
                    // response.
                    new CustomToastNew(WorldLinkActivity.this).showErrorToast(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(WorldLinkActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * The dialog cannot be cancelled, so Okay is the only way out; it leads back through
     * onBackPressed to InternetActivity.
     */
    private void showSuccessAlertDialog(String notify) {
        Log.d("notify", notify);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Payment Success");
        alertDialog.setMessage(notify);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", (dialog, which) -> {
            dialog.dismiss();
            onBackPressed();
            finish();
        });
        alertDialog.create().show();
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String selectedAccNum) {
        // Both the PIN and the access code must be non-empty before payment is attempted.
        if (pin.length() < 1) {
            new CustomToastNew(WorldLinkActivity.this).showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()) {
            new CustomToastNew(WorldLinkActivity.this).showErrorToast("Please fill all fields");
        } else
            proceedPayment(pin, accessCode);

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, InternetActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * DecimalFormat uses only the last grouping interval of the pattern, so digits are grouped in
     * threes with the default locale's symbols and two decimals kept: 1234567.5 becomes
     * "1,234,567.50" and 0 becomes "0.00".
     */
    public String formatDecimal(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return decimalFormat.format(number);
    }
}
