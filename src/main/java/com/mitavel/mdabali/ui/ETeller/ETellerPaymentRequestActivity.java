/*
 * Collects a payment request from a form, confirms the user's PIN, then submits the request and
 * shows and stores the payment code that comes back. A submit tap runs field validation and opens
 * a PIN dialog, and the entered PIN goes to a validation endpoint. Only a success status there
 * leads to fetching an access token, which is kept in the token field and then sent as a bearer
 * header with the payment request. A successful result is saved through the store-code view model
 * with a computed expiry date. It is then shown in a dialog that can copy the code, open a slip
 * screen, or restart the form, while one shared progress dialog is shown and dismissed around each
 * network step.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;
import com.mitavel.mdabali.ui.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.ui.ETeller.Model.PaymentRequestModel;
import com.mitavel.mdabali.ui.ETeller.Model.PaymentRequestResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.ui.ETeller.Slip.ETellerPaymentRequestSlipActivity;
import com.mitavel.mdabali.ui.ETeller.ViewModel.StoreCodeViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the callback for both the account-number dialog (passData) and the PIN dialog
 * (onPinEntered), so results from those dialogs come back into this activity.
 */
public class ETellerPaymentRequestActivity extends BaseActivity implements AccountNumberDialog.AccountNumberCallback, PinOnlyFragment.PinDialogCallback {

