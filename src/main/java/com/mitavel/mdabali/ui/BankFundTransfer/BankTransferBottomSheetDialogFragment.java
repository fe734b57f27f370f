/*
 * Sends money from the member's account to a bank account and remembers the recipients of
 * transfers that succeed. onCreateView loads the saved recipients from the MyPrefs preferences as
 * a JSON array and lists them. Clicking a row calls itemClicked, which fills the recipient fields.
 * The PIN dialog opens once all four fields are non-blank. onPinEntered rereads the fields and
 * posts the encoded payload. On a "success" reply, save appends the recipient to recipients and
 * writes the whole list back before the sheet is dismissed.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Adapter.BankFundsTransferHistoryAdapter;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.Response;

/**
 * Transfers from the member's account to a bank account. The recipients of earlier transfers are
 * kept and listed; picking one fills the form.
 */
public class BankTransferBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements BankFundsTransferHistoryAdapter.TransactionInterface, PinDialogFragment.PinDialogCallback {

    /**
     * Key, inside the MyPrefs file, of the Gson JSON array of saved recipients; onCreateView reads
     * it and save overwrites it.
     */
    private static final String SAVED_RECIPIENTS = "saved_bank_recipients";
    private EditText bankName, receiverName, receiverAccount, amount;
    /**
     * Built in onCreateView from the stored JSON and handed to the list adapter; save appends to
     * it and stores its entire content, so it mirrors what is persisted.
     */
    private ArrayList<BankTransferParameters> recipients;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bank_transfer_bottom_sheet, container, false);
        bankName = view.findViewById(R.id.bank_name_edt);
        receiverName = view.findViewById(R.id.receiver_name_edt);
        receiverAccount = view.findViewById(R.id.receiver_account_edt);
        amount = view.findViewById(R.id.transfer_amount_edt);
        // The default "[]" gives an empty list on a first run, when nothing has been stored under
        // the key yet.
        recipients = new Gson().fromJson(prefs().getString(SAVED_RECIPIENTS, "[]"), new TypeToken<ArrayList<BankTransferParameters>>() {
        }.getType());
        RecyclerView list = view.findViewById(R.id.saved_recipients_rv);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new BankFundsTransferHistoryAdapter(getActivity(), recipients, this));
        view.findViewById(R.id.bank_transfer_submit_btn).setOnClickListener(v -> {
            // Each field is trimmed before the test, so text made only of spaces counts as
            // missing; the amount is checked for presence only.
            if (bankName.getText().toString().trim().isEmpty() || receiverName.getText().toString().trim().isEmpty()
                    || receiverAccount.getText().toString().trim().isEmpty() || amount.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                // The fragment passes itself as the PinDialogCallback it implements; onPinEntered
                // below is that callback's method.
                new PinDialogFragment(this).show(getParentFragmentManager(), "bank_transfer");
            }
        });
        return view;
    }

    private SharedPreferences prefs() {
        return requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public void itemClicked(BankTransferParameters recipient) {
        bankName.setText(recipient.getBankname());
        receiverName.setText(recipient.getReceiverName());
        receiverAccount.setText(recipient.getReceiverAccountNumber());
    }

    @Override
    public void onPinEntered(String pinCode, String accessCode, String selectedAccNum) {
        // The fields are read again here, at PIN time, so edits made after pressing submit are
        // what get sent and, on success, saved.
        BankTransferParameters recipient = new BankTransferParameters(bankName.getText().toString().trim(),
                receiverName.getText().toString().trim(), receiverAccount.getText().toString().trim());
        JSONObject postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("access_code", accessCode);
            postData.put("pin", pinCode);
            postData.put("bank_name", recipient.getBankname());
            postData.put("receiver_name", recipient.getReceiverName());
            postData.put("receiver_account", recipient.getReceiverAccountNumber());
            postData.put("amount", amount.getText().toString().trim());
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with the keys put before
            // the failing one.
            e.printStackTrace();
        }
        // Same encoding as BankToCooperativeActivity.request: encodeToJWT, then base64EncodeNtimes
        // with a count of 3.
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);
        // The activity is captured now because the callbacks run later, when the fragment may be
        // detached and requireActivity would throw IllegalStateException.
        Context context = requireActivity();
        RestClient.getClient().transferFund("https://coop-bank.example/mobilebanking/api/v2/bankTransfer", request).enqueue(new Callback<BankFundTransferResponse>() {
            @Override
            public void onResponse(Response<BankFundTransferResponse> response) {
                // Only the exact text "success" counts; any other status, such as "Success", shows
                // the server's message and leaves the sheet open.
                if (response.body().getStatus().equals("success")) {
                    save(context, recipient);
                    new CustomToastNew(context).showSuccessToast(response.body().getMessage());
                    dismiss();
                } else {
                    new CustomToastNew(context).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(context).showErrorToast("Server/Network Issue");
            }
        });
    }

    /** Keeps the recipient of a transfer that went through, once per account. */
    private void save(Context context, BankTransferParameters recipient) {
        // A recipient counts as saved when both account number and bank name match; a stored (Bank
        // A, 123) blocks a new (Bank A, 123) with another name, keeping the old name, while (Bank
        // B, 123) is added.
        for (BankTransferParameters saved : recipients) {
            if (saved.getReceiverAccountNumber().equals(recipient.getReceiverAccountNumber()) && saved.getBankname().equals(recipient.getBankname())) {
                return;
            }
        }
        recipients.add(recipient);
        // The full list is rewritten to the same MyPrefs file prefs() reads; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString(SAVED_RECIPIENTS, new Gson().toJson(recipients)).apply();
    }
}
