/*
 * Runs the registration screen: it checks a 10-character mobile number and a 5-character PIN,
 * fetches a Firebase instance ID token, and passes everything to a RegisterUserPresenter that
 * calls back through the IRegisterUserView methods. The register button starts the token fetch in
 * registerInBackground, which then calls onButtonClick, and only that method sends data to the
 * presenter. On success the user info and PIN are saved in GlobalState and the flow moves to
 * ConfirmPINActivity. Independently, getImage asks the server for the banner image and falls back
 * to bundled drawables. A help dialog lists the registration steps.
 */
package com.mitavel.mdabali.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.RegisterUserPresenter;
import com.mitavel.mdabali.PresenterImpl.RegisterUserPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IRegisterUserView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityRegisterV2Binding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class RegisterActivity extends AppCompatActivity implements TextView.OnEditorActionListener, IRegisterUserView {


    /**
     * View binding for the layout; it is set in onCreate and used by every handler, including the
     * image callback.
     */
    private ActivityRegisterV2Binding binding;

    /**
     * Filled from TelephonyInfo.getImsiSIM1 and sent as the IMEI field in both the image request
     * and the User object.
     */
    String imei;
    RegisterUserPresenter registerUserPresenter;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;

    /**
     * Rebuilt on each showHelpDialog call, so opening the dialog twice does not double the rows.
     */
    List<HelpModel>arrayList=new ArrayList<>();
    /**
     * Read when the activity object is constructed, before onCreate runs, so GlobalState.singleton
     * must already be set by then.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;
    /**
     * Stays null until registerInBackground gets a token, and onButtonClick refuses to register
     * while it is null.
     */
    String tokenId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter gets this activity as its view, so its results come back through
        // onSuccessRegisterUser, onInvalidRegisterUser and the progress methods.
        registerUserPresenter = new RegisterUserPresenterImpl(this);

        // Maps the stored language to the server code: "ne" in any case gives "NP", and every
        // other value, for example "en", gives "EN".
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";


        mProgressDialog = new TransparentProgressDialog(this);
        // Keeps the keyboard hidden on entry; requestFocus switches it to always visible once a
        // field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();


        // Devices above API 23 use Context.getDrawable with the gradient; API 23 and below get the
        // low-end drawable through the older Resources lookup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            binding.imageView18.setBackground(getDrawable(R.drawable.ic_gradient_blue_svg));
        } else {
            binding.imageView18.setBackground(getResources().getDrawable(R.drawable.ic_gradient_blue_low_end));

        }

        // Only when the COOPERATIVE_ID resource equals "931" is the app name replaced with an
        // HTML-coloured title in the chosen language.
        if (getString(R.string.COOPERATIVE_ID).equals("931")){
            if (language.equals("NP")){
                binding.appName.setText(Html.fromHtml("नमुना <font color=#299734>स्मार्ट एप</font>"));

            }else {
                binding.appName.setText(Html.fromHtml("Sample <font color=#299734>Smart App</font>"));
            }

        }

        // The watchers validate on every edit, so error messages appear and clear while the user
        // types.
        binding.mobileNumEdt.addTextChangedListener(new MyTextWatcher(binding.mobileNumEdt));
        binding.pinEdt.addTextChangedListener(new MyTextWatcher(binding.pinEdt));
        binding.pinEdt.setOnEditorActionListener(this);

        // Registration goes through the token fetch first; onButtonClick is not called directly
        // from the button.
        binding.registerBtn.setOnClickListener(view -> registerInBackground());

        binding.activityRegisterAcceptTermsAndCondition.setOnClickListener(view -> {

            // Opens the terms page in whatever app handles ACTION_VIEW for a web URI, usually the
            // browser.
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/apps/terms"));
            startActivity(in);
        });


      binding.registerHelpIcon.setOnClickListener(v -> showHelpDialog());

      // Replaces this screen with LoginActivity instead of stacking on top of it.
      binding.loginTv.setOnClickListener(v -> {
          startActivity(new Intent(this,LoginActivity.class));
          finish();
      });

      getImage();

    }

    /**
     * Sends the cooperative ID, SIM identifier, screen_type 1 and the sec_key string, encoded as a
     * JWT, to fetch the banner shown on this screen.
     */
    private void  getImage(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI", imei);
            jsonObject.put("screen_type", 1);
            jsonObject.put("sec_key", getString(R.string.sec_key));
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put before the failure.
            e.printStackTrace();
        }
        // The request body is a JWT, base64-encoded three times
        String encodedData = AppFunction.encodeToJWT(jsonObject);
        String encodeBase64 = AppFunction.base64EncodeNtimes(encodedData, 3);

        // The endpoint is fixed and the body is the triple-encoded JWT; the result arrives
        // asynchronously in the callback below.
        RestClient.getClient().fetchLoginImage("https://bank.example/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==", encodeBase64).enqueue(new Callback<LoginImageResponse>() {
            @Override
            public void onResponse(Response<LoginImageResponse> response) {
                // The screen may have been left (the login link finishes it) before the answer came.
                if (isFinishing() || isDestroyed()) return;
                // An answer without a body falls back to the bundled image, as a non-zero status does.
                if (response.body() != null && response.body().getStatusCode() == 0){
                    // With status 0 and data, Glide loads the server image with
                    // DiskCacheStrategy.ALL so later visits can use the disk cache; with status 0
                    // but no data, the bundled login_image is shown.
                    if (response.body().getData() != null){
                        Glide.with(RegisterActivity.this).load(response.body().getData().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.registerIV);
                    }else {
                        binding.registerIV.setImageResource(R.drawable.login_image);
                    }
                }else {
                    binding.registerIV.setImageResource(R.drawable.login_image);
                }


            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request shows login_bg, which is a different drawable from the
                // login_image used for a bad status.
                binding.registerIV.setImageResource(R.drawable.login_bg);
            }
        });
    }

  

    /**
     * Shows the keyboard only if the view actually took focus, overriding the always-hidden mode
     * set in onCreate.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Returning false leaves the IME action unconsumed, so the system's default handling for the
     * PIN field's action key still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Uses a single watcher class for both fields; each instance remembers its field and picks the
     * matching validator by view ID.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {

                case R.id.mobile_num_edt:
                    validatePhone();
                    break;
                case R.id.pin_edt:
                    validatePin();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requires exactly 5 characters: "1234" or "123456" sets the error, focuses the field and
     * returns false, while "12345" clears the error and returns true.
     */
    private boolean validatePin() {
        if (binding.pinEdt.getText().toString() != null) {
            if (binding.pinEdt.getText().toString().length() != 5) {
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
     * Requires exactly 10 characters: a 9-digit entry sets the error and focuses the field, and a
     * 10-character entry clears the error.
     */
    private boolean validatePhone() {
        if (binding.mobileNumEdt.getText().toString() != null) {
            if (binding.mobileNumEdt.getText().toString().length() != 10) {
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
     * Checks run in order: phone, then PIN (skipped if the phone check fails), then the token,
     * then the terms checkbox. Only when all pass is a User built from the SIM identifier,
     * cooperative ID, number, PIN and token and sent to the presenter.
     */
    public void onButtonClick() {
        if (!validatePhone()) {

        } else if (!validatePin()) {

        } else {
            if(tokenId != null){
                if (!binding.cbTermsAndConditions.isChecked()) {
                    new CustomToastNew(this).showErrorToast(getString(R.string.acknowledge_to_terms_and_conditions));
                } else {
                    registerUserPresenter.postDataForRegisterUser(new User(imei, getResources().getString(R.string.COOPERATIVE_ID), binding.mobileNumEdt.getText().toString(), binding.pinEdt.getText().toString(),tokenId));
                }
            }else {
                new CustomToastNew(this).showErrorToast("Error registering user");

            }

        }
    }

    @Override
    public void onSuccessRegisterUser(RegisterReturn registerReturn) {
        // Keeps the server reply, then saves it as JSON in GlobalState; other screens read it back
        // from there to get the mobile number.
        this.registerReturn = registerReturn;
        new CustomToastNew(this).showSuccessToast("Registration Successful");
        Intent intent = new Intent(this, ConfirmPINActivity.class);
        Gson gson = new Gson();

        GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
        // The PIN just entered is also stored as the logged-in value and passed as "oldPin" for
        // ConfirmPINActivity.
        GlobalState.singleton.setPrefsIsLoggedIn(binding.pinEdt.getText().toString(), 1);
        intent.putExtra("oldPin", binding.pinEdt.getText().toString());

        startActivity(intent);
        // finish removes this screen, so back from the confirm screen does not return here.
        finish();

    }

    @Override
    public void onInvalidRegisterUser(MessageAndStatus messageAndStatus) {
        // A null message means there was no parsable server answer, so a generic network error is
        // shown instead.
        if (messageAndStatus == null) {
            new CustomToastNew(this).showErrorToast("Server/Network Issue");
        } else {
            new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
        }

    }

    @Override
    public void onScreenPause() {
        registerUserPresenter.onScreenPause();
    }

    /**
     * Only REGISTER_USER opens the dialog; any other case type does nothing here.
     */
    @Override
    public void showProgress(GlobalServiceCase caseType) {
        switch (caseType) {

            case REGISTER_USER:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase caseType) {

        switch (caseType) {

            case REGISTER_USER:
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase caseType) {

        switch (caseType) {

            case REGISTER_USER:
                new CustomToastNew(this).showErrorToast("Server/Network Issue");
                break;
        }
    }

    /**
     * Starts MainActivity before the default back handling finishes this activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,MainActivity.class));
        super.onBackPressed();
    }

    /**
     * Each tap asks Firebase for the instance ID token asynchronously. A failed task or a null
     * token shows a retry hint, and a valid token is stored in tokenId before onButtonClick runs
     * the checks.
     */
    private void registerInBackground() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        new CustomToastNew(RegisterActivity.this).showInfoToast("Please retry to register");
                        return;
                    }
                    // Get new Instance ID token
                    else{
                        tokenId = task.getResult().getToken();
                        Log.d("LoginActivity", "loginToken" + tokenId);

                        if (tokenId == null){
                            new CustomToastNew(this).showInfoToast("Please retry to register");
                        }else{
                            onButtonClick();
                        }
                    }
                });
    }

    /**
     * Builds the help dialog from help_dialog: it sets the register note and fills the
     * RecyclerView with five HelpModel rows, each pairing a step text with its serial string.
     */
    private void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.help_dialog, null);
        builder.setView(view);
        ImageView closeBtn;
        TextView text;
        RecyclerView recyclerView;

        recyclerView = view.findViewById(R.id.help_rv);
        closeBtn = view.findViewById(R.id.close_btn);
        text = view.findViewById(R.id.help_text);
        TextView note = view.findViewById(R.id.help_note);

        note.setText(getString(R.string.register_note));
        AlertDialog dialog = builder.create();

        arrayList = new ArrayList<>();
        arrayList.add(0, new HelpModel(getString(R.string.register_help1), getString(R.string.sn1)));
        arrayList.add(1, new HelpModel(getString(R.string.register_help2), getString(R.string.sn2)));
        arrayList.add(2, new HelpModel(getString(R.string.register_help3), getString(R.string.sn3)));
        arrayList.add(3, new HelpModel(getString(R.string.register_help4), getString(R.string.sn4)));
        arrayList.add(4, new HelpModel(getString(R.string.register_help5), getString(R.string.sn5)));


        HelpAdapter helpAdapter = new HelpAdapter(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(helpAdapter);
        // The dialog has no built-in buttons, so the close icon is the in-layout way to dismiss
        // it.
        closeBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
