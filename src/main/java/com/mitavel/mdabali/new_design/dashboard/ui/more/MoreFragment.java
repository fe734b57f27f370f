/*
 * Builds the More settings screen: it loads the logged-in user's stored details, the chosen
 * language and the stored date type into labels, and wires each row to another screen or a dialog.
 * A fingerprint switch mirrors whether the encrypted preferences hold a mobile number. Switching
 * it on opens ActivateFingerprintBottomDialog with this fragment as its callback, and the three
 * callback methods then set the switch's final state; switching it off wipes those preferences.
 * The date-type dialog writes its choice to the MY_PREFS_NAME preferences that onCreateView reads
 * back. The PIN reset dialog collects three fields and sends them through resetPin as an encoded
 * request over RestClient.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.HelpVideo.HelpVideoActivity;
import com.mitavel.mdabali.Activities.InnerActivity.AboutCooperativeActivity;
import com.mitavel.mdabali.Activities.MerchantRegistrationActivity;
import com.mitavel.mdabali.Activities.SecurityTips.SecurityTipsNewActivity;
import com.mitavel.mdabali.Activities.Settings.SetupActivity;
import com.mitavel.mdabali.Activities.feedbackOnApp.FeedbackOnAppActivity;
import com.mitavel.mdabali.Fragment.AboutAppFragment;
import com.mitavel.mdabali.Fragment.ChangePinFragment;
import com.mitavel.mdabali.Fragment.MiscellenousFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentMoreNewBinding;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class MoreFragment extends Fragment implements ActivateFingerprintBottomDialog.FingerprintVerifyCallback{
    FragmentMoreNewBinding binding;
    GlobalState state;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * language holds NP when the stored selection equals ne ignoring case, and EN for any other
     * value; only the language label reads it.
     */
    String selectedLanguage,language;
    RegisterReturn registerReturn;
    /**
     * Filled only when the phone-state permission is already granted at view creation. After a
     * first-time request it stays null until the view is built again, and resetPin sends it as it
     * stands.
     */
    String imei;
    String userName,dateType;
    /**
     * Name of the preferences file holding the date_type entry, which changeDateType writes and
     * onCreateView reads.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    SharedPreferences sharedPreferences;
    SharedPreferences fingerPrintSharedPreferences;
    /**
     * Read from the account_pass preferences, with an empty string when a key is absent.
     */
    String accountno, pinno;
    /**
     * Kept as a field so the network callback in resetPin can close the dialog after a success.
     */
    Dialog pin_reset_dialog;
    TransparentProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_more_new,container,false);
        View view = binding.getRoot();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // Parsed from the stored user-info JSON; the username and mobile reads further down expect
        // it to be present.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        }
        sharedPreferences = getActivity().getSharedPreferences("account_pass", getActivity().MODE_PRIVATE);
        accountno = sharedPreferences.getString("account", "");
        pinno = sharedPreferences.getString("pin", "");

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        if(selectedLanguage.equalsIgnoreCase("ne")){
            language = "NP";
        }
        else {
            language = "EN";
        }

        if(language.equals("NP")){
            binding.languageTv.setText(getResources().getString(R.string.nepali));
        }else{
            binding.languageTv.setText(getResources().getString(R.string.english));
        }

        // Defaults to AD when nothing has been chosen; any stored value other than AD is shown as
        // BS.
        String date_type = getActivity().getSharedPreferences(MY_PREFS_NAME,getActivity().MODE_PRIVATE).getString("date_type","AD");
        Log.d("date_type==>",date_type);

        if(date_type.equals("AD")){
            binding.dateTypeTv.setText("AD");
        }else{
            binding.dateTypeTv.setText("BS");
        }

        // For example, a stored username of "RAM bahadur" is shown as "Ram Bahadur".
        userName = capitalize(registerReturn.getUsername());
        binding.username.setText(userName);
        binding.phoneNumber.setText(registerReturn.getMobile());
        // Must run after binding is inflated, since it changes fingerPrintLayout's visibility.
        showFingerprintLayout();

        progressDialog = new TransparentProgressDialog(getActivity());

        // The merchant row is offered only while no account number is stored; any non-empty value
        // hides it.
        if (!GlobalState.singleton.getPrefIsAccountNo().equalsIgnoreCase("")) {
            binding.merchantRegistrationLayout.setVisibility(View.GONE);
        } else {
            binding.merchantRegistrationLayout.setVisibility(View.VISIBLE);
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only attempted on API 23 and above; a key or file error is only printed, leaving
                // the field null.
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create("secret_shared_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), getContext(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            }
        } catch (GeneralSecurityException  | IOException e) {
            e.printStackTrace();
        }

        // Switch state reflects whether a mobile number is stored in the encrypted prefs. If
        // creating the prefs failed above, nothing counts as stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("mobileNumber", null)!=null){
                binding.fingerprintSwitch.setChecked(true);
            }else{
                binding.fingerprintSwitch.setChecked(false);
            }
        }
        // The listener is attached after the initial setChecked so that restoring a stored on
        // state does not open the verify sheet.
        binding.fingerprintSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Turning the switch on does not store anything yet; it opens the verify sheet, whose
            // callbacks set the final state. Turning it off clears every entry in the encrypted
            // file, not just the two named keys; without the prefs there is nothing to clear.
            if(isChecked){
                showPinVerifyDialog();
            }else if (fingerPrintSharedPreferences != null) {
                fingerPrintSharedPreferences.edit().remove("fingerprint").apply();
                fingerPrintSharedPreferences.edit().remove("mobileNumber").apply();
                fingerPrintSharedPreferences.edit().clear().apply();
            }
        });

        binding.aboutInstitutionLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),AboutCooperativeActivity.class));
        });

        binding.changePinLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ChangePinFragment.class));
        });

        binding.merchantRegistrationLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MerchantRegistrationActivity.class));
        });

        binding.marketLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MiscellenousFragment.class));
        });

        binding.selectLanguageLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SetupActivity.class));
        });

        // The date type is changed in place through a list dialog instead of on another screen.
        binding.selectDateTypeLayout.setOnClickListener(v -> changeDateType());

        binding.securityTipsLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SecurityTipsNewActivity.class));
        });

        binding.aboutMdabaliLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutAppFragment.class));
        });

        binding.termsAndConditionsLayout.setOnClickListener(v -> {
            // Opens the terms page in whatever app handles ACTION_VIEW for that URI; startActivity
            // throws ActivityNotFoundException if no such app is installed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/apps/terms/")));
        });

        binding.helpVideoLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), HelpVideoActivity.class));
        });

        binding.feedbackLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FeedbackOnAppActivity.class));
        });

        return view;
    }

    /**
     * Capitalizes each run of ASCII letters, upper-casing the first letter and lower-casing the
     * rest. Digits, spaces and punctuation are copied through by appendReplacement and appendTail,
     * so "john o'NEIL" becomes "John O'Neil". The matched groups hold only letters, so
     * appendReplacement's special handling of $ and backslash never applies. A null text throws.
     */
    private String capitalize(String text) {
        StringBuffer res = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)",Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        while (m.find()) {
            m.appendReplacement(res, m.group(1).toUpperCase()
                    + m.group(2).toLowerCase());
        }

        return m.appendTail(res).toString();
    }

    /**
     * Shows the fingerprint row only when BiometricManager reports BIOMETRIC_SUCCESS. Any other
     * result leaves the visibility from the layout unchanged, and below API 23 the row is hidden.
     */
    private void showFingerprintLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(getActivity());
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    binding.fingerPrintLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            binding.fingerPrintLayout.setVisibility(View.GONE);
        }
    }

    private void showPinVerifyDialog() {
        // Passes this fragment as the callback, so the sheet's result ends in
        // onSuccessFingerprint, onFailureFingerprint or onCancelled.
        ActivateFingerprintBottomDialog activateFingerprintBottomDialog = new ActivateFingerprintBottomDialog(this);
        activateFingerprintBottomDialog.show(getActivity().getSupportFragmentManager(), "tag");
    }

    /**
     * Index 0 of R.array.lang is taken as Nepali and any other index as English. The choice is
     * stored in GlobalState and the label is updated at once, without reloading the screen's other
     * text.
     */
    private void changeLanguage() {
        String[] languages = getResources().getStringArray(R.array.lang);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.select_language));
        builder.setItems(languages, (dialog, which) -> {
            if (which == 0) {
                GlobalState.singleton.setPrefsLanguageSelected("ne",1);
                GlobalState.singleton.setCallfromlangsel("yes",1);
                binding.languageTv.setText(getResources().getString(R.string.nepali));

            } else {
                GlobalState.singleton.setPrefsLanguageSelected("en",1);
                GlobalState.singleton.setCallfromlangsel("yes",1);
                binding.languageTv.setText(getResources().getString(R.string.english));
            }
        });
        builder.create().show();
    }

    /**
     * Index 0 of R.array.date_type stores AD and any other index stores BS. The label, the
     * dateType field and the MY_PREFS_NAME entry are updated together, so the next onCreateView
     * shows the same choice.
     */
    private void changeDateType() {
        String[] dateTypes = getResources().getStringArray(R.array.date_type);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.select_date_type));
        builder.setItems(dateTypes, (dialog, which) -> {
            if (which == 0) {
                binding.dateTypeTv.setText("AD");
                dateType = "AD";
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, getActivity().MODE_PRIVATE).edit();
                editor.putString("date_type", dateType);
                editor.apply();

            } else {
                binding.dateTypeTv.setText("BS");
                dateType = "BS";
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, getActivity().MODE_PRIVATE).edit();
                editor.putString("date_type", dateType);
                editor.apply();
            }
        });
        builder.create().show();
    }

    /**
     * The dialog is non-cancelable, so back and outside taps do nothing; only the close and cancel
     * buttons, or a successful reset in resetPin, dismiss it. The transparent window background
     * lets the layout's own shape show, and the width fills the screen.
     */
    private void showPinResetDialog() {
        pin_reset_dialog = new Dialog(getActivity());
        pin_reset_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pin_reset_dialog.setContentView(R.layout.forgot_pin_dialog);
        pin_reset_dialog.setCancelable(false);
        Window window = pin_reset_dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView closeBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_close_btn);
        Button cancelBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_cancel_btn);
        Button submitBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_submit_btn);
        EditText customerNameEdt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt);
        EditText phoneNumberEdt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt);
        EditText accountNumberEdt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt);
        closeBtn.setOnClickListener(view -> {
            pin_reset_dialog.dismiss();
        });
        cancelBtn.setOnClickListener(view -> {
            pin_reset_dialog.dismiss();
        });
        submitBtn.setOnClickListener(view -> {
            // TextUtils.isEmpty only checks length, so a field of spaces passes; the three texts
            // are sent untrimmed.
            if (!TextUtils.isEmpty(customerNameEdt.getText().toString()) && !TextUtils.isEmpty(phoneNumberEdt.getText().toString()) && !TextUtils.isEmpty(accountNumberEdt.getText().toString())) {
                resetPin(customerNameEdt.getText().toString(), phoneNumberEdt.getText().toString(), accountNumberEdt.getText().toString());
            } else {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            }
        });
        pin_reset_dialog.show();
    }

    /**
     * Builds the request JSON, turns it into a JWT through AppFunction.encodeToJWT, and passes
     * that to base64EncodeNtimes with a count of 3 before posting it to the reset endpoint. The
     * call is asynchronous, and the dialog closes only from the response callback.
     */
    private void resetPin(String customerName, String mobile, String accountNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("IMEI", imei);
            jsonObject.put("customer_name", customerName);
            jsonObject.put("account_number", accountNo);
            jsonObject.put("post_login", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().resetPin("https://bank.example/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", encodedData).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Response<ResetPinResponse> response) {
                Log.d("pin_reset_response", new Gson().toJson(response.body()));
                // An answer without a body fails as the network does. The dialog stays open on a
                // non-success status so the user can retry.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                // The status must equal success exactly, case included; the server's message text
                // is shown as a toast either way.
                if (response.body().getStatus().equals("success")) {
                    pin_reset_dialog.dismiss();
                    Log.d("success", new Gson().toJson(response.body()));
                    new CustomToastNew(getActivity()).showSuccessToast(response.body().getMessage());
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Logs the failure under the slider_failure tag; the dialog stays open for another
                // try.
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void onSuccessFingerprint() {
        binding.fingerprintSwitch.setChecked(true);
    }

    @Override
    public void onFailureFingerprint() {
        // Turning the switch off here fires its listener, which clears the encrypted preferences
        // just as a manual switch-off would.
        binding.fingerprintSwitch.setChecked(false);
    }

    @Override
    public void onCancelled() {
        // Same path as a failure: unchecking runs the listener's clear step.
        binding.fingerprintSwitch.setChecked(false);
    }
}
