/*
 * Runs a full-screen camera scanner and routes each scan by its text. Text that parses as a JSON
 * object with account_no, merchant_name and address opens QrPaymentDialogNew. Its sendData stores
 * the amount and description and opens PinDialogFragment, whose onPinEntered posts the cashless
 * payment to the merchant account kept from the scan. Any other text goes to the Fonepay check,
 * and a success there opens FonepayQRDialog with the reply. Both requests start from userRequest's
 * device, mobile and cooperative fields, are made a JWT and are Base64-encoded three times.
 */
package com.mitavel.mdabali.FonepayQR;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.QrPaymentDialogNew;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import retrofit.Callback;
import retrofit.Response;

/**
 * Scans a payment QR with the camera. A cashless merchant's QR (a JSON object with merchant_name,
 * address and account_no) opens the amount sheet and is paid after the PIN sheet; any other QR is
 * checked as a Fonepay QR and paid in its sheet.
 */
public class QrScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler,
        QrPaymentDialogNew.PayInterface, QrPaymentDialogNew.CancelInterface, PinDialogFragment.PinDialogCallback {

    ZXingScannerView mScannerView;
    TransparentProgressDialog mProgressDialog;
    String imei;
    /**
     * merchantAccountNo is set by a scan, and amount and description by sendData; onPinEntered
     * reads all three, so the steps must run in that order.
     */
    String merchantAccountNo;
    String amount;
    String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        mProgressDialog = new TransparentProgressDialog(this);
        // Read once here and reused as the "IMEI" field of both requests.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set on each resume before the camera starts, so decoded frames reach
        // handleResult; onPause releases the camera and this restarts it.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        try {
            // Text that is not a JSON object, or lacks one of the three keys, throws JSONException
            // and falls to the Fonepay check; a plain-text Fonepay string takes the catch branch.
            JSONObject merchant = new JSONObject(result.getText());
            // Assigned before the other two keys are read, so it keeps its value even when the
            // Fonepay path is taken.
            merchantAccountNo = merchant.getString("account_no");
            new QrPaymentDialogNew(this, merchant.getString("merchant_name"), merchant.getString("address"), merchantAccountNo)
                    .show(getSupportFragmentManager(), "qr_payment");
        } catch (JSONException e) {
            verifyFonepayQR(result.getText());
        }
    }

    /**
     * Builds the identity fields of both requests; the mobile comes from the stored user-info
     * JSON, parsed into RegisterReturn.
     */
    private JSONObject userRequest() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMEI", imei);
        object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        object.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
        return object;
    }

    private void verifyFonepayQR(String qrText) {
        mProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            // If userRequest throws, object stays the empty JSONObject and qr_text is not added.
            object = userRequest();
            object.put("qr_text", qrText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        RestClient.getClient().verifyFonepayQR("https://cooperative.example/mobilebanking/fonepay/api/v1/verifyFonepayQR", encoded).enqueue(new Callback<ValidateQrResponse>() {
            @Override
            public void onResponse(Response<ValidateQrResponse> response) {
                mProgressDialog.dismiss();
                // On success the camera stays paused while the Fonepay dialog is open.
                if (response.body().getStatus().equals("success")) {
                    new FonepayQRDialog(QrScannerActivity.this, response.body()).show(getSupportFragmentManager(), "fonepay_qr_dialog");
                } else {
                    new CustomToastNew(QrScannerActivity.this).showErrorToast(response.body().getMessage());
                    // Resumes scanning so the user can try another code.
                    mScannerView.resumeCameraPreview(QrScannerActivity.this);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(QrScannerActivity.this).showErrorToast("Server/Network Issue");
                mScannerView.resumeCameraPreview(QrScannerActivity.this);
            }
        });
    }

    @Override
    public void sendData(String amount, String description) {
        // Kept for onPinEntered, which runs after the PIN sheet is filled.
        this.amount = amount;
        this.description = description;
        // This activity is the PIN sheet's callback, so onPinEntered below receives the entry.
        new PinDialogFragment(this).show(getSupportFragmentManager(), "cashless_payment");
    }

    @Override
    public void cancel() {
        // Cancelling the amount sheet closes the scanner rather than resuming the camera.
        finish();
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String selectedAccNum) {
        // An empty PIN or access code stops here, before the progress dialog or any request.
        if (pin.isEmpty() || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        mProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            // If userRequest throws, the body stays empty and the payment keys are not added.
            object = userRequest();
            object.put("access_code", accessCode);
            object.put("pin", pin);
            object.put("merchant_account_no", merchantAccountNo);
            object.put("amount", amount);
            object.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        RestClient.getClient().cashlessPayment("https://cooperative.example/mobilebanking/api/v2/cashlessPayment", encoded).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                mProgressDialog.dismiss();
                if (response.body().getStatus().equals("success")) {
                    // A success shows a non-cancelable dialog whose Okay button is its only exit,
                    // and that button closes the scanner.
                    new AlertDialog.Builder(QrScannerActivity.this)
                            .setMessage(response.body().getMessage())
                            .setCancelable(false)
                            .setPositiveButton("Okay", (dialog, which) -> finish())
                            .show();
                } else {
                    // After a failed payment the camera stays paused, and the stored account,
                    // amount and description are kept.
                    new CustomToastNew(QrScannerActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(QrScannerActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
