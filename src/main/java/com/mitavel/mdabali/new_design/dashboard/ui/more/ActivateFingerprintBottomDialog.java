/*
 * Checks a typed PIN with the server and, on a success status, saves it with the member's mobile
 * number in encrypted preferences. The verify button rejects an empty field and calls verifyPin,
 * which builds an encoded request from the PIN, the mobile number and device details and sends it
 * through RestClient. The Retrofit callback then stores the credentials or reports a failure, and
 * closes the sheet if it is still added. Cancelling through the button or the dialog reports
 * onCancelled.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Bottom sheet that turns on fingerprint login: it checks the typed PIN with the server and, when
 * it is right, keeps the PIN ("fingerprint") and the member's mobile number ("mobileNumber") in
 * the encrypted "secret_shared_prefs" that the sign-in screens read. The outcome goes to
 * FingerprintVerifyCallback.
 */
public class ActivateFingerprintBottomDialog extends BottomSheetDialogFragment {

    /**
     * Supplied through the constructor and called on each outcome, including answers that arrive
     * after the sheet has closed.
     */
    private final FingerprintVerifyCallback callback;
    private TransparentProgressDialog progressDialog;

    public ActivateFingerprintBottomDialog(FingerprintVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activate_fingerprint_dialog, container, false);
        TextInputLayout pinTil = view.findViewById(R.id.activate_fingerprint_til);
        EditText pinEt = view.findViewById(R.id.activate_fingerprint_pin_et);
        Button verifyBtn = view.findViewById(R.id.activate_fingerprint_verify_btn);
        Button cancelBtn = view.findViewById(R.id.activate_fingerprint_cancel_btn);
        progressDialog = new TransparentProgressDialog(getActivity());

        verifyBtn.setOnClickListener(v -> {
            // Surrounding spaces are dropped, so a PIN of only spaces counts as empty and shows
            // the error instead of sending a request.
            String pin = pinEt.getText().toString().trim();
            if (pin.isEmpty()) {
                pinTil.setError(getString(R.string.please_enter_pin));
            } else {
                pinTil.setErrorEnabled(false);
                verifyPin(pin);
            }
        });
        cancelBtn.setOnClickListener(v -> {
            // dismiss does not go through onCancel, so onCancelled is reported once here rather
            // than twice.
            dismiss();
            callback.onCancelled();
        });
        return view;
    }

    /** Back, a tap outside or a swipe down closes the sheet without a choice. */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callback.onCancelled();
    }

    private void verifyPin(String pin) {
        progressDialog.show();
        // The answer may come after the sheet has been closed, so it works with the application.
        Context context = requireContext().getApplicationContext();
        // The mobile number comes from the user info JSON held by GlobalState; the same value is
        // sent with the request and later saved beside the PIN.
        String mobile = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile();
        JSONObject jsonObject = new JSONObject();
        // The request names the cooperative, the mobile, the value of TelephonyInfo's getImsiSIM1
        // and the typed PIN; a JSONException is only printed, and the request goes out with
        // whatever was put before it.
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("IMEI", TelephonyInfo.getInstance(requireContext()).getImsiSIM1());
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through AppFunction.encodeToJWT, then base64EncodeNtimes with a count of
        // 3; that string is what validatePin receives.
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().validatePin("https://coop-bank.example/mobilebanking/api/v2/validateAccountPin", request)
                .enqueue(new Callback<ValidatePinModel>() {
                    @Override
                    public void onResponse(Response<ValidatePinModel> response) {
                        progressDialog.dismiss();
                        ValidatePinModel body = response.body();
                        // Only a non-null body whose status equals success, in any letter case,
                        // counts as a right PIN; a reply without a body falls to the else branch.
                        if (body != null && "success".equalsIgnoreCase(body.getStatus())) {
                            // Saving can fail after the server accepted the PIN; that case reports
                            // onFailureFingerprint without a toast.
                            if (storeCredentials(context, pin, mobile)) {
                                callback.onSuccessFingerprint();
                            } else {
                                callback.onFailureFingerprint();
                            }
                        } else {
                            new CustomToastNew(context).showErrorToast(body == null ? "No response from Server" : body.getMessage());
                            callback.onFailureFingerprint();
                        }
                        // The callback has already run even if the sheet was closed meanwhile;
                        // only dismiss is skipped once the fragment is no longer added.
                        if (isAdded()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                        callback.onFailureFingerprint();
                        if (isAdded()) {
                            dismiss();
                        }
                    }
                });
    }

    /** Returns false when the encrypted store cannot be opened. */
    private boolean storeCredentials(Context context, String pin, String mobile) {
        try {
            // Opens or creates the encrypted file under a MasterKeys key, with keys encrypted by
            // AES256-SIV and values by AES256-GCM; any exception here ends in false.
            SharedPreferences fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            // apply writes to disk in the background, so true means the edit was accepted, not
            // that it is on disk yet.
            fingerPrintSharedPreferences.edit()
                    .putString("fingerprint", pin)
                    .putString("mobileNumber", mobile)
                    .apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Success means the PIN was accepted and saved; failure covers a rejection, a network error or
     * a failed save.
     */
    public interface FingerprintVerifyCallback {
        void onSuccessFingerprint();

        void onFailureFingerprint();

        void onCancelled();
    }
}