    /**
     * Host for the token and payment-request calls; it is set in onCreate and must be set before
     * getToken or sendPaymentRequest build their URLs.
     */
    String baseUrlForETeller;
    @BindView(R.id.account_num_edt)
    EditText mAccNumEdt;
    @BindView(R.id.beneficiary_name_edt)
    EditText mBeneficiaryNameEdt;
    @BindView(R.id.beneficiary_mobile_num_edt)
    EditText mBeneficiaryMobileNumEdt;
    @BindView(R.id.instruction_edt)
    EditText mInstructionEdt;
    @BindView(R.id.expiry_days_edt)
    EditText mExpiryDaysEdt;
    @BindView(R.id.amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.description_edt)
    EditText mDescriptionEdt;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.history_icon)
    ImageView mHistoryIcon;
    @BindView(R.id.payment_code_bottom_card)
    MaterialCardView mCodeBottomCard;
    @BindView(R.id.e_teller_back_btn)
    LinearLayout mBackBtn;

    PaymentCodeBottomSheet paymentCodeBottomSheet;

    /**
     * User record parsed from saved preferences in onCreate; its customer code goes into each
     * payment request.
     */
    RegisterReturn registerReturn;
    TransparentProgressDialog progressDialog;
    /**
     * token holds the bearer access token from getToken and is read by sendPaymentRequest, so it
     * is meaningful only after getToken succeeds; imei holds the SIM value read in onCreate and is
     * sent with each PIN check.
     */
    String token, imei;
    private StoreCodeViewModel storeCodeViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_payment_request);

        ButterKnife.bind(this);

        storeCodeViewModel = ViewModelProviders.of(this).get(StoreCodeViewModel.class);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Cooperative ID 715 gets its own host; every other ID falls through to the default host.
        switch (getResources().getString(R.string.COOPERATIVE_ID)) {
            case "715":
                baseUrlForETeller = "http://203.0.113.20:8021/";
                break;
            default:
                baseUrlForETeller = "http://203.0.113.10:29111/";
                break;
        }

        progressDialog = new TransparentProgressDialog(this);
        // Read once here and reused for every PIN verification from this screen.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        mBackBtn.setOnClickListener(v -> onBackPressed());

        // Tapping opens the account picker; the chosen number comes back through passData.
        mAccNumEdt.setOnClickListener(v -> new AccountNumberDialog(this).show(getSupportFragmentManager(), "e_teller"));

        mAmountEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String amount = mAmountEdt.getText().toString();
                // Normalises to two decimals with half-up rounding when focus leaves, e.g. 12.345
                // becomes 12.35 and 5 becomes 5.00; an empty field or a lone dot becomes 0.00,
                // which dataValidated then rejects.
                String value = TextUtils.isEmpty(amount) || amount.equals(".") ? "0.00" : new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
                mAmountEdt.setText(value);
            }
        });


        mSubmitBtn.setOnClickListener(v -> {
            // The PIN dialog opens only when every required field passes; the network steps start
            // from the PIN callback, not here.
            if (dataValidated()) {
                showPinDialog();
            }
        });

        mHistoryIcon.setOnClickListener(v -> {
            startActivity(new Intent(this, ETellerPaymentRequestHistoryActivity.class));
        });

        mCodeBottomCard.setOnClickListener(v -> {
            paymentCodeBottomSheet = new PaymentCodeBottomSheet();
            paymentCodeBottomSheet.show(getSupportFragmentManager(), paymentCodeBottomSheet.getTag());
        });
    }

    private void showPinDialog() {
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getSupportFragmentManager(), "e-teller-payment");
    }


    /**
     * First network step after the PIN check: requests an access token with the OAuth password
     * grant, and on a non-null body stores it and moves straight to sendPaymentRequest. A null
     * body or a failure ends the chain with an error toast.
     */
    private void getToken() {
        progressDialog.show();
        String tokenUrl = baseUrlForETeller + "token";
        RestClient.RetroApiInterface apiInterface = RestClient.getClient();

        apiInterface.getETellerToken(tokenUrl, "admin", "YOUR_PASSWORD", "password").enqueue(new retrofit.Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {

                if (response.body() != null) {
                    // Dismissed before sendPaymentRequest, which shows the same dialog again for
                    // its own call.
                    progressDialog.dismiss();
                    token = response.body().getAccessToken();
                    sendPaymentRequest();

                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }


    /**
     * Builds the client alias and the request model from the current form values and posts both as
     * multipart JSON parts with the bearer token. It uses its own Retrofit instance on
     * baseUrlForETeller instead of the shared RestClient client.
     */
    private void sendPaymentRequest() {
        progressDialog.show();

        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias(getResources().getString(R.string.COOPERATIVE_ID));
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));

        PaymentRequestModel paymentRequestModel = new PaymentRequestModel();
        paymentRequestModel.setAccountNo(mAccNumEdt.getText().toString());
        paymentRequestModel.setBeneficiaryName(mBeneficiaryNameEdt.getText().toString());
        paymentRequestModel.setBeneficiaryMobileNo(mBeneficiaryMobileNumEdt.getText().toString());
        paymentRequestModel.setInstructionDuringPayment(mInstructionEdt.getText().toString());
        paymentRequestModel.setValidDays(mExpiryDaysEdt.getText().toString());
        paymentRequestModel.setAmount(mAmountEdt.getText().toString());
        paymentRequestModel.setDescription(mDescriptionEdt.getText().toString());
        // Customer code comes from the user record read in onCreate.
        paymentRequestModel.setCustomerCode(registerReturn.getCustomercode());
        Log.d("paymentRequestModel", new Gson().toJson(paymentRequestModel));

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrlForETeller).addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        RestClient.RetroApiInterface client = retrofit.create(RestClient.RetroApiInterface.class);

        // The try covers building the call; errors from the network itself arrive in onFailure
        // instead.
        try {
            Call<SetupDataResponse> call = client.processPaymentRequest(
                    "Bearer " + token,
                    createPartFromString(new Gson().toJson(clientAliasModel)),
                    createPartFromString(new Gson().toJson(paymentRequestModel))
            );

            call.enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    // A response counts only when its body exists and its data string is
                    // non-empty; otherwise the generic error toast is shown.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                        Log.d("payment_req_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();

                        // The data field is itself a JSON string, so it is parsed a second time to
                        // get the result type, message and code.
                        PaymentRequestResponse paymentRequestResponse = new Gson().fromJson(response.body().getData(), new TypeToken<PaymentRequestResponse>() {
                        }.getType());

                        // Substring match on the result type: a Success result stores and shows
                        // the code, a Failure result shows the server message, and any other type
                        // only closes the progress dialog.
                        if (paymentRequestResponse.getResultType().contains("Success")) {
                            storeCodeToDb(paymentRequestResponse.getData(), paymentRequestModel);
                            showCodeDialog(paymentRequestResponse.getData());
                        } else if (paymentRequestResponse.getResultType().contains("Failure")) {
                            new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast(paymentRequestResponse.getMessage());
                        }

                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("Server/Network Issue");

                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Log.i("ContentValues", "getSetupData: " + e.getLocalizedMessage());
            new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("Server/Network Issue");
        }
    }


    /**
     * Saves the issued code with the request details and an expiry date. The creation time is
     * formatted to minute precision and parsed back, so the calendar starts from that truncated
     * time, and then the valid days are added. For example, a request made at 10:15 AM with 7
     * valid days gets an expiry date seven calendar days later, printed without a time.
     */
    private void storeCodeToDb(String code, PaymentRequestModel model) {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
        String formattedDate = df.format(now);

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(df.parse(formattedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Expects the expiry-days field to hold a whole number of days; Integer.parseInt throws on
        // anything else.
        cal.add(Calendar.DATE, Integer.parseInt(model.getValidDays()));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

        String expiryDate = simpleDateFormat.format(cal.getTime());

        PaymentRequestCodeModel paymentRequestCodeModel = new PaymentRequestCodeModel(
                code,
                model.getBeneficiaryName(),
                model.getBeneficiaryMobileNo(),
                formattedDate,
                model.getAmount(),
                model.getAccountNo(),
                model.getValidDays(),
                expiryDate
        );
        Log.d("paymentRequestCodeModel", new Gson().toJson(paymentRequestCodeModel));

        storeCodeViewModel.insert(paymentRequestCodeModel);
    }


    /**
     * Shows the issued code in a dialog that touching outside does not close, so the user leaves
     * it only through its buttons.
     */
    private void showCodeDialog(String code) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.e_teller_code_dialog, null);

        builder.setView(dialogView);
        TextView doneBtn = dialogView.findViewById(R.id.e_teller_code_okay);
        ImageView closeBtn = dialogView.findViewById(R.id.close_btn);
        TextView codeTv = dialogView.findViewById(R.id.e_teller_code_tv);
        TextView viewSlipBtn = dialogView.findViewById(R.id.e_teller_code_view_slip);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        // The code is shown in bold; tapping the text copies just the raw code to the clipboard.
        codeTv.setText(Html.fromHtml("Your payment code is <b>" + code + "</b>"));

        codeTv.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", code);

            clipboard.setPrimaryClip(clip);
            new CustomToastNew(this).showSuccessToast("Code copied to clipboard");
        });


        // Finishing and relaunching the same intent brings the form back empty for a new request;
        // the close button below does the same.
        doneBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        closeBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        viewSlipBtn.setOnClickListener(v -> {

            // Form values are read from the fields before finish, while the activity still holds
            // them, and the slip screen receives them as extras.
            startActivity(new Intent(this, ETellerPaymentRequestSlipActivity.class)
                    .putExtra("beneficiary_name", mBeneficiaryNameEdt.getText().toString())
                    .putExtra("beneficiary_number", mBeneficiaryMobileNumEdt.getText().toString())
                    .putExtra("account_number", mAccNumEdt.getText().toString())
                    .putExtra("expiry_days", mExpiryDaysEdt.getText().toString())
                    .putExtra("amount", mAmountEdt.getText().toString()));
            finish();

        });

        alertDialog.show();
    }

    /**
     * Checks every field without stopping at the first failure, so each empty one gets its own
     * error mark in one pass.
     */
    private boolean dataValidated() {

        boolean validated = true;

        if (TextUtils.isEmpty(mBeneficiaryNameEdt.getText().toString())) {
            mBeneficiaryNameEdt.setError("This field is required");
            validated = false;
        }
        if (TextUtils.isEmpty(mBeneficiaryMobileNumEdt.getText().toString())) {
            mBeneficiaryMobileNumEdt.setError("This field is required");
            validated = false;
        }
        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountEdt.setError("This field is required");
            validated = false;
        }else if (mAmountEdt.getText().toString().equals("0.00") || mAmountEdt.getText().toString().equals("0")){
            mAmountEdt.setError(getResources().getString(R.string.amount_error));
            validated = false;
        }
        if (TextUtils.isEmpty(mInstructionEdt.getText().toString())) {
            mInstructionEdt.setError("This field is required");
            validated = false;
        }
        if (TextUtils.isEmpty(mExpiryDaysEdt.getText().toString())) {
            mExpiryDaysEdt.setError("This field is required");
            validated = false;
        }
        if (TextUtils.isEmpty(mAccNumEdt.getText().toString())) {
            mAccNumEdt.setError("This field is required");
            validated = false;
        }
        if (TextUtils.isEmpty(mDescriptionEdt.getText().toString())) {
            mDescriptionEdt.setError("This field is required");
            validated = false;
        }

        return validated;
    }


    @Override
    public void passData(String accountNumber, String accountType) {
        mAccNumEdt.setText(accountNumber);
    }

    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Wraps a string as a request body with the multipart/form-data media type; a null string
     * gives a null part.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            return null;
        }

        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }


    /**
     * Builds the PIN-check payload from the cooperative ID, the mobile number in the saved user
     * record, the imei field and the PIN, then encodes it as a JWT and sends it. Only a success
     * status, matched without regard to case, goes on to getToken.
     */
    private void callVerifyPinApi(String pin) {

        progressDialog.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = AppFunction.encodeToJWT(jsonObject);

        // JWT payload is base64-encoded three times before sending
        String finalEncodedString = AppFunction.base64EncodeNtimes(encoded, 3);

        RestClient.RetroApiInterface apiInterface = RestClient.getClient();
        apiInterface.validatePin("https://coop.example/mobilebanking/api/v2/validateAccountPin", finalEncodedString).enqueue(new retrofit.Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                progressDialog.dismiss();
                ValidatePinModel verifyMobilePinModel = response.body();

                // A failed HTTP status, a missing body or a missing status all count as no
                // response, and the chain stops here.
                if (!response.isSuccess() || verifyMobilePinModel == null || verifyMobilePinModel.getStatus() == null) {
                    new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("No response from Server");
                    return;
                }

                if (verifyMobilePinModel.getStatus().equalsIgnoreCase("success")) {
                    getToken();
                } else {
                    new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast(verifyMobilePinModel.getMessage());
                }
            }


            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(ETellerPaymentRequestActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");

        } else {
            callVerifyPinApi(pin);
        }
    }

    /**
     * Formats with two fixed decimals and grouping. DecimalFormat uses only the interval after the
     * last comma, so digits are grouped in threes; for example, 1234567.891 gives 1,234,567.89 in
     * an English locale with the default half-even rounding.
     */
    public String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(number);
    }

}
