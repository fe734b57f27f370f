/*
 * Loads the member's cooperative account from a bank in three server calls. onCreate fetches the
 * bank list into the adapter. onPinEntered posts the payment. A "success" reply passes its
 * transaction id to checkStatus, whose own "success" shows a toast and closes the activity.
 * selectedBank, set by click, links the list to the payment, and the pay button opens the PIN
 * dialog only once it is set and an amount is typed. Every payload goes through request(), which
 * adds the cooperative, device and mobile keys and encodes the result.
 */
package com.mitavel.mdabali.ui.BankToCooperative;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityBankToCooperativeBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcBankListResponse;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcDataItem;
import com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse.BtcPaymentResponse;
import com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse.BtcStatusResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.Response;

/** Loads the member's cooperative account from a bank picked from the list (searchable by name). */
public class BankToCooperativeActivity extends AppCompatActivity implements BankToCooperativeAdapter.BankClickedInterface, PinDialogFragment.PinDialogCallback {

    /**
     * Base URL; each call appends its endpoint name, e.g. API + "btcStatus".
     */
    private static final String API = "https://coop-bank.example/mobilebanking/api/v2/";
    private ActivityBankToCooperativeBinding binding;
    private BankToCooperativeAdapter adapter;
    /**
     * Null until a row is clicked; the pay button's check keeps onPinEntered from reading it while
     * it is still null.
     */
    private BtcDataItem selectedBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankToCooperativeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starts empty; the bank-list reply fills it through updateData.
        adapter = new BankToCooperativeAdapter(this, new ArrayList<>());
        binding.bankRv.setAdapter(adapter);
        binding.searchBankEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke hands the whole current text to the adapter's filter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btcPayBtn.setOnClickListener(v -> {
            if (selectedBank == null || binding.btcAmountEdt.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                new PinDialogFragment(this).show(getSupportFragmentManager(), "bank_to_cooperative");
            }
        });
        // An empty payload, so the bank-list request carries only the keys request() adds.
        RestClient.getClient().getBtcBankList(API + "btcBankList", request(new JSONObject())).enqueue(new Callback<BtcBankListResponse>() {
            @Override
            public void onResponse(Response<BtcBankListResponse> response) {
                // Logs the reply body as JSON under the tag btc_banks_response.
                Log.d("btc_banks_response", new Gson().toJson(response.body()));
                if (response.body().getStatus().equals("success")) {
                    adapter.updateData(response.body().getData());
                } else {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /** The request field: the member's keys added to the payload, as a JWT in Base64 three times. */
    private String request(JSONObject postData) {
        // Keys are written into the caller's object after the caller's own, so a caller key named
        // cooperativeID, IMEI or req_mobile would be replaced; a JSONException is printed and
        // encoding goes on with what was put.
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);
    }

    @Override
    public void click(BtcDataItem model, int position) {
        // Only records the choice and shows its name; nothing is sent until the PIN is entered.
        selectedBank = model;
        binding.selectedBankTv.setText(model.getInstitutionName());
    }

    @Override
    public void onPinEntered(String pinCode, String accessCode, String selectedAccNum) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("access_code", accessCode);
            postData.put("pin", pinCode);
            postData.put("institution_code", selectedBank.getInstitutionCode());
            // The amount goes as trimmed text; the pay button checked only that it was present.
            postData.put("amount", binding.btcAmountEdt.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().payBtc(API + "btcPayment", request(postData)).enqueue(new Callback<BtcPaymentResponse>() {
            @Override
            public void onResponse(Response<BtcPaymentResponse> response) {
                if (response.body().getStatus().equals("success")) {
                    // A "success" here is not final: the success toast and finish wait for the
                    // checkStatus reply.
                    checkStatus(response.body().getTransactionId());
                } else {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Sends one status query for the transaction; a non-success reply shows its message and leaves
     * the activity open, with no further query.
     */
    private void checkStatus(String transactionId) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("transaction_id", transactionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().checkBtcStatus(API + "btcStatus", request(postData)).enqueue(new Callback<BtcStatusResponse>() {
            @Override
            public void onResponse(Response<BtcStatusResponse> response) {
                if (response.body().getStatus().equals("success")) {
                    new CustomToastNew(BankToCooperativeActivity.this).showSuccessToast(response.body().getMessage());
                    // finish runs only on a successful status, so after any error the member stays
                    // on this screen.
                    finish();
                } else {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
