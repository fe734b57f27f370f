/*
 * Drives a mobile-banking sign-in screen: the user types a mobile number and PIN, or passes a
 * biometric check to reuse a number and PIN kept in encrypted preferences. Every login attempt
 * first fetches a Firebase instance token, then onButtonClick re-checks lengths and either posts a
 * JWT-then-triple-Base64 request itself, with an optional OTP step, or hands a User to the
 * presenter. Each success path stores the user info and logged-in flag in GlobalState, opens the
 * dashboard and finishes this activity. The fields mobileNumber, pin, tokenId, imei and user are
 * shared state: text watchers, the button, the biometric listener and the token callback write
 * them, and the request builders read them later. Side dialogs handle PIN reset, help and OTP
 * entry.
 */
package com.mitavel.mdabali.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.mitavel.mdabali.Help.HelpAdapter;
import com.mitavel.mdabali.Help.HelpModel;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.LoginImageResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.LoginPresenter;
import com.mitavel.mdabali.PresenterImpl.LoginPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.BiometricCheck;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ILoginView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityLoginV2Binding;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class LoginActivity extends AppCompatActivity implements TextView.OnEditorActionListener, ILoginView {


    /**
     * View binding for the login layout; it is inflated first in onCreate, and every widget in
     * this class is reached through it.
     */
    private ActivityLoginV2Binding binding;
    String MyPREFERENCES = "MyPrefs";
    LoginPresenter loginPresenter;
    /**
     * Written trimmed by the text watcher, untrimmed by the login button, or from encrypted
     * preferences by the biometric listener; the last write wins when the request is built.
     */
    String mobileNumber;
    /**
     * Built in onButtonClick and kept so the OTP dialog's resend link can send the same login
     * request again.
     */
    User user;

    /**
     * Encrypted store holding the keys "mobileNumber" and "fingerprint"; it stays null below API
     * 23 or when creation throws, which also keeps the fingerprint row from being switched on.
     */
    SharedPreferences fingerPrintSharedPreferences;
    Dialog pin_reset_dialog;
    /**
     * Firebase instance token from registerInBackground; onButtonClick refuses to build a User
     * while it is null.
     */
    String tokenId;
    String pin;

    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    SharedPreferences sharedPreferences;
    List<HelpModel> arrayList = new ArrayList<>();
    /**
     * imei is set only when READ_PHONE_STATE was already granted in onCreate, or later in
     * onSuccessLogin; while it is null, JSONObject.put drops the IMEI key from every payload.
     */
    String imei, language;
    /**
     * Read once when the activity object is constructed, so a language change takes effect only on
     * a new instance.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    /**
     * Kept as a field so the OTP verification success and the resend link can dismiss the dialog
     * that is currently showing.
     */
    AlertDialog otpDialog;

    /**
     * onSuccess reads the stored number and PIN and joins the same token-then-login path as the
     * button, but skips dataValidated; a missing key leaves a null value, which validatePhone and
     * validatePin both let through. onFailed does nothing.
     */
    BiometricCheck.BiometricListener listener = new BiometricCheck.BiometricListener() {
        @Override
        public void onSuccess() {
            mobileNumber = fingerPrintSharedPreferences.getString("mobileNumber", null);
            pin = fingerPrintSharedPreferences.getString("fingerprint", null);
            registerInBackground();
        }

        @Override
        public void onFailed() {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any binding access below, and Firebase must be
        // initialised before registerInBackground asks FirebaseInstanceId for a token.
        binding = ActivityLoginV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseApp.initializeApp(this);
        // equalsIgnoreCase maps "ne" or "NE" to "NP"; any other selection, such as "en", becomes
        // "EN".
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        loginPresenter = new LoginPresenterImpl(this);

        mProgressDialog = new TransparentProgressDialog(this);

        // Keeps the keyboard closed when the screen opens; requestFocus switches it to visible
        // only after a validation failure.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // If permission is still missing here, imei stays null for this instance except for
            // the refresh in onSuccessLogin.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);


        } else {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        }

        if(getString(R.string.COOPERATIVE_ID).equals("931")){
            if (language.equals("NP")) {
                // Html.fromHtml renders the second half of the title in the green font colour for
                // this cooperative.
                binding.appName.setText(Html.fromHtml("सहयोगी <font color=#299734>स्मार्ट एप</font>"));
            } else {
                binding.appName.setText(Html.fromHtml("Sahayogi <font color=#299734>Smart App</font>"));
            }
        }
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // The check is strictly greater than M, so API 23 and lower get the low-end gradient and
        // only API 24+ gets the vector one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            binding.imageView18.setBackground(getDrawable(R.drawable.ic_gradient_blue_svg));
        } else {
            binding.imageView18.setBackground(getResources().getDrawable(R.drawable.ic_gradient_blue_low_end));
        }

        // One watcher class serves both fields; it tells them apart by view id and revalidates on
        // every edit.
        binding.mobileNumEdt.addTextChangedListener(new MyTextWatcher(binding.mobileNumEdt));
        binding.pinEdt.addTextChangedListener(new MyTextWatcher(binding.pinEdt));

        binding.pinEdt.setOnEditorActionListener(this);


        binding.loginBtn.setOnClickListener(v -> {

            // dataValidated checks only for emptiness; the length rules run later in
            // onButtonClick, after the token has arrived.
            if (dataValidated()) {
                mobileNumber = binding.mobileNumEdt.getText().toString();
                pin = binding.pinEdt.getText().toString();
                registerInBackground();
            }

        });

        binding.loginHelpIcon.setOnClickListener(v -> showHelpDialog());

        if (getString(R.string.COOPERATIVE_ID).equals("866")) {
            binding.reRegisterLl.setVisibility(View.GONE);
        }

        if (getString(R.string.COOPERATIVE_ID).equals("380")) {
            binding.forgotYourPinTv.setVisibility(View.GONE);
        }

        binding.forgotYourPinTv.setOnClickListener(v -> {
            forgotPin();
        });

        // Finishing here means any answer to getImage that arrives later hits the
        // isFinishing/isDestroyed guard.
        binding.reRegisterTv.setOnClickListener(v -> {

            Intent intent = new Intent(LoginActivity.this, ReRegisterActivity.class);
            startActivity(intent);
            finish();

        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The master key is created or fetched with the AES256-GCM spec; preference names
                // are encrypted with AES256-SIV and values with AES256-GCM. A failure leaves the
                // field null.
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        this,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(this);

            // The row is made visible only when biometrics can authenticate and a stored PIN
            // exists; if canAuthenticate reports anything else, visibility stays at its layout
            // default.
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {

                if (fingerPrintSharedPreferences != null && (fingerPrintSharedPreferences.getString("fingerprint", null)) != null) {
                    binding.loginWithFingerPrintLL.setVisibility(View.VISIBLE);

                } else {
                    binding.loginWithFingerPrintLL.setVisibility(View.GONE);

                }

            }


        }


        binding.loginWithFingerPrintLL.setOnClickListener(v -> {
            // The result reaches this activity only through listener; the local reference is not
            // used again.
            BiometricCheck biometricCheck = new BiometricCheck(LoginActivity.this, listener);
        });


        // Runs last in onCreate, so the image request carries whatever imei was resolved above.
        getImage();

    }

    private void forgotPin() {

        // Each call builds a new dialog and overwrites the field, which resetPin's callback
        // dismisses on success; setCancelable(false) leaves the close and cancel buttons as the
        // only ways out.
        pin_reset_dialog = new Dialog(this);
        pin_reset_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pin_reset_dialog.setContentView(R.layout.forgot_pin_dialog);
        pin_reset_dialog.setCancelable(false);

        Window window = pin_reset_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent window background with full width lets the layout's own shape show edge to
        // edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView forgot_pin_dialog_close_btn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_close_btn);
        Button forgot_pin_dialog_cancel_btn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_cancel_btn);
        Button forgot_pin_dialog_submit_btn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_submit_btn);
        EditText forgot_pin_dialog_customer_name_edt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt);
        EditText forgot_pin_dialog_phone_number_edt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt);
        EditText forgot_pin_dialog_account_number_edt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt);

        forgot_pin_dialog_close_btn.setOnClickListener(v -> pin_reset_dialog.dismiss());

        forgot_pin_dialog_cancel_btn.setOnClickListener(v -> pin_reset_dialog.dismiss());

        forgot_pin_dialog_submit_btn.setOnClickListener(v -> {
            // All three fields must be non-empty; the text is not trimmed, so a single space
            // counts as filled in.
            if (!TextUtils.isEmpty(forgot_pin_dialog_customer_name_edt.getText().toString()) &&
                    !TextUtils.isEmpty(forgot_pin_dialog_phone_number_edt.getText().toString()) &&
                    !TextUtils.isEmpty(forgot_pin_dialog_account_number_edt.getText().toString())) {
                resetPin(forgot_pin_dialog_customer_name_edt.getText().toString(), forgot_pin_dialog_phone_number_edt.getText().toString(), forgot_pin_dialog_account_number_edt.getText().toString());
            } else {
                new CustomToastNew(LoginActivity.this).showErrorToast("Please fill all fields");
            }
        });

        pin_reset_dialog.show();
    }

    /**
     * Requests the login-screen image. The payload is JWT-encoded, then Base64-encoded three times.
     */
    private void getImage() {

        JSONObject jsonObjectSend = new JSONObject();
        try {
            // A JSONException is only printed, and whatever keys were already added are still
            // encoded and sent.
            jsonObjectSend.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObjectSend.put("IMEI", imei);
            jsonObjectSend.put("screen_type", 2);
            jsonObjectSend.put("sec_key", getString(R.string.sec_key));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedDataString = AppFunction.encodeToJWT(jsonObjectSend);


        String tripleBase64EncodedString = AppFunction.base64EncodeNtimes(encodedDataString, 3);


        RestClient.getClient().fetchLoginImage("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==", tripleBase64EncodedString).enqueue(new Callback<LoginImageResponse>() {
            @Override
            public void onResponse(Response<LoginImageResponse> response) {

                // The screen may have been left (re-register finishes it) before the answer came.
                if (isFinishing() || isDestroyed()) return;

                // Status code 0 with data shows the remote image, cached on disk by Glide. A
                // non-zero status, missing data or an answer without a body falls back to
                // login_image.
                if (response.body() != null && response.body().getStatusCode()==0) {
                    if (response.body().getData()!=null) {
                        Glide.with(LoginActivity.this).load(response.body().getData().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.loginIV);
                    } else {
                        binding.loginIV.setImageResource(R.drawable.login_image);

                    }
                } else {
                    binding.loginIV.setImageResource(R.drawable.login_image);

                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure shows login_bg, a different drawable from the login_image
                // fallback used for a bad or empty reply.
                binding.loginIV.setImageResource(R.drawable.login_bg);
            }
        });

    }


    private void showHelpDialog() {
        // The help dialog is rebuilt on each tap, with a fixed text, a note and a vertical list of
        // four numbered help items.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.help_dialog, null);
        builder.setView(dialogView);

        ImageView close_btn = dialogView.findViewById(R.id.close_btn);
        TextView help_text = dialogView.findViewById(R.id.help_text);
        TextView help_note = dialogView.findViewById(R.id.help_note);
        RecyclerView help_rv = dialogView.findViewById(R.id.help_rv);

        help_text.setText(getString(R.string.help_text_login));
        help_note.setText(getString(R.string.login_note));

        AlertDialog loginHelpDialog = builder.create();
        // The list is replaced rather than appended to, so reopening the dialog never doubles the
        // entries.
        arrayList = new ArrayList<>();
        arrayList.add(0, new HelpModel(getString(R.string.login_help1), getString(R.string.sn1)));
        arrayList.add(1, new HelpModel(getString(R.string.login_help2), getString(R.string.sn2)));
        arrayList.add(2, new HelpModel(getString(R.string.login_help3), getString(R.string.sn3)));
        arrayList.add(3, new HelpModel(getString(R.string.login_help4), getString(R.string.sn4)));

        HelpAdapter helpAdapter = new HelpAdapter(this, arrayList);

        help_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        help_rv.setAdapter(helpAdapter);

        close_btn.setOnClickListener(v -> loginHelpDialog.dismiss());

        loginHelpDialog.show();
    }

    private void resetPin(String name, String mobile, String account) {

        // Same JWT-then-triple-Base64 encoding as getImage; post_login is sent as the string "0".
        JSONObject jsonObjectSend = new JSONObject();
        try {
            jsonObjectSend.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObjectSend.put("req_mobile", mobile);
            jsonObjectSend.put("IMEI", imei);
            jsonObjectSend.put("customer_name", name);
            jsonObjectSend.put("account_number", account);
            jsonObjectSend.put("post_login", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedDataString = AppFunction.encodeToJWT(jsonObjectSend);

        String tripleBase64EncodedString = AppFunction.base64EncodeNtimes(encodedDataString, 3);

        RestClient.getClient().resetPin("https://coop-banking.example/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", tripleBase64EncodedString).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Response<ResetPinResponse> response) {

                // The dialog closes only on "success". Error replies, answers without a body and
                // network failures leave it open so the user can correct the input and retry.
                if (response.body() == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    pin_reset_dialog.dismiss();
                    new CustomToastNew(LoginActivity.this).showSuccessToast(response.body().getMessage());
                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Throwable t) {

                // Failures are logged under the "slider_failure" tag; String.valueOf keeps a null
                // message from throwing.
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");

            }
        });

    }

    /**
     * A null number means the field has not been touched yet and counts as valid. Otherwise it
     * must be exactly 10 characters: a 9-character entry sets the error and moves focus, and a
     * 10-character entry clears the error.
     */
    private boolean validatePhone() {
        if (mobileNumber != null) {
            if (mobileNumber.length() != 10) {
                binding.mobileNumTil.setError("Mobile number should be 10 characters");
                requestFocus(binding.mobileNumEdt);
                return false;
            } else {
                binding.mobileNumTil.setErrorEnabled(false);
            }
        }


        return true;
    }

    /**
     * Same rule as validatePhone with a length of 5; null passes, "1234" fails, "12345" clears the
     * error.
     */
    private boolean validatePin() {
        if (pin != null) {
            if (pin.length() != 5) {
                binding.pinTil.setError("PIN should be 5 characters");
                requestFocus(binding.pinEdt);
                return false;
            } else {
                binding.pinTil.setErrorEnabled(false);
            }
        }

        return true;
    }

    private void requestFocus(View view) {
        // The soft input mode switches to always-visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Runs from the token callback in registerInBackground, not from a click. It stops at the
     * first failed length check, and shows an error toast without sending anything while tokenId
     * is null.
     */
    public void onButtonClick() {
        if (!validatePhone()) {
            return;
        }
        if (!validatePin()) {
            return;
        }
        if (tokenId != null) {
            user = new User(imei, getResources().getString(R.string.COOPERATIVE_ID), mobileNumber, pin, tokenId);
            // When COOPERATIVE_ID is 866, this activity calls the v2 login API itself; every other
            // ID goes through loginPresenter.postDataForLogin.
            if (getString(R.string.COOPERATIVE_ID).equals("866")) {
                callLoginV2Api(user);
            } else {
                loginPresenter.postDataForLogin(user);
            }

        } else {
            new CustomToastNew(this).showErrorToast("Error logging in");
        }

    }

    /**
     * Shows the progress dialog, which each callback dismisses first. A "success" reply either
     * opens the OTP dialog or completes the login directly; any other status shows the server
     * message. It also backs the resend link, which passes the saved user field.
     */
    private void callLoginV2Api(User user) {

        mProgressDialog.show();

        JSONObject jsonObjectSend = new JSONObject();
        try {
            jsonObjectSend.put("cooperativeID", user.getCooperativeID());
            jsonObjectSend.put("mobileno", user.getMobileno());
            jsonObjectSend.put("IMEI", user.getImei());
            jsonObjectSend.put("pin", user.getPin());
            jsonObjectSend.put("installationId", user.getInstallationId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedDataString = AppFunction.encodeToJWT(jsonObjectSend);

        String tripleBase64EncodedString = AppFunction.base64EncodeNtimes(encodedDataString, 3);

        RestClient.getClient().callLoginV2Api("https://coop-banking.example/mobilebanking/api/v2/android_login", tripleBase64EncodedString).enqueue(new Callback<LoginV2Response>() {
            @Override
            public void onResponse(Response<LoginV2Response> response) {

                mProgressDialog.dismiss();

                if (response.body() == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if(response.body().getStatus().equals("success")){
                    // An OTP-required reply leaves user in place so resend can call this method
                    // again with the same credentials.
                    if(response.body().isIsOtp()){
                        new CustomToastNew(LoginActivity.this).showSuccessToast(response.body().getMessage());
                        showOTPDialog();
                    } else {
                        Gson gson = new Gson();
                        // The previously saved user info is parsed into registerReturn, but what
                        // gets saved is loggedInUser, built from this response.
                        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                        // The stored user is built only from this reply's userdetail: username,
                        // mobile and customer code.
                        RegisterReturn loggedInUser = new RegisterReturn(response.body().getUserdetail().getUsername(), response.body().getUserdetail().getMobile(), response.body().getUserdetail().getCustomercode());
                        Intent intent = new Intent(LoginActivity.this, Dashboard_V2_Activity.class);
                        // Both preferences are written before the dashboard starts, and finish
                        // removes the login screen from the back stack.
                        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
                        GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(loggedInUser), 1);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");

            }
        });

    }

    /**
     * Each call creates a new dialog and overwrites otpDialog. Confirm rejects empty text ("OTP
     * cannot be empty") and any length other than 4, so "123" fails and "1234" is sent for
     * verification.
     */
    private void showOTPDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.otp_dialog, null);

        builder.setView(dialogLayout);

        MaterialButton btn_confirm = dialogLayout.findViewById(R.id.btn_confirm);
        PinView otp_pin_view = dialogLayout.findViewById(R.id.otp_pin_view);
        TextView resend_otp_tv = dialogLayout.findViewById(R.id.resend_otp_tv);


        otpDialog = builder.create();

        btn_confirm.setOnClickListener(v -> {
            if(otp_pin_view.getText().toString().equals("") || otp_pin_view.getText().toString().equals(null)){
                new CustomToastNew(LoginActivity.this).showErrorToast("OTP cannot be empty");
            } else {
                if(otp_pin_view.getText().toString().length()!=4){
                    new CustomToastNew(LoginActivity.this).showErrorToast("OTP must be of 4 digits");
                } else {
                    callValidateOTPApi(otp_pin_view.getText().toString());
                }
            }
        });

        // Resend fires a fresh login request and closes this dialog; if that reply again asks for
        // an OTP, a new dialog is built.
        resend_otp_tv.setOnClickListener(v -> {
            callLoginV2Api(user);
            otpDialog.dismiss();
        });

        otpDialog.show();

    }

    /**
     * The payload uses the mobileNumber and imei fields rather than the saved user object. On
     * "success" the OTP dialog is closed and the same storing and navigation steps as a direct
     * login follow; other replies keep the dialog open.
     */
    private void callValidateOTPApi(String otp){

        mProgressDialog.show();

        JSONObject jsonObjectSend = new JSONObject();
        try {
            jsonObjectSend.put("cooperativeID",  getResources().getString(R.string.COOPERATIVE_ID));
            jsonObjectSend.put("mobileno", mobileNumber);
            jsonObjectSend.put("IMEI", imei);
            jsonObjectSend.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedDataString = AppFunction.encodeToJWT(jsonObjectSend);

        String tripleBase64EncodedString = AppFunction.base64EncodeNtimes(encodedDataString, 3);

        RestClient.getClient().verifyLoginOTP("https://coop-banking.example/mobilebanking/api/v2/verifyOTP", tripleBase64EncodedString).enqueue(new Callback<LoginV2Response>() {
            @Override
            public void onResponse(Response<LoginV2Response> response) {

                mProgressDialog.dismiss();

                if (response.body() == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if(response.body().getStatus().equals("success")){

                    otpDialog.dismiss();

                    Gson gson = new Gson();
                    registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                    RegisterReturn loggedInUser = new RegisterReturn(response.body().getUserdetail().getUsername(), response.body().getUserdetail().getMobile(), response.body().getUserdetail().getCustomercode());
                    Intent intent = new Intent(LoginActivity.this, Dashboard_V2_Activity.class);
                    GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
                    GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(loggedInUser), 1);
                    startActivity(intent);
                    finish();

                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");

            }
        });


    }

    /**
     * Fetches the token asynchronously; a failed task or a null token shows a retry hint and
     * stops. Otherwise onButtonClick runs in the completion listener, so the login request always
     * follows a token fetch.
     */
    private void registerInBackground() {

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                new CustomToastNew(LoginActivity.this).showInfoToast("Please retry to login");
                return;
            }
            tokenId = task.getResult().getToken();
            if (tokenId == null) {
                new CustomToastNew(LoginActivity.this).showInfoToast("Please retry to login");

            } else {
                onButtonClick();
            }
        });

    }

    /**
     * Both fields are checked without short-circuiting, so an empty number and an empty PIN show
     * both errors at once; errors are cleared only by the text watchers.
     */
    private boolean dataValidated() {

        boolean validStatus = true;
        if (TextUtils.isEmpty(binding.mobileNumEdt.getText().toString())) {
            binding.mobileNumTil.setError("Please enter mobile number");
            validStatus = false;
        }
        if (TextUtils.isEmpty(binding.pinEdt.getText().toString())) {
            binding.pinTil.setError("Please enter PIN");
            validStatus = false;
        }


        return validStatus;

    }

    /**
     * Presenter success path: the returned registerReturn is stored as user info before the
     * logged-in flag is set, and imei is read again from TelephonyInfo.
     */
    @Override
    public void onSuccessLogin(MessageAndStatus messageAndStatus, RegisterReturn registerReturn) {
        this.registerReturn = registerReturn;
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        Intent intent = new Intent(this, Dashboard_V2_Activity.class);
        Gson gson = new Gson();
        GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInvalidLogin(MessageAndStatus messageAndStatus) {


        // A null status object is reported as a generic server or network error instead of showing
        // a message.
        if (messageAndStatus == null) {
            new CustomToastNew(this).showErrorToast("Server/Network Issue");

        } else {
            new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
        }

    }

    @Override
    public void onScreenPause() {
        loginPresenter.onScreenPause();
    }


    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only USER_LOGIN drives the progress dialog; any other service case is ignored here and
        // in the two methods below.
        switch (globalServiceCase) {
            case USER_LOGIN:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case USER_LOGIN:
                // Checked for null before dismissing, unlike showProgress.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case USER_LOGIN:
                new CustomToastNew(this).showErrorToast("Server/Network Issue");
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // Opens MainActivity first; super.onBackPressed then finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Each edit stores the trimmed text and revalidates it, so typing the 10th digit of the
         * number clears its error and deleting one brings the error back.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.mobile_num_edt:
                    mobileNumber = binding.mobileNumEdt.getText().toString().trim();
                    validatePhone();
                    break;
                case R.id.pin_edt:
                    pin = binding.pinEdt.getText().toString().trim();
                    validatePin();
                    break;
            }
        }
    }

    /**
     * Returning false leaves the keyboard's action key to the system's default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }


}
