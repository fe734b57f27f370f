/*
 * Unlocks the app with a PIN. It picks a layout by cooperative id, hands over to the SMS dashboard
 * when no network is connected, and otherwise offers PIN entry, fingerprint login, PIN reset and
 * logout. Typed PINs and successful fingerprint checks both go through callVerifyPinApi. That
 * method builds a JSON request, turns it into a JWT, Base64-encodes it three times and posts it. A
 * "success" status opens the dashboard and closes this screen. The fingerprint path reads the
 * mobile number and PIN from encrypted preferences opened in onCreate, and the forgot-PIN dialog
 * sends name, phone and account number through resetPin with the same encoding.
 */
package com.mitavel.mdabali.Activities.Start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.BiometricCheck;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.sms.SmsDashboard;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class StartActivity extends AppCompatActivity {
    @BindView(R.id.pin_edt)
    EditText mPinEdt;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.forgot_your_pin_tv)
    TextView mForgotPinTv;
    @BindView(R.id.logout_btn)
    TextView mLogoutBtn;
    TransparentProgressDialog transparentProgressDialog;
    /**
     * imei comes from TelephonyInfo.getImsiSIM1 in onCreate and stays null if that throws; it is
     * sent as IMEI in both requests. mobileNumber and pin are filled only by a successful
     * fingerprint check.
     */
    String imei, mobileNumber, pin;
    @BindView(R.id.loginWithFingerPrintLL)
    LinearLayout fingerPrintLoginLL;
    TelephonyInfo telephonyInfo;
    /**
     * Opened only on API 23 and above; it stays null below that or when creating it fails.
     */
    SharedPreferences fingerPrintSharedPreferences;
    /**
     * pin_reset_dialog is rebuilt on each forgot-PIN tap and dismissed by resetPin on success.
     * exitDialog is created once and reused by every logout prompt.
     */
    Dialog pin_reset_dialog, exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cooperative id "915" gets its own start layout, so both layouts must contain every view
        // bound below.
        if (getString(R.string.COOPERATIVE_ID).equals("915")) {
            setContentView(R.layout.activity_start_bheerkot);
        } else {
            setContentView(R.layout.activity_start);
        }
        // Must follow setContentView so ButterKnife can find the views in the chosen layout.
        ButterKnife.bind(this);
        transparentProgressDialog = new TransparentProgressDialog(this);
        exitDialog = new Dialog(this);
        // The no-title feature has to be requested before any content is set, and content is only
        // set later in showLogoutConfirmationDialog.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // For cooperative id "380" the forgot-PIN link is hidden.
        if (getString(R.string.COOPERATIVE_ID).equals("380")) {
            mForgotPinTv.setVisibility(View.GONE);
        }
        mLogoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutConfirmationDialog();
            }
        });

        //-----------checking internet connection-------------
        if (!isNetworkAvailable()) {
            // With no connected network, the SMS dashboard is started. finish() does not end
            // onCreate, so the rest of the setup below still runs before this activity closes.
            startActivity(new Intent(getApplicationContext(), SmsDashboard.class));
            finish();
        }

        // Any failure reading the SIM is swallowed, leaving imei null.
        try {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String MASTER_KEY_ALIAS = null;
            try {
                // The master key is created or reused through MasterKeys as AES-256-GCM.
                // Preference keys are encrypted with AES-256-SIV and values with AES-256-GCM. On a
                // keystore or I/O error the preferences stay null.
                MASTER_KEY_ALIAS = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        MASTER_KEY_ALIAS,
                        this,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fingerprint row is shown only when the device can authenticate and a
            // "fingerprint" entry is stored. When biometrics are unavailable, the row keeps
            // whatever visibility the layout gives it.
            if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                    fingerPrintLoginLL.setVisibility(View.VISIBLE);
                } else {
                    fingerPrintLoginLL.setVisibility(View.GONE);
                }
            }
        }

        fingerPrintLoginLL.setOnClickListener(view -> {
            // BiometricCheck reports back to listener, whose onSuccess sends the stored PIN for
            // verification.
            new BiometricCheck(this, listener);
        });


        mForgotPinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh, non-cancelable dialog is built on each tap; only close, cancel or a
                // successful reset dismisses it.
                pin_reset_dialog = new Dialog(StartActivity.this);
                pin_reset_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pin_reset_dialog.setContentView(R.layout.forgot_pin_dialog);
                pin_reset_dialog.setCancelable(false);
                Window window = pin_reset_dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ImageView closeBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_close_btn);
                Button cancelBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_cancel_btn);
                Button submitBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_submit_btn);
                EditText mCustomerName = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt);
                EditText mPhoneNo = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt);
                EditText mAcNo = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt);

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pin_reset_dialog.dismiss();
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pin_reset_dialog.dismiss();
                    }
                });

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All three fields must be non-empty; no format check is made on them
                        // here.
                        if (!TextUtils.isEmpty(mCustomerName.getText().toString()) && !TextUtils.isEmpty(mPhoneNo.getText().toString()) && !TextUtils.isEmpty(mAcNo.getText().toString())) {
                            resetPin(mCustomerName.getText().toString(), mPhoneNo.getText().toString(), mAcNo.getText().toString());
                        } else {
                            new CustomToastNew(StartActivity.this).showErrorToast("Please fill all fields");
                        }
                    }
                });

                pin_reset_dialog.show();

            }
        });


        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty PIN is sent; its length is only checked against zero.
                if (mPinEdt.getText().length() < 1) {
                    new CustomToastNew(StartActivity.this).showErrorToast("Please input PIN");
                } else {
                    callVerifyPinApi(mPinEdt.getText().toString());
                }
            }
        });
    }

    /**
     * Reuses exitDialog and sets its content and button listeners again each time it opens.
     */
    private void showLogoutConfirmationDialog() {
        exitDialog.setContentView(R.layout.dialog_logout_confirmation);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        Window exitDialog_window = exitDialog.getWindow();
        exitDialog_window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog_window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        MaterialButton confirmBtn = exitDialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
        MaterialButton cancelBtn = exitDialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);

        // Logging out clears the user state through GlobalState, returns to MainActivity and
        // closes this screen.
        confirmBtn.setOnClickListener(view -> {
            exitDialog.dismiss();
            GlobalState.singleton.logoutUser();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        cancelBtn.setOnClickListener(view -> {
            exitDialog.dismiss();
        });
        exitDialog.show();
    }

    /**
     * Runs after BiometricCheck accepts a fingerprint. The stored PIN goes through the same verify
     * call as a typed PIN. onFailed does nothing, so the user stays on this screen.
     */
    BiometricCheck.BiometricListener listener = new BiometricCheck.BiometricListener() {
        @Override
        public void onSuccess() {
            mobileNumber = fingerPrintSharedPreferences.getString("mobileNumber", null);
            pin = fingerPrintSharedPreferences.getString("fingerprint", null);
            Log.d("mobilecheck", mobileNumber);
            callVerifyPinApi(pin);
        }

        @Override
        public void onFailed() {
        }
    };

    /**
     * True only when an active network exists and reports that it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Builds the reset request from the cooperative id, phone, IMEI, name, account number and
     * post_login "0".
     */
    private void resetPin(String customer_name, String phone_no, String account_no) {
        String encoded_data, decoded_data;

        JSONObject encoding_json_object = new JSONObject();

        try {
            encoding_json_object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            encoding_json_object.put("req_mobile", phone_no);
            encoding_json_object.put("IMEI", imei);
            encoding_json_object.put("customer_name", customer_name);
            encoding_json_object.put("account_number", account_no);
            encoding_json_object.put("post_login", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same JWT-then-three-rounds-of-Base64 sequence as callVerifyPinApi.
        encoded_data = AppFunction.encodeToJWT(encoding_json_object);

        //encoding data...base64 * 3 times
        encoded_data = AppFunction.base64EncodeNtimes(encoded_data, 3);
        Log.d("encodedData==>", encoded_data);

        //check for decoded data
        decoded_data = AppFunction.base64DecodeNtimes(encoded_data, 3);
        decoded_data = AppFunction.decodeToJWT(decoded_data);
        Log.d("decodedData==>", decoded_data);

        // Posts the encoded string. On a "success" status the dialog closes and the server's
        // message is shown. Any other status shows the message as an error and leaves the dialog
        // open so the user can retry.
        Call<ResetPinResponse> forgotPinCall = RestClient.getClient().resetPin("https://coop-bank.example/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", encoded_data);
        forgotPinCall.enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Response<ResetPinResponse> response) {
                Log.d("pin_reset_response", new Gson().toJson(response.body()));

                // A null body, such as on a non-2xx reply, is reported as no response. Status is
                // compared with case-sensitive equals here, unlike the PIN check.
                if (response.body() == null) {
                    new CustomToastNew(StartActivity.this).showErrorToast("No response from Server");
                } else if (response.body().getStatus().equals("success")) {
                    pin_reset_dialog.dismiss();
                    Log.d("success", new Gson().toJson(response.body()));
                    new CustomToastNew(StartActivity.this).showSuccessToast(response.body().getMessage());
                } else {
                    new CustomToastNew(StartActivity.this).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(StartActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * The progress dialog is shown first, and both callback paths dismiss it.
     */
    private void callVerifyPinApi(String typed_pin) {
        transparentProgressDialog.show();
        String encoded_data;
        JSONObject encoding_json_object = new JSONObject();
        try {
            encoding_json_object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user JSON in GlobalState, parsed as
            // RegisterReturn, not from the fingerprint preferences.
            encoding_json_object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            encoding_json_object.put("IMEI", imei);
            encoding_json_object.put("pin", typed_pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encoded_data = AppFunction.encodeToJWT(encoding_json_object);

        //encoding data...base64 * 3 times
        encoded_data = AppFunction.base64EncodeNtimes(encoded_data, 3);

        Call<ValidatePinModel> validateCall = RestClient.getClient().validatePin("https://coop-bank.example/mobilebanking/api/v2/validateAccountPin", encoded_data);
        validateCall.enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                transparentProgressDialog.dismiss();
                ValidatePinModel validatePinModel = response.body();
                // Success needs a 2xx reply, a body, a non-null status, and that status equal to
                // "success" in any letter case. Any other status shows the server's message.
                if (response.isSuccess() && validatePinModel != null && validatePinModel.getStatus() != null) {
                    if (validatePinModel.getStatus().equalsIgnoreCase("success")) {
                        Intent openDashboardIntent = new Intent(StartActivity.this, Dashboard_V2_Activity.class);
                        startActivity(openDashboardIntent);
                        // Finishing removes this screen, so Back from the dashboard does not
                        // return to the PIN prompt.
                        finish();

                    } else {
                        new CustomToastNew(StartActivity.this).showErrorToast(validatePinModel.getMessage());
                    }
                } else {
                    new CustomToastNew(StartActivity.this).showErrorToast("No response from Server");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Network errors and exceptions raised while making the call arrive here.
                new CustomToastNew(StartActivity.this).showErrorToast("Server/Network Issue");
                transparentProgressDialog.dismiss();
            }
        });
    }
}
