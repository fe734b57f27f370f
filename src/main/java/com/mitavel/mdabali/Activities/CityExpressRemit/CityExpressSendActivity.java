/*
 * Runs a remittance send screen. On creation it loads the user's source accounts and the purposes
 * of remittance, and on start it loads the payout agents, filling one spinner from each list.
 * Spinner listeners copy the chosen account, access code, purpose and agent into fields that the
 * later requests read. Proceed validates the form and fetches the service charge, whose reply
 * feeds a confirmation dialog; its okay button opens a PIN dialog, and a non-empty PIN sends the
 * transfer. Every request turns a JSON body into a JWT, Base64-encodes it three times and posts it
 * through the shared Retrofit client.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse.CityExpressAgentListResponse;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse.ReturnLOCATIONLISTItem;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.PurposeOfRemit.CityExpressPurposeOfRemitDataItem;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.PurposeOfRemit.CityExpressPurposeOfRemitResponse;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse.CityExpressServiceChargeResponse;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.Data;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.SendMoneyResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityCityExpressSendBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements both dialog callbacks, so the confirmation dialog reports its okay button to
 * confirm() and the PIN dialog reports the entered PIN to onPinEntered. These two methods are the
 * links between the charge quote and the send request.
 */
public class CityExpressSendActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback, BaseConfirmationDialog.OkayBtnInterface {

    /**
     * View binding inflated in onCreate; every form field and spinner is read through it, so it
     * must be set before any request callback runs.
     */
    private ActivityCityExpressSendBinding binding;

    /**
     * Chosen source account, agent id, agent and location names, and purpose value. Spinner
     * listeners set them, and each stays null until its spinner reports a first selection.
     */
    String source_ac_no;
    String agent_id;
    String agent_name;
    String location_name;
    String purpose_of_remit_id;

    /**
     * Holds the charge reply between fetchServiceCharge and showConfirmationDialog, which reads
     * the service charge and collect amount from it.
     */
    CityExpressServiceChargeResponse cityExpressServiceChargeResponse;
    /**
     * One progress dialog shared by every request. The calls started while the screen opens all
     * show it, and whichever answers first dismisses it.
     */
    TransparentProgressDialog mProgressDialog;
    TelephonyInfo telephonyInfo;

    /**
     * User info parsed from stored prefs in onCreate; it supplies the sender name and mobile for
     * the confirmation rows and the send request.
     */
    RegisterReturn registerReturn;

    /**
     * Set only when phone-state permission was already granted in onCreate; otherwise it stays
     * null and every request is built with it null.
     */
    String imei;
    /**
     * Access code that pairs with source_ac_no, set by the account spinner listener from the same
     * position.
     */
    String access_code;

    /**
     * Assigned each time showConfirmationDialog runs, so it holds the most recent confirmation
     * dialog.
     */
    BaseConfirmationDialog baseConfirmationDialog;

    /**
     * Parallel lists: index i of both belongs to one account, so they must be filled together and
     * in the same order.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCityExpressSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mProgressDialog = new TransparentProgressDialog(this);

        binding.backBtn.setOnClickListener(v -> onBackPressed());

        // The request is made with code 1788; when it is made, imei is not set on this pass.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
        // Parsed once here for the sender details; the request builders parse the same stored JSON
        // again each time for the mobile number.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // Both loaders start at once and share mProgressDialog; the agent list is started from
        // onStart.
        getPurposeOfRemit();
        fetchSourceAccountList();

        // The && short-circuits: with an empty amount, dataValidated does not run, so the receiver
        // field errors show only on a later tap once an amount is filled in.
        binding.proceedBtn.setOnClickListener(v -> {
            if (amountValidated() && dataValidated()) {
                fetchServiceCharge();
            }
        });
    }

    /**
     * Fetches the user's accounts with mode_option 1, appends each account number and access code
     * to the parallel lists, then fills the account spinner.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JWT is Base64-encoded three times to make the posted body; decoding it back through
        // the same steps only feeds the debug log below.
        String toJWT = AppFunction.encodeToJWT(jsonObject);
        String data_ = AppFunction.base64EncodeNtimes(toJWT, 3);
        Log.d("depositDataEncoded", data_);
        String base64decode_ = AppFunction.base64DecodeNtimes(data_, 3);
        String decodedJWT_ = AppFunction.decodeToJWT(base64decode_);
        Log.d("decoded_data", decodedJWT_);

        RestClient.getClient().getDepositStatementAccounts("https://cooperative.example/mobilebanking/api/v2/fetchMyAccountList", data_).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if (response.body() != null) {
                    // The status is compared as a plain string; only "success" fills the lists,
                    // and any other status shows the server's message.
                    if (response.body().getStatus().equals("success")) {
                        CityExpressSendActivity.this.mProgressDialog.dismiss();
                        // Entries are appended without clearing the lists, so this expects to run
                        // once per activity instance, as onCreate arranges.
                        for (DepositAccountListModel.Data data : response.body().getData()) {
                            accNumberList.add(data.getAccountNumber());
                            accessCodeList.add(data.getAccessCode());
                        }
                        setSpinnerData();
                    } else {
                        CityExpressSendActivity.this.mProgressDialog.dismiss();
                        new CustomToastNew(CityExpressSendActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    // A null body and a failed call both end in the same network message, with the
                    // dialog dismissed.
                    CityExpressSendActivity.this.mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                CityExpressSendActivity.this.mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Binds the account numbers to the account spinner and keeps the account and access code at
     * the chosen position.
     */
    private void setSpinnerData() {

        // The loop does the same work on every pass, so the result is one adapter over the whole
        // list; with an empty list no adapter is set.
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, accNumberList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.acNoSpinner.setAdapter(adapter);
            binding.acNoSpinner.setSelected(true);
            // Selecting position 0 makes the spinner report the first item once it is laid out, so
            // the listener set below fills source_ac_no and access_code without a tap.
            binding.acNoSpinner.setSelection(0);
        }

