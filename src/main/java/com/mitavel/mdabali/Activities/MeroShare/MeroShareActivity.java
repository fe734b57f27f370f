/*
 * Drives a MeroShare/Demat renewal payment screen in three network steps, each posting a JSON
 * payload that is JWT-encoded and then base64-encoded three times. On start it loads the
 * depository participant list into a spinner. Proceed sends the user id, chosen participant and
 * payment type, and on success shows the name, expiry date and per-year amounts, then locks those
 * inputs. Done opens a confirmation slip, its okay step opens a PIN dialog, and the entered PIN
 * and access code trigger the payment call. The spinner listeners keep the chosen ids, years and
 * total in fields that the later requests read.
 */
package com.mitavel.mdabali.Activities.MeroShare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse.MeroShareDpResponse;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse.MeroShareDetailsResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NewFormatterUtils;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityMeroShareBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class MeroShareActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, BaseConfirmationDialog.OkayBtnInterface {
    /**
     * View binding inflated in onCreate; every method here reads and writes the screen through it,
     * so it must exist before any of them runs.
     */
    ActivityMeroShareBinding binding;
    /**
     * selectedPaymentType is the verbatim label chosen in the payment type spinner. imei holds the
     * value from TelephonyInfo.getImsiSIM1() and is sent as "IMEI" in the details and payment
     * requests.
     */
    String selectedPaymentType, imei;
    /**
     * dp_id is the id of the participant selected in the first spinner; numOf_yrs is the year
     * count of the statement row selected in the years spinner. Both are written only by those
     * spinners' listeners and are sent later as "depositoryid" and "numberOfYears".
     */
    int dp_id, numOf_yrs;
    /**
     * Last successful details response; the payment step reads its gateway id from here.
     */
    MeroShareDetailsResponse meroShareDetailsResponse;
    Gson gson;
    TransparentProgressDialog progressDialog;
    BaseConfirmationDialog baseConfirmationDialog;
    /**
     * Demat amount plus MeroShare amount of the selected statement row, kept in sync with
     * totalAmountText.
     */
    double total_amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before the dialog and spinners are set up, because every helper
        // below reaches the views through it.
        super.onCreate(savedInstanceState);
        binding = ActivityMeroShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before fetchDepositoryParticipantsList, which shows this dialog at once.
        progressDialog = new TransparentProgressDialog(this);
        gson = new Gson();
        setupPaymentTypeSpinner();
        fetchDepositoryParticipantsList();
        proceedBtnClick();
        // Read only after the listeners are registered, but before any click can fire, so Proceed
        // and the payment step always see it set.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        binding.meroShareBackBtn.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Registers the Proceed click handler. A blank user id shows an error and sends nothing;
     * otherwise it posts the details request and, on success, swaps the Proceed button for the
     * details panel.
     */
    private void proceedBtnClick() {
        binding.meroshareActivityProceedBtn.setOnClickListener(view -> {
            if (!TextUtils.isEmpty((binding.meroshareActivityUserIdEdit.getText().toString()))) {
                progressDialog.show();
                JSONObject user_det = new JSONObject();
                try {
                    user_det.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                    // The mobile number is parsed out of the stored user info JSON on every
                    // request rather than cached.
                    user_det.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                    user_det.put("IMEI", imei);
                    user_det.put("service", "MEROSHARE");
                    user_det.put("userid", binding.meroshareActivityUserIdEdit.getText().toString().trim());
                    // dp_id and selectedPaymentType hold whatever the two spinners last reported.
                    user_det.put("depositoryid", dp_id);
                    user_det.put("paymenttype", selectedPaymentType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // request body: JWT of the payload, base64-encoded three times
                String det = AppFunction.encodeToJWT(user_det);
                String det_encoded = AppFunction.base64EncodeNtimes(det, 3);

                RestClient.getClient().getMeroShareDetailsResponse("https://cooperative.example/mobilebanking/api/v2/getMeroSharePaymentDetails", det_encoded).enqueue(new Callback<MeroShareDetailsResponse>() {
                    @Override
                    public void onResponse(Response<MeroShareDetailsResponse> response) {
                        // A null body covers both non-2xx replies and bodies that could not be
                        // converted; either way the user sees the generic network error.
                        if (response.body() != null) {
                            progressDialog.dismiss();
                            // Exact, case-sensitive match on "success"; the payment callback below
                            // uses equalsIgnoreCase instead.
                            if (response.body().getStatus().equals("success")) {
                                meroShareDetailsResponse = response.body();
                                // Locking the participant, payment type and user id fields keeps
                                // the details shown consistent with the values the payment request
                                // will later send.
                                binding.meroshareActivityProceedBtn.setVisibility(View.GONE);
                                binding.meroshareActivityMeroshareDetails.setVisibility(View.VISIBLE);
                                binding.meroshareActivityDepositoryParticipantsSpinner.setEnabled(false);
                                binding.meroshareActivityPaymentTypeSpinner.setEnabled(false);
                                binding.meroshareActivityUserIdEdit.setEnabled(false);
                                binding.meroshareDpNameText.setText(response.body().getData().getData().getDepositoryParticipantName());
                                binding.dematExpDateText.setText(response.body().getData().getData().getDematExpiredDate());
                                // Both expiry labels are filled from getDematExpiredDate.
                                binding.meroshareExpDateText.setText(response.body().getData().getData().getDematExpiredDate());
                                binding.meroshareActivityUserNameText.setText(response.body().getData().getData().getName());
                                //number of years spinner
                                ArrayAdapter adapter = new ArrayAdapter<>(MeroShareActivity.this, R.layout.spinner_item_layout, response.body().getData().getData().getStatements());
                                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                binding.numberOfYearsSpinner.setAdapter(adapter);
                                // setSelected only sets the view's selected state; the first
                                // statement row is chosen by setSelection(0).
                                binding.numberOfYearsSpinner.setSelected(true);
                                binding.numberOfYearsSpinner.setSelection(0);
                                binding.numberOfYearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Position i indexes the same statements list the adapter
                                        // displays, so spinner rows and list entries line up one
                                        // to one. Each selection recomputes the amounts, e.g.
                                        // demat 500.0 and MeroShare 1000.0 give total_amount
                                        // 1500.0, shown as "1500.0".
                                        numOf_yrs=response.body().getData().getData().getStatements().get(i).getNumberOfYears();
                                        binding.dematAmountText.setText(String.valueOf(response.body().getData().getData().getStatements().get(i).getDematAmount()));
                                        binding.meroshareAmountText.setText(String.valueOf(response.body().getData().getData().getStatements().get(i).getMeroshareAmount()));
                                        total_amount =response.body().getData().getData().getStatements().get(i).getDematAmount()+response.body().getData().getData().getStatements().get(i).getMeroshareAmount();
                                        binding.totalAmountText.setText(String.valueOf(total_amount));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }


                                });

                                // Done and Cancel get their listeners only after a successful
                                // details reply. Before that they have no click handlers, so the
                                // confirmation and payment steps cannot start without
                                // meroShareDetailsResponse.
                                doneBtnClick();
                                cancelBtnClick();
                            } else {
                                new CustomToastNew(MeroShareActivity.this).showErrorToast(response.body().getMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            new CustomToastNew(MeroShareActivity.this).showErrorToast("Server/Network Issue");
                        }
                    }

                    // Returns the screen to its input state. It hides the details panel and
                    // re-enables the three inputs, so the next Proceed fetches details again and
                    // re-binds the years spinner.
                    private void cancelBtnClick() {
                        binding.meroshareActivityCancelBtn.setOnClickListener(view -> {
                            binding.meroshareActivityProceedBtn.setVisibility(View.VISIBLE);
                            binding.meroshareActivityMeroshareDetails.setVisibility(View.GONE);
                            binding.meroshareActivityDepositoryParticipantsSpinner.setEnabled(true);
                            binding.meroshareActivityPaymentTypeSpinner.setEnabled(true);
                            binding.meroshareActivityUserIdEdit.setEnabled(true);
                        });
                    }

                    // Done only opens the confirmation slip; the payment request is sent later,
                    // from onPinEntered.
                    private void doneBtnClick() {
                        binding.meroshareActivityDoneBtn.setOnClickListener(view -> {
                            showConfirmationDialog();
                        });
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(MeroShareActivity.this).showErrorToast("Server/Network Issue");

                    }
                });

            } else {
                new CustomToastNew(this).showErrorToast("Please enter User Id");

            }
        });

    }

    /**
     * Builds the rows of the confirmation slip from what is currently on screen. Spinner rows use
     * each selected item's toString, and the total is parsed back from its label.
     */
    private void showConfirmationDialog() {
        ArrayList<BaseSlipModel> baseSlipModelList = new ArrayList<>();
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.depository_participant_name), binding.meroshareActivityDepositoryParticipantsSpinner.getSelectedItem().toString()));
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.payment_type), binding.meroshareActivityPaymentTypeSpinner.getSelectedItem().toString()));
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.user_id), binding.meroshareActivityUserIdEdit.getText().toString()));
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.name), binding.meroshareActivityUserNameText.getText().toString()));
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.no_of_years), binding.numberOfYearsSpinner.getSelectedItem().toString()));
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.demat_exp_date), binding.dematExpDateText.getText().toString()));
        // totalAmountText was written with String.valueOf(double), so parseDouble reads it back;
        // the absolute value is formatted for display only, and the payment request sends the raw
        // label text.
        baseSlipModelList.add(new BaseSlipModel(getString(R.string.total_paying_amount_rs), NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(binding.totalAmountText.getText().toString())))));
        // The dialog gets this activity as its OkayBtnInterface, which routes the okay action to
        // confirm() below.
        baseConfirmationDialog= new BaseConfirmationDialog(this, baseSlipModelList);
        baseConfirmationDialog.show(getSupportFragmentManager(), baseConfirmationDialog.getTag());
    }

    /**
     * Fills the payment type spinner with three fixed labels. The selected label itself, not its
     * index, becomes selectedPaymentType.
     */
    private void setupPaymentTypeSpinner() {
        ArrayList<String>paymentTypeList = new ArrayList<>();
        paymentTypeList.add("MeroShare");
        paymentTypeList.add("Demat");
        paymentTypeList.add("Both");
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, paymentTypeList);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        binding.meroshareActivityPaymentTypeSpinner.setAdapter(adapter);
        binding.meroshareActivityPaymentTypeSpinner.setSelected(true);
        binding.meroshareActivityPaymentTypeSpinner.setSelection(0);
        // This listener is the only place selectedPaymentType is written.
        binding.meroshareActivityPaymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedPaymentType = paymentTypeList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the depository participant list for the first spinner. The payload has only
     * cooperative id, mobile and service, with no IMEI or user id.
     */
    private void fetchDepositoryParticipantsList() {
        progressDialog.show();
        JSONObject user_det = new JSONObject();
        try {
            user_det.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            user_det.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            user_det.put("service", "MEROSHARE");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String det = AppFunction.encodeToJWT(user_det);
        // Same encoding chain as the other two requests: JWT, then base64 applied three times.
        String depositDataEncoded = AppFunction.base64EncodeNtimes(det, 3);
        Log.d("depositDataEncoded", depositDataEncoded);
        String depositDataDecoded = AppFunction.base64DecodeNtimes(depositDataEncoded, 3);
        String decoded_data = AppFunction.decodeToJWT(depositDataDecoded);
        Log.d("decoded_data", decoded_data);
        RestClient.getClient().getMeroShareDpResponse("https://cooperative.example/mobilebanking/api/v2/getMeroShareDematCounter", depositDataEncoded).enqueue(new Callback<MeroShareDpResponse>() {
            @Override
            public void onResponse(Response<MeroShareDpResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        progressDialog.dismiss();
                        // Each participant object is handed to the adapter as is, so each spinner
                        // row shows that object's toString.
                        ArrayAdapter adapter = new ArrayAdapter<>(MeroShareActivity.this, R.layout.spinner_item_layout, response.body().getData().getData().getDepositoryParticipants());
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setAdapter(adapter);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setSelected(true);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setSelection(0);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Reads the id from the response list by spinner position; it is
                                // the only write to dp_id.
                                dp_id = response.body().getData().getData().getDepositoryParticipants().get(i).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // The progress dialog is dismissed in every branch, because it was shown
                        // before the request was sent.
                        progressDialog.dismiss();
                        new CustomToastNew(MeroShareActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(MeroShareActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(MeroShareActivity.this).showErrorToast("Server/Network Issue");

            }
        });
    }

    /**
     * Okay action of the confirmation slip; it moves on to the PIN step.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }

    /**
     * The fragment is given this activity as its PinDialogCallback, so the entered values come
     * back through onPinEntered.
     */
    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "meroshareActivity");
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String selectedAccNum) {
        // An empty PIN or an empty access code stops here with the same message; only when both
        // are non-empty is the payment sent.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");

        } else if (accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {

            PayMeroShare(pin, accessCode);
        }
    }

    /**
     * Sends the payment. Amount fields come from the on-screen labels, and ids, years and payment
     * type come from the spinner-fed fields. The gateway id comes from meroShareDetailsResponse,
     * which is set before the Done button can lead here.
     */
    private void PayMeroShare(String pin_to_pass, String accessCode) {
        progressDialog.show();
        JSONObject user_det = new JSONObject();
        try {
            user_det.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));

            user_det.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            user_det.put("IMEI", imei);
            user_det.put("access_code", accessCode);
            user_det.put("service", "MEROSHARE");
            user_det.put("pin", pin_to_pass);
            // Sent as the unformatted label text, e.g. "1500.0", not the formatted value shown in
            // the slip.
            user_det.put("amount", binding.totalAmountText.getText().toString());
            user_det.put("gateway_id", meroShareDetailsResponse.getGatewayId());
            user_det.put("depositoryid", dp_id);
            user_det.put("userid", binding.meroshareActivityUserIdEdit.getText().toString().trim());
            user_det.put("numberOfYears", numOf_yrs);
            user_det.put("meroshareamount", binding.meroshareAmountText.getText().toString());
            user_det.put("dematamount", binding.dematAmountText.getText().toString());
            user_det.put("paymenttype", selectedPaymentType);
            user_det.put("dp_name", binding.meroshareDpNameText.getText().toString());
            user_det.put("customerName", binding.meroshareActivityUserNameText.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String det = AppFunction.encodeToJWT(user_det);
        String depositDataEncoded = AppFunction.base64EncodeNtimes(det, 3);
        String depositDataDecoded = AppFunction.base64DecodeNtimes(depositDataEncoded, 3);
        String decoded_data = AppFunction.decodeToJWT(depositDataDecoded);

        RestClient.getClient().getMeroSharePaymentResponse("https://cooperative.example/mobilebanking/api/v2/getMeroshareDematPayment", depositDataEncoded).enqueue(new Callback<com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response>() {
            @Override
            public void onResponse(Response<com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response> response) {
                // Dismissed before branching, so every outcome of a completed call, including a
                // null body, clears the dialog.
                progressDialog.dismiss();
                if (response.body()!= null) {
                    // Unlike the details call, the status match here ignores case.
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                    {
                        openSuccessDialog(response.body());
                    }
                    else
                    {
                        new CustomToastNew(MeroShareActivity.this).showErrorToast(response.body().getMessage());
                    }
                }
                else
                {
                    new CustomToastNew(MeroShareActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(MeroShareActivity.this).showErrorToast("Server/Network Issue");

            }
        });
    }

    /**
     * Shows the server's message. Pressing Okay ends this activity and starts it again with the
     * same intent, which resets every field and view to a fresh state.
     */
    private void openSuccessDialog(com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response body) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(body.getMessage());
        // Dismissing the dialog without pressing Okay leaves the screen as it is, without the
        // restart.
        dialog.setCancelable(true);
        dialog.setPositiveButton(
                "Okay",
                (dialogInterface, id) -> {
                    dialogInterface.cancel();
                    // finish() is called before the new instance is started with the same intent,
                    // so the completed screen is replaced rather than stacked under it.
                    finish();
                    startActivity(getIntent());
                });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
}
