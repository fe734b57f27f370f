/*
 * Collects a WePay amount and remarks, sends them to the server with the device and user
 * identifiers, and on success opens the gateway page with the returned data. A tap on proceed
 * checks only that the amount is not blank; requestTransaction then builds a JSON body, turns it
 * into a JWT, Base64-encodes that three times and enqueues the call. The reply's data travels as
 * JSON in the "we_pay_data" extra and this form closes, while a failed status or a network error
 * shows an error toast and leaves the form open.
 */
package com.mitavel.mdabali.Activities.wepay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.wepay.webView.WePayWebViewActivity;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityWepayBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/** WePay form: the amount and remarks of a payment, which the gateway page then completes. */
public class WePayActivity extends AppCompatActivity {

    private ActivityWepayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWepayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wepayProceedBtn.setOnClickListener(v -> {
            // Only the amount is required; remarks may be blank, and the amount's format is not
            // checked here.
            if (binding.wepayAmountEdt.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                requestTransaction();
            }
        });
    }

    /** Asks the server for the gateway data of the payment and hands it to the gateway page. */
    private void requestTransaction() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The value from TelephonyInfo's getImsiSIM1 is sent under the "IMEI" key.
            postData.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            // The mobile number comes from the stored user-info JSON, parsed into RegisterReturn.
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("amount", binding.wepayAmountEdt.getText().toString().trim());
            postData.put("remarks", binding.wepayRemarksEdt.getText().toString().trim());
        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with whatever keys
            // were put before it.
            e.printStackTrace();
        }
        // Same encoding as the QR scanner's requests: a JWT of the body, Base64-encoded three
        // times.
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);
        RestClient.getClient().wePayTransaction("https://coop-bank.example/mobilebanking/api/v2/wePayTransaction", request).enqueue(new Callback<WepayTransactionResponse>() {
            @Override
            public void onResponse(Response<WepayTransactionResponse> response) {
                // Status is compared exactly, so "Success" or "SUCCESS" takes the error branch.
                if (response.body().getStatus().equals("success")) {
                    startActivity(new Intent(WePayActivity.this, WePayWebViewActivity.class)
                            .putExtra("we_pay_data", new Gson().toJson(response.body().getData())));
                    // finish takes the form off the back stack, so back from the gateway page does
                    // not return to it.
                    finish();
                } else {
                    new CustomToastNew(WePayActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The form stays open, so the user can tap proceed again.
                new CustomToastNew(WePayActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