        binding.acNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both lists are indexed by the same position, which relies on them having the
                // same length and order.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads the purposes of remittance for service_provider 8 and passes them to the purpose
     * spinner.
     */
    private void getPurposeOfRemit() {

        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same JWT and three-fold Base64 encoding as the account request, with the decoded form
        // used only for logging.
        String toJWT = AppFunction.encodeToJWT(jsonObject);
        String data = AppFunction.base64EncodeNtimes(toJWT, 3);
        Log.d("purposeOfRemitEncoded", data);
        String base64decode = AppFunction.base64DecodeNtimes(data, 3);
        String decodedJWT = AppFunction.decodeToJWT(base64decode);
        Log.d("purposeOfRemitDecoded", decodedJWT);

        RestClient.getClient().getCityExpressPurposeOfRemit("https://cooperative.example/mobilebanking/cityexpress/api/v1/ay123opZ2V0UmVtaXR0YW5jZQ==", data).enqueue(new Callback<CityExpressPurposeOfRemitResponse>() {
            @Override
            public void onResponse(Response<CityExpressPurposeOfRemitResponse> response) {

                if (response.body() != null) {
                    // Here the dialog is dismissed before the status check, so both the success
                    // and the error branch leave it hidden.
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        Log.d("purposeOfRemit", new Gson().toJson(response.body()));
                        setPurposeOfRemit(response.body().getData());
                    } else {
                        new CustomToastNew(CityExpressSendActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * The adapter shows each item through its toString, and the listener stores the chosen item's
     * value as purpose_of_remit_id for the send request.
     */
    private void setPurposeOfRemit(List<CityExpressPurposeOfRemitDataItem> data) {

        // Same one-adapter effect as the account loop; an empty list leaves the purpose spinner
        // without an adapter.
        for (int i = 0; i < data.size(); i++) {
            ArrayAdapter<CityExpressPurposeOfRemitDataItem> adapter = new ArrayAdapter<CityExpressPurposeOfRemitDataItem>(this, R.layout.spinner_item_layout, data);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.purposeOfRemitSpinner.setAdapter(adapter);
            binding.purposeOfRemitSpinner.setSelected(true);
            binding.purposeOfRemitSpinner.setSelection(0);
        }

        binding.purposeOfRemitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                purpose_of_remit_id = data.get(position).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the payout agent spinner. This runs from onStart until the agents have loaded, and
     * selects the first agent.
     */
    private void getAgentList() {

        // The request body matches the purpose request: cooperative id, mobile, imei and
        // service_provider 8.
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String toJWT = AppFunction.encodeToJWT(jsonObject);
        String data = AppFunction.base64EncodeNtimes(toJWT, 3);
        Log.d("districtListEncoded", data);
        String base64decode = AppFunction.base64DecodeNtimes(data, 3);
        String decodedJWT = AppFunction.decodeToJWT(base64decode);
        Log.d("districtListDecoded", decodedJWT);

        RestClient.getClient().getCityExpressAgentList("https://cooperative.example/mobilebanking/cityexpress/api/v1/ay123opZmV0Y2hBZ2VudExpc3Q=", data).enqueue(new Callback<CityExpressAgentListResponse>() {
            @Override
            public void onResponse(Response<CityExpressAgentListResponse> response) {

                if (response.body() != null) {
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        Log.d("agent_list", new Gson().toJson(response.body()));
                        // The agent list sits several levels deep in the reply, under data, result
                        // and the location-list result.
                        setAgentSpinnerData(response.body().getData().getResult().getGetLocationListResult().getReturnLOCATIONLIST());
                    } else {
                        new CustomToastNew(CityExpressSendActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Binds the agents to the spinner that the layout names district; each entry supplies the id,
     * name and location that the later steps use.
     */
    private void setAgentSpinnerData(List<ReturnLOCATIONLISTItem> agentSpinnerData) {

        for (int i = 0; i < agentSpinnerData.size(); i++) {
            ArrayAdapter<ReturnLOCATIONLISTItem> adapter = new ArrayAdapter<ReturnLOCATIONLISTItem>(this, R.layout.spinner_item_layout, agentSpinnerData);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            // Setting an adapter here is what stops onStart from loading again; an empty reply
            // sets none, so the next start loads the agents once more.
            binding.districtSpinner.setAdapter(adapter);
            binding.districtSpinner.setSelected(true);
            binding.districtSpinner.setSelection(0);
        }

        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                agent_name = agentSpinnerData.get(position).getAgentName();
                // The location id, not the agent name, is what the charge and send requests send
                // as payoutLocation.
                agent_id = agentSpinnerData.get(position).getLocationID();
                location_name = agentSpinnerData.get(position).getLocationName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Asks for the charge on the typed amount at the chosen agent; on success it keeps the whole
     * reply and opens the confirmation dialog.
     */
    private void fetchServiceCharge() {

        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("amount", binding.amountEdt.getText().toString().trim());
            jsonObject.put("service_provider", 8);
            // org.json removes a key whose value is null, so payoutDistrict and sendlocation are
            // left out of the body, and payoutLocation is left out too while agent_id is null.
            jsonObject.put("payoutDistrict", null);
            jsonObject.put("sendlocation", null);
            jsonObject.put("payoutLocation", agent_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String toJWT = AppFunction.encodeToJWT(jsonObject);
        String data = AppFunction.base64EncodeNtimes(toJWT, 3);
        Log.d("serviceChargeEncoded", data);
        String base64decode = AppFunction.base64DecodeNtimes(data, 3);
        String decodedJWT = AppFunction.decodeToJWT(base64decode);
        Log.d("serviceChargeDecoded", decodedJWT);

        RestClient.getClient().fetchServiceChargeCityExpressRemit("https://cooperative.example/mobilebanking/cityexpress/api/v1/ay123opZmV0Y2hDaGFyZ2VEZXRhaWxz", data).enqueue(new Callback<CityExpressServiceChargeResponse>() {
            @Override
            public void onResponse(Response<CityExpressServiceChargeResponse> response) {

                if (response.body() != null) {
                    Log.d("remit_service_charge", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        // Stored before the dialog opens, because showConfirmationDialog reads the
                        // charge and collect amount from this field.
                        cityExpressServiceChargeResponse = response.body();
                        showConfirmationDialog();
                    } else {
                        new CustomToastNew(CityExpressSendActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the rows the user checks before paying, in order: payout location, sender, account,
     * receiver, amount, charge and total.
     */
    private void showConfirmationDialog() {
        ArrayList<BaseSlipModel> confirmationList = new ArrayList<>();
        confirmationList.add(new BaseSlipModel(getString(R.string.payout_location), agent_name + " " + location_name));
        confirmationList.add(new BaseSlipModel(getString(R.string.sender), registerReturn.getUsername().toUpperCase()));
        confirmationList.add(new BaseSlipModel(getString(R.string.account_number), source_ac_no));
        confirmationList.add(new BaseSlipModel(getString(R.string.receiver), binding.receiverNameEdt.getText().toString()));
        // Math.abs drops any sign before formatting, so "-250" shows as 250.00; text that is not a
        // number makes parseDouble throw.
        confirmationList.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString())))));
        // Charge and total arrive from the server as strings and go through the same parse and
        // format; the total is the server's collect amount, not a sum made here.
        confirmationList.add(new BaseSlipModel(getString(R.string.service_charge_rs), formatDecimal(Math.abs(Double.parseDouble(cityExpressServiceChargeResponse.getData().getResult().getGetServiceChargeResult().getSERVICECHARGE())))));
        confirmationList.add(new BaseSlipModel(getString(R.string.total_paying_amount_rs), formatDecimal(Math.abs(Double.parseDouble(cityExpressServiceChargeResponse.getData().getResult().getGetServiceChargeResult().getCOLLECTAMOUNT())))));
        // The dialog gets this activity as its okay callback, which leads to confirm() and the PIN
        // dialog.
        baseConfirmationDialog = new BaseConfirmationDialog(this, confirmationList);
        baseConfirmationDialog.show(getSupportFragmentManager(), baseConfirmationDialog.getTag());
    }

    /**
     * Sends the transfer with the chosen account, agent and purpose, the sender details from
     * registerReturn, the receiver fields and the PIN; a success reply opens the success dialog.
     */
    private void processRemitRequest(String pin) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", 8);
            jsonObject.put("source_ac", source_ac_no);
            // The amount is read again from the field at send time rather than taken from the
            // charge reply.
            jsonObject.put("amount", binding.amountEdt.getText().toString().trim());
            jsonObject.put("payoutDistrict", null);
            jsonObject.put("payoutLocation", agent_id);
            // Sender name and mobile come from the stored user info, not from the form.
            jsonObject.put("senderName", registerReturn.getUsername().toUpperCase().trim());
            jsonObject.put("senderMobile", registerReturn.getMobile().trim());
            jsonObject.put("purposeOfRemittance", purpose_of_remit_id);
            jsonObject.put("receiverName", binding.receiverNameEdt.getText().toString().trim());
            jsonObject.put("receiverMobile", binding.mobileNumReceiverEdt.getText().toString().trim());
            jsonObject.put("receiverAddress", binding.addressReceiverEdt.getText().toString().trim());
            jsonObject.put("remarks", binding.remarksEdt.getText().toString().trim());
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String toJWT = AppFunction.encodeToJWT(jsonObject);
        // The payload carries the PIN, so it is not logged
        String data = AppFunction.base64EncodeNtimes(toJWT, 3);

        RestClient.getClient().processRemitSendMoneyRequest("https://cooperative.example/mobilebanking/cityexpress/api/v1/ay123opc2VuZFRyYW5zYWN0aW9u", data).enqueue(new Callback<SendMoneyResponse>() {
            @Override
            public void onResponse(Response<SendMoneyResponse> response) {

                if (response.body() != null) {
                    Log.d("sendMoney", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        // The reply's data carries the service charge, collect amount and PIN
                        // number that the success dialog shows.
                        showSuccessDialog(response.body().getData());
                    } else {
                        new CustomToastNew(CityExpressSendActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds a full-width dialog from the success layout, fills it from the form and the send
     * reply, and ends the activity from each of its three actions.
     */
    private void showSuccessDialog(Data data) {
        Dialog dialog = new Dialog(CityExpressSendActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remittance_success_dialog);
        // Not cancelable, so back and outside taps do nothing; the user must pick skip, close or
        // view slip, and each one finishes the activity.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp;
        // The transparent window background lets the layout's own shape show; the width and height
        // set below make the dialog span the screen width.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        ImageView closeBtn = dialog.findViewById(R.id.remit_success_dialog_close_btn);
        TextView skipTv = dialog.findViewById(R.id.remit_success_dialog_skip);
        TextView districtTv = dialog.findViewById(R.id.district);
        TextView districtLabelTv = dialog.findViewById(R.id.district_tv);
        TextView receiverTv = dialog.findViewById(R.id.receiver);
        TextView amountTv = dialog.findViewById(R.id.transaction_amount);
        TextView serviceChargeTv = dialog.findViewById(R.id.service_charge);
        TextView totalTv = dialog.findViewById(R.id.total_paying_amount);
        TextView pinTv = dialog.findViewById(R.id.pin_number);
        TextView viewSlipTv = dialog.findViewById(R.id.remit_success_dialog_view_slip);

        districtLabelTv.setText(getString(R.string.payout_location));
        districtTv.setText(agent_name + " " + location_name);
        receiverTv.setText(binding.receiverNameEdt.getText().toString());
        // The amount again comes from the form field, while the charge and total below come from
        // the send reply rather than the earlier quote.
        amountTv.setText(formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString()))));
        serviceChargeTv.setText(formatDecimal(Math.abs(Double.parseDouble(data.getSERVICECHARGE()))));
        totalTv.setText(formatDecimal(Math.abs(Double.parseDouble(data.getCOLLECTAMOUNT()))));
        // The PIN number from the reply is shown here and reused as the slip's reference number.
        pinTv.setText(data.getPINNO());

        skipTv.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        viewSlipTv.setOnClickListener(v -> {
            ArrayList<BaseSlipModel> arrayList = new ArrayList<>();
            arrayList.add(new BaseSlipModel(getString(R.string.remittance_type), "CITY EXPRESS"));
            // String.valueOf turns the PIN number into text for the slip row.
            arrayList.add(new BaseSlipModel(getString(R.string.reference_no), String.valueOf(data.getPINNO())));
            arrayList.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString())))));
            // The charge row already holds the formatted charge, grouping commas and all.
            arrayList.add(new BaseSlipModel(getString(R.string.service_charge_rs), serviceChargeTv.getText().toString()));
            arrayList.add(new BaseSlipModel(getString(R.string.source_account_number), source_ac_no));
            arrayList.add(new BaseSlipModel(getString(R.string.receiver), binding.receiverNameEdt.getText().toString()));
            arrayList.add(new BaseSlipModel(getString(R.string.receiver_mobile_number), binding.mobileNumReceiverEdt.getText().toString()));
            arrayList.add(new BaseSlipModel(getString(R.string.remarks), binding.remarksEdt.getText().toString()));

            // The rows travel as a Gson JSON string under array_list, with the toolbar and slip
            // titles as separate extras.
            Intent intent = new Intent(CityExpressSendActivity.this, BaseSlipActivity.class);
            intent.putExtra("toolbar_title", getString(R.string.remittance));
            intent.putExtra("slip_title_text", getString(R.string.remittance_send_money_receipt));
            intent.putExtra("array_list", new Gson().toJson(arrayList));
            // NEW_TASK with CLEAR_TOP means that if the slip activity is already in the task, the
            // activities above it are cleared before it is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing here means back from the slip does not return to the filled form.
            finish();
        });
        dialog.show();
    }

    /*
     * General Function
     * */

    private boolean amountValidated() {
        // Only emptiness is checked; the number format is left to the later parseDouble calls.
        boolean isValid = true;
        if (TextUtils.isEmpty(binding.amountEdt.getText().toString())) {
            binding.amountEdt.setError(getString(R.string.please_enter_amount));
            isValid = false;
        }
        return isValid;
    }

    private boolean dataValidated() {
        // All four receiver fields are checked without stopping at the first failure, so every
        // empty field shows its error at once.
        boolean isValid = true;
        if (TextUtils.isEmpty(binding.receiverNameEdt.getText().toString())) {
            binding.receiverNameEdt.setError(getString(R.string.this_field_is_required));
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.mobileNumReceiverEdt.getText().toString())) {
            binding.mobileNumReceiverEdt.setError(getString(R.string.this_field_is_required));
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.addressReceiverEdt.getText().toString())) {
            binding.addressReceiverEdt.setError(getString(R.string.this_field_is_required));
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.remarksEdt.getText().toString())) {
            binding.remarksEdt.setError(getString(R.string.this_field_is_required));
            isValid = false;
        }
        return isValid;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The agents load on the first start, and again on a later one only if they did not load,
        // so a return to this screen keeps the chosen agent.
        if (binding.districtSpinner.getAdapter() == null) {
            getAgentList();
        }
    }

    /**
     * DecimalFormat uses only the last grouping interval, here three digits, so 1234567.5 formats
     * as 1,234,567.50 and 1500 as 1,500.00; two decimals always show, rounded half-even.
     */
    public String formatDecimal(double value) {
        return new DecimalFormat("#,##,##,##,##,##0.00").format(value);
    }

    /*
     * Pin Fragment
     * */

    @Override
    public void confirm() {
        // Called by the confirmation dialog's okay button; its only effect is opening the PIN
        // dialog.
        showPinDialog();
    }

    private void showPinDialog() {
        // The fragment gets this activity as its callback and reports the entered PIN to
        // onPinEntered.
        PinOnlyFragment pinFragment = new PinOnlyFragment(this);
        pinFragment.show(getSupportFragmentManager(), "city_express");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN shows a toast and sends nothing; any PIN of one or more characters goes to
        // processRemitRequest.
        if (pin.length() < 1) {
            new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Please fill all fields");
        } else {
            processRemitRequest(pin);
        }
    }
}
