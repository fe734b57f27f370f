/*
 * Runs a re-registration screen where the user enters a mobile number and PIN, or reuses a stored
 * pair after a biometric check. On submit it fetches a Firebase instance token and sends the data
 * to a re-register endpoint as a JWT that is base64-encoded three times. A success either logs the
 * user in at once, saving them into GlobalState and opening the dashboard, or, when the server
 * asks for an OTP, opens a dialog whose 4-digit code goes to a verify endpoint that ends the same
 * way. The fields mobileNumber, pin, tokenId and imei are shared by the text watchers, button,
 * biometric listener and network callbacks.
 */
package com.mitavel.mdabali.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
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
import com.mitavel.mdabali.Pojo.LoginImageResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.ReRegisterUserPresenter;
import com.mitavel.mdabali.PresenterImpl.ReRegisterUserPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ReRegister.ReRegisterV2Response;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.BiometricCheck;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IReRegisterView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityReRegisterV2Binding;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ReRegisterActivity extends AppCompatActivity implements TextView.OnEditorActionListener, IReRegisterView {

    /**
     * Created in onCreate with this activity as its view; in the shown code it is only called from
     * onScreenPause.
     */
    ReRegisterUserPresenter reRegisterUserPresenter;
    /**
     * Filled in three places: trimmed by the text watchers, untrimmed by the button click, or from
     * encrypted prefs by the biometric listener. Both API calls read them.
     */
    String mobileNumber, pin;
    /**
     * Set by registerInBackground and sent as installationId; onButtonClick refuses to call the
     * API while it is null.
     */
    String tokenId;
    /**
     * imei comes from TelephonyInfo's getImsiSIM1 and is sent under the IMEI key in every request;
     * language is NP or EN, chosen in onCreate.
     */
    String imei, language;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    SharedPreferences sharedPreferences;
    /**
     * Rebuilt on every opening of the help dialog.
     */
    List<HelpModel> arrayList = new ArrayList<>();
    /**
     * Kept as a field so the verify callback and the resend link can dismiss the dialog that is
     * currently shown.
     */
    AlertDialog otpDialog;
    String MyPREFERENCES = "MyPrefs";
    /**
     * Read from GlobalState when the activity object is constructed, before onCreate runs.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    private ActivityReRegisterV2Binding binding;

    /**
     * Encrypted store holding the PIN under "fingerprint" and the number under "mobileNumber".
     * Stays null below API 23 or when creating the store throws.
     */
    SharedPreferences fingerPrintSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReRegisterV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Firebase is initialised here, before registerInBackground asks FirebaseInstanceId for a
        // token.
        FirebaseApp.initializeApp(getApplicationContext());
        // "ne" in any letter case maps to NP; every other saved language maps to EN.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        mProgressDialog = new TransparentProgressDialog(this);
        reRegisterUserPresenter = new ReRegisterUserPresenterImpl(this);

        // The keyboard starts hidden; requestFocus switches it to visible when a validation error
        // moves focus to a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        imei = TelephonyInfo.getInstance(ReRegisterActivity.this).getImsiSIM1();
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // API 24 and up gets the gradient drawable; API 23 and below get the low-end variant
        // through the older Resources call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            binding.imageView18.setBackground(this.getDrawable(R.drawable.ic_gradient_blue_svg));
        } else {
            binding.imageView18.setBackground(this.getResources().getDrawable(R.drawable.ic_gradient_blue_low_end));
        }

        // The title text is replaced only when the COOPERATIVE_ID resource equals "931", in Nepali
        // or English following language.
        if (this.getString(R.string.COOPERATIVE_ID).equals("931")) {
            if (language.equals("NP")) {
                binding.appName.setText(Html.fromHtml("डेमो <font color=#299734>स्मार्ट एप</font>"));
            } else {
                binding.appName.setText(Html.fromHtml("Demo <font color=#299734>Smart App</font>"));
            }
        }

        // The watchers re-validate on every edit, so length errors appear and clear while typing.
        binding.mobileNumEdt.addTextChangedListener(new MyTextWatcher(binding.mobileNumEdt));
        binding.pinEdt.addTextChangedListener(new MyTextWatcher(binding.pinEdt));
        binding.pinEdt.setOnEditorActionListener(this);

        // dataValidated only checks that the fields are not empty. Length checks run later in
        // onButtonClick, after the token arrives. The untrimmed text read here overwrites the
        // trimmed values from the watchers.
        binding.reRegisterBtn.setOnClickListener(view -> {
            if (dataValidated()){
                mobileNumber = binding.mobileNumEdt.getText().toString();
                pin = binding.pinEdt.getText().toString();
                registerInBackground();
            }
        });
        binding.reRegisterHelpIcon.setOnClickListener(view -> showHelpDialog());

        // EncryptedSharedPreferences needs API 23. On a security or IO failure the field stays
        // null, which the checks below and in the callbacks treat as no stored login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create("secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        ReRegisterActivity.this,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // The biometric row is made visible only when the device can authenticate and a stored
        // "fingerprint" entry exists. For any other canAuthenticate result, its visibility is left
        // as the layout sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            BiometricManager biometricManager = BiometricManager.from(this);
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                        binding.reregisterWithFingerPrintLL.setVisibility(View.VISIBLE);
                    } else {
                        binding.reregisterWithFingerPrintLL.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // A successful check runs the listener below, which feeds the stored credentials into the
        // same token-and-submit path as the button.
        binding.reregisterWithFingerPrintLL.setOnClickListener(view -> {
            new BiometricCheck(ReRegisterActivity.this, listener);
        });

        // Loads the screen image asynchronously, independent of the registration flow.
        getImage();
    }

    /**
     * Requests the image for this screen, sending the cooperative ID, imei, screen_type 3 and the
     * sec_key resource, encoded the same way as the registration requests.
     */
    private void getImage() {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            dataObj.put("IMEI", imei);
            dataObj.put("screen_type", 3);
            dataObj.put("sec_key", getString(R.string.sec_key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JWT string is wrapped in base64 three times over before it is sent as the request
        // body.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObj), 3);

        RestClient.getClient().fetchLoginImage("https://api.coop.example/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==", encodedData).enqueue(new Callback<LoginImageResponse>() {
            @Override
            public void onResponse(Response<LoginImageResponse> response) {
                // The screen may have been left before the answer came; nothing is loaded then.
                if (isFinishing() || isDestroyed()) return;
                // A status code of 0 with image data loads the server image, cached on disk. Any
                // other status, no data, or an answer without a body falls back to the bundled
                // login image.
                if (response.body() != null && response.body().getStatusCode() == 0){
                    if (response.body().getData()!=null){
                        Glide.with(ReRegisterActivity.this)
                                .load(response.body().getData().getImage())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.reRegisterIV);
                    } else{
                        binding.reRegisterIV.setImageResource(R.drawable.login_image);
                    }
                } else{
                    binding.reRegisterIV.setImageResource(R.drawable.login_image);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure shows login_bg, while a bad or empty answer shows
                // login_image.
                binding.reRegisterIV.setImageResource(R.drawable.login_bg);
            }
        });
    }

    /**
     * Reads the stored number and PIN and starts the token fetch; onButtonClick still applies its
     * checks before anything is sent.
     */
    BiometricCheck.BiometricListener listener = new BiometricCheck.BiometricListener() {

        @Override
        public void onSuccess() {
            mobileNumber = fingerPrintSharedPreferences.getString("mobileNumber", null);
            pin = fingerPrintSharedPreferences.getString("fingerprint", null);
            registerInBackground();
        }

        // A failed or cancelled check leaves the screen as it is, so the user can still type the
        // credentials manually.
        @Override
        public void onFailed() {
        }
    };

    /**
     * Builds a new dialog each time it is opened, with the re-register help text, a note, and a
     * vertical list of four numbered steps.
     */
    private void showHelpDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View layoutView = getLayoutInflater().inflate(R.layout.help_dialog, null);
        dialogBuilder.setView(layoutView);
        ImageView closeBtn = layoutView.findViewById(R.id.close_btn);
        TextView help_text = layoutView.findViewById(R.id.help_text);
        RecyclerView help_rv = layoutView.findViewById(R.id.help_rv);
        TextView help_note = layoutView.findViewById(R.id.help_note);
        help_text.setText(getString(R.string.help_text_re_register));
        help_note.setText(getString(R.string.re_register_note));
        AlertDialog alertDialog = dialogBuilder.create();
        // Reassigning the list means repeated openings never add entries twice.
        arrayList = new ArrayList<>();
        arrayList.add(0, new HelpModel(getString(R.string.re_register_help1), this.getString(R.string.sn1)));
        arrayList.add(1, new HelpModel(getString(R.string.re_register_help2), this.getString(R.string.sn2)));
        arrayList.add(2, new HelpModel(getString(R.string.re_register_help3), this.getString(R.string.sn3)));
        arrayList.add(3, new HelpModel(getString(R.string.re_register_help4), this.getString(R.string.sn4)));

        HelpAdapter adapter = new HelpAdapter(ReRegisterActivity.this, arrayList);
        help_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        help_rv.setAdapter(adapter);

        closeBtn.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * A null number counts as valid, since nothing has been typed yet. Otherwise the number must
     * be exactly 10 characters: a 9-character entry sets the error, focuses the field and returns
     * false.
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
     * Same rule as validatePhone with a length of exactly 5: a null PIN passes, and "1234" fails
     * with the PIN error.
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


    /**
     * The keyboard is forced visible only if the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Returning false leaves the keyboard action to the default handling, so the PIN field adds
     * nothing of its own.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Called from registerInBackground once a token exists. Because && short-circuits, a bad phone
     * number stops the check before the PIN, so only the phone error shows.
     */
    public void onButtonClick() {
        if (validatePhone() && validatePin()) {
            if (tokenId != null) {
                callReRegisterV2Api(this.getResources().getString(R.string.COOPERATIVE_ID));
            } else
                new CustomToastNew(ReRegisterActivity.this).showErrorToast("Error logging in");
        }
    }

    /**
     * One watcher per field; afterTextChanged picks the field by view id and refreshes the
     * matching shared value.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each branch trims the text before validating, so surrounding spaces do not count
            // toward the 10 or 5 characters.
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
     * Shows the progress dialog; each callback dismisses it before acting on the result.
     */
    private void callReRegisterV2Api(String cooperativeID) {
        mProgressDialog.show();

        JSONObject dataObj = new JSONObject();
        try {
            // installationId carries the Firebase token, so this must only run after
            // registerInBackground has set tokenId.
            dataObj.put("cooperativeID", cooperativeID);
            dataObj.put("mobileno", mobileNumber);
            dataObj.put("IMEI", imei);
            dataObj.put("pin", pin);
            dataObj.put("installationId", tokenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObj), 3);

        RestClient.getClient().reRegisterV2("https://api.coop.example/mobilebanking/api/v2/re_registerUser", encodedData).enqueue(new Callback<ReRegisterV2Response>() {
            @Override
            public void onResponse(Response<ReRegisterV2Response> response) {
                Log.d("re_register_response", new Gson().toJson(response.body()));
                mProgressDialog.dismiss();
                // Only the exact status string "success" counts as success. Anything else shows
                // the server's message; an answer without a body shows the network error.
                if (response.body() == null) {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    // When isOtpService is false, the user is logged in directly. When it is true,
                    // the server's message is shown as success and the OTP dialog opens instead.
                    if (!response.body().isOtpService()) {
                        Gson gson = new Gson();
                        GlobalState gState = GlobalState.singleton;

                        // Loads the previously saved user. If that user's mobile differs from the
                        // returned one, the stored biometric credentials are removed, and the
                        // final clear wipes every key, so the shortcut stops offering the old
                        // account. With no saved user or no saved mobile, nothing is removed.
                        registerReturn = gson.fromJson(gState.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                        if (registerReturn != null && registerReturn.getMobile() != null && !registerReturn.getMobile().equals(response.body().getUserdetail().getMobile())) {
                            if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                                fingerPrintSharedPreferences.edit()
                                        .remove("fingerprint")
                                        .apply();

                                fingerPrintSharedPreferences.edit()
                                        .remove("mobileNumber")
                                        .apply();

                                fingerPrintSharedPreferences.edit()
                                        .clear()
                                        .apply();
                            }
                        }

                        // The saved user info is replaced with the returned username, mobile and
                        // customer code.
                        RegisterReturn loggedInUser = new RegisterReturn(
                                response.body().getUserdetail().getUsername(),
                                response.body().getUserdetail().getMobile(),
                                response.body().getUserdetail().getCustomercode());

                        Intent intent = new Intent(ReRegisterActivity.this, Dashboard_V2_Activity.class);
                        // The logged-in flag and user JSON are saved before the dashboard starts.
                        // finish removes this screen so Back does not return to it.
                        gState.setPrefsIsLoggedIn("true", 1);
                        gState.setPrefsValidUserInfo(gson.toJson(loggedInUser), 1);
                        startActivity(intent);
                        finish();
                    } else {
                        new CustomToastNew(ReRegisterActivity.this).showSuccessToast(response.body().getMessage());
                        showOTPDialog();
                    }
                } else {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // Any transport error ends in the generic network toast; the logged message is
                // only for debugging.
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Each call inflates a new dialog and repoints otpDialog at it.
     */
    private void showOTPDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View layoutView;

        layoutView = getLayoutInflater().inflate(R.layout.otp_dialog, null);

        dialogBuilder.setView(layoutView);
        MaterialButton btnConfirm = layoutView.findViewById(R.id.btn_confirm);
        PinView otpPinView = layoutView.findViewById(R.id.otp_pin_view);
        TextView resendOtpTv = layoutView.findViewById(R.id.resend_otp_tv);
        otpDialog = dialogBuilder.create();

        btnConfirm.setOnClickListener(v -> {
            // An empty entry and any entry whose length is not exactly 4 get a toast; only a
            // 4-character code, such as "4821", reaches the verify call.
            if (otpPinView.getText().toString().equals("") || otpPinView.getText().toString().equals(null))
                new CustomToastNew(this).showErrorToast("OTP cannot be empty");
            else if (otpPinView.getText().toString().length() != 4)
                new CustomToastNew(this).showErrorToast("OTP must be of 4 digits");
            else {
                callValidateOTPApi(otpPinView.getText().toString());
            }
        });

        // Resending repeats the whole re-register request with the same number, PIN and token. An
        // OTP answer then opens a fresh dialog, so the current one is dismissed here.
        resendOtpTv.setOnClickListener(v -> {
            callReRegisterV2Api(this.getResources().getString(R.string.COOPERATIVE_ID));
            otpDialog.dismiss();
        });

        otpDialog.show();
    }

    /**
     * Sends the cooperative ID, mobile number, imei and OTP; unlike the re-register call, it sends
     * no PIN or token.
     */
    private void callValidateOTPApi(String otp) {
        mProgressDialog.show();

        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            dataObj.put("mobileno", mobileNumber);
            dataObj.put("IMEI", imei);
            dataObj.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObj), 3);

        RestClient.getClient().verifyOTP("https://api.coop.example/mobilebanking/api/v2/verifyOTP", encodedData).enqueue(new Callback<ReRegisterV2Response>() {
            @Override
            public void onResponse(Response<ReRegisterV2Response> response) {
                Log.d("re_register_response", new Gson().toJson(response.body()));
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    // The dialog closes only on success; on an error status it stays open so
                    // another code can be entered.
                    otpDialog.dismiss();
                    Gson gson = new Gson();
                    GlobalState gState = GlobalState.singleton;

                    registerReturn = gson.fromJson(gState.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                    // Same rule as the direct login: a different mobile from the saved user wipes
                    // the stored biometric credentials before the new user is saved.
                    if (registerReturn != null && registerReturn.getMobile() != null && !registerReturn.getMobile().equals(response.body().getUserdetail().getMobile())) {
                        if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                            fingerPrintSharedPreferences.edit()
                                    .remove("fingerprint")
                                    .apply();

                            fingerPrintSharedPreferences.edit()
                                    .remove("mobileNumber")
                                    .apply();

                            fingerPrintSharedPreferences.edit()
                                    .clear()
                                    .apply();
                        }
                    }

                    RegisterReturn loggedInUser = new RegisterReturn(
                            response.body().getUserdetail().getUsername(),
                            response.body().getUserdetail().getMobile(),
                            response.body().getUserdetail().getCustomercode());

                    Intent intent = new Intent(ReRegisterActivity.this, Dashboard_V2_Activity.class);
                    gState.setPrefsIsLoggedIn("true", 1);
                    gState.setPrefsValidUserInfo(gson.toJson(loggedInUser), 1);
                    startActivity(intent);
                    finish();
                } else {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Starts MainActivity explicitly, then lets the default handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    /**
     * Saves the given user and logged-in flag exactly as the direct API path does, but without
     * comparing mobiles or clearing biometric credentials.
     */
    @Override
    public void onSuccessReRegister(RegisterReturn registerReturn, MessageAndStatus messageAndStatus) {
        Intent intent = new Intent(this, Dashboard_V2_Activity.class);
        Gson gson = new Gson();
        GlobalState gState = GlobalState.singleton;
        gState.setPrefsIsLoggedIn("true", 1);
        gState.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);

        startActivity(intent);
        finish();
    }

    @Override
    public void onInvalidResponseForReRegister(MessageAndStatus messageAndStatus) {
        new CustomToastNew(ReRegisterActivity.this).showErrorToast(messageAndStatus.getMessage());
    }

    /**
     * Forwards the pause to the presenter.
     */
    @Override
    public void onScreenPause() {
        reRegisterUserPresenter.onScreenPause();
    }

    /**
     * Only RE_REGISTER shows progress; every other case is ignored.
     */
    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case RE_REGISTER:
                //Showing re-register progress
                mProgressDialog.show();
                break;
        }
    }

    /**
     * Guards against a null progress dialog before dismissing; like showProgress, only RE_REGISTER
     * is handled.
     */
    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case RE_REGISTER:
                //Hiding re-register progress
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        // Only RE_REGISTER produces the network toast.
        switch (globalServiceCase) {
            case RE_REGISTER:
                //Network error on re-register
                new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
                break;
        }
    }

    /**
     * Fetches the Firebase instance token asynchronously. A failed task or a null token shows a
     * retry toast and sends nothing; otherwise the token is stored and onButtonClick runs
     * validation and the request.
     */
    private void registerInBackground() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        new CustomToastNew(ReRegisterActivity.this).showInfoToast("Please retry to re-register");
                        return;
                    }
                    tokenId = task.getResult().getToken();
                    Log.d("LoginActivity", "loginToken " + tokenId);
                    if (tokenId == null) {

                        new CustomToastNew(ReRegisterActivity.this).showInfoToast("Please retry to re-register");

                    } else {
                        onButtonClick();
                    }
                });
    }

    /**
     * Both fields are checked without stopping at the first failure, so both "enter" errors can
     * show at once. Only emptiness is tested here: " " passes and is caught later by length.
     */
    private boolean dataValidated() {
        boolean result = true;
        if (TextUtils.isEmpty(binding.mobileNumEdt.getText().toString())) {
            binding.mobileNumTil.setError("Please enter mobile number");
            result = false;
        }

        if (TextUtils.isEmpty(binding.pinEdt.getText().toString())) {
            binding.pinTil.setError("Please enter PIN");
            result = false;
        }


        return result;
    }

}
