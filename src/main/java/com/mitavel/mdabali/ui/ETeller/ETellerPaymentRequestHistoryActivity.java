/*
 * Shows the signed-in customer's payment-request history between two dates. onCreate chooses a
 * base URL from a resource value, decodes the stored user record, attaches the list adapter, seeds
 * the range from seven days ago to today, and wires two date pickers and a filter button. Each
 * load, at start and on every filter tap, first requests an access token and calls
 * fetchTranHistory only if a response body arrives. fetchTranHistory sends the client alias and
 * the date filter as two multipart parts under that bearer token, then hands the parsed records to
 * the adapter. The token, the from-date millis and the shared record list carry state between
 * these steps.
 */
package com.mitavel.mdabali.ui.ETeller;

import static android.content.ContentValues.TAG;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerPaymentHistoryAdapter;
import com.mitavel.mdabali.ui.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerPaymentHistoryRequest;
import com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ETellerPaymentRequestHistoryActivity extends BaseActivity {
    @BindView(R.id.e_teller_history_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.e_teller_payment_req_rv)
    RecyclerView recyclerView;
    @BindView(R.id.from_date_edt)
    EditText mFromDateEdt;
    @BindView(R.id.to_date_edt)
    EditText mToDateEdt;
    @BindView(R.id.filter_btn)
    Button mFilterBtn;
    /**
     * Local-midnight millis of the picked from date; stays 0 until the from picker is used, and is
     * then the lower bound of the to picker.
     */
    long startDate;
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    ETellerPaymentHistoryAdapter eTellerPaymentHistoryAdapter;
    /**
     * Passed to the adapter once; later results reach the adapter through updateData instead of
     * through this list.
     */
    List<ETellerHistoryModel.Data> dataArrayList = new ArrayList<>();
    /**
     * fromDate and toDate only seed the text fields, because requests read the fields directly;
     * token is filled by getToken before each history fetch.
     */
    String fromDate, toDate, token;
    TransparentProgressDialog progressDialog;
    String baseUrlForETeller;
    RegisterReturn registerReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_payment_request_history);
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        progressDialog = new TransparentProgressDialog(this);
        // One cooperative id value gets its own host and every other value falls back to the
        // default host; every request path is appended to this base.
        switch (getResources().getString(R.string.COOPERATIVE_ID)) {
            case "715":
                baseUrlForETeller = "http://203.0.113.10:29111/";
                break;
            default:
                baseUrlForETeller = "http://203.0.113.20:8021/";
        }
        // Decoded from the stored user JSON; fetchTranHistory reads the customer code from it, so
        // the stored value must be present.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        eTellerPaymentHistoryAdapter = new ETellerPaymentHistoryAdapter(this, dataArrayList);
        recyclerView.setAdapter(eTellerPaymentHistoryAdapter);
        Calendar cal = Calendar.getInstance();
        // Adding to DAY_OF_WEEK moves the date by whole days like DAY_OF_MONTH, so -7 goes back
        // exactly a week, crossing month and year ends.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date date = cal.getTime();
        // yyyy-MM-dd matches the zero-padded text the pickers write, and fetchTranHistory sends
        // that text unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = dateFormat.format(date);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal2 = Calendar.getInstance();
        toDate = dateFormat2.format(cal2.getTime());
        mFromDateEdt.setText(fromDate);
        mToDateEdt.setText(toDate);
        mFromDateEdt.setOnClickListener(view -> {
            // The dialog always opens on today, not on the date already shown in the field.
            Calendar mCal1 = Calendar.getInstance(Locale.ENGLISH);
            int year = mCal1.get(Calendar.YEAR);
            int month = mCal1.get(Calendar.MONTH);
            int day = mCal1.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    (datePicker, mYear, mMonth, mDay) -> {
                        // DatePicker months are zero-based; the four branches zero-pad month and
                        // day, so March 5 arrives as mMonth 2 and is written as "-03-05".
                        int mm = mMonth + 1;
                        if (mm < 10 && mDay < 10) {
                            mFromDateEdt.setText(mYear + "-0" + (mm) + "-0" +
                                    mDay);
                        } else if (mm >= 10 && mDay < 10) {
                            mFromDateEdt.setText(mYear + "-" + (mm) + "-0" +
                                    mDay);
                        } else if (mm < 10 && mDay >= 10) {
                            mFromDateEdt.setText(mYear + "-0" + (mm) + "-" +
                                    mDay);
                        } else {
                            mFromDateEdt.setText(mYear + "-" + (mm) + "-" +
                                    mDay);
                        }
                        try {
                            String fromDateEdt = mFromDateEdt.getText().toString();
                            // Parsing the field back gives the from date's local midnight in
                            // millis, which the to picker later uses as its minimum.
                            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(fromDateEdt);
                            startDate = date1.getTime();
                            Log.d("hmbssbsd", String.valueOf(startDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }, year, month, day);
            // Caps selection at today, so no future from date can be picked.
            mDatePickerDialog.getDatePicker().setMaxDate(mCal1.getTimeInMillis());
            mDatePickerDialog.setTitle("Select From Date");
            mDatePickerDialog.show();
        });
        mToDateEdt.setOnClickListener(view -> {
            Calendar mCal1 = Calendar.getInstance(Locale.ENGLISH);
            int year = mCal1.get(Calendar.YEAR);
            int month = mCal1.get(Calendar.MONTH);
            int day = mCal1.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    (datePicker, mYear, mMonth, mDay) -> {
                        int mm = mMonth + 1;
                        if (mm < 10 && mDay < 10) {
                            mToDateEdt.setText(mYear + "-0" + (mm) + "-0" +
                                    mDay);
                        } else if (mm >= 10 && mDay < 10) {
                            mToDateEdt.setText(mYear + "-" + (mm) + "-0" +
                                    mDay);
                        } else if (mm < 10 && mDay >= 10) {
                            mToDateEdt.setText(mYear + "-0" + (mm) + "-" +
                                    mDay);
                        } else {
                            mToDateEdt.setText(mYear + "-" + (mm) + "-" +
                                    mDay);
                        }
                    }, year, month, day);
            // Until a from date is picked, startDate is 0, so the seeded seven-day default does
            // not limit this picker; choosing a new from date later does not recheck an existing
            // to date.
            mDatePickerDialog.getDatePicker().setMinDate(startDate);
            mDatePickerDialog.getDatePicker().setMaxDate(mCal1.getTimeInMillis());
            mDatePickerDialog.setTitle("Select To Date");
            mDatePickerDialog.show();
        });
        mFilterBtn.setOnClickListener(view -> {
            // Every filter tap fetches a fresh token before the history, rather than reusing the
            // stored one.
            getToken();
        });
        // Loads the seeded seven-day range as soon as the screen opens.
        getToken();
    }

    /**
     * Sends a token request to the base URL plus "token" through RestClient's shared client. The
     * progress dialog is dismissed on every outcome before the history step shows its own.
     */
    private void getToken() {
        progressDialog.show();
        String tokenUrl = baseUrlForETeller + "token";

        retrofit.Call<GetTokenResponse> call = RestClient.getClient().getETellerToken(
                tokenUrl,
                "<username>",
                "<password>",
                "password");
        call.enqueue(new retrofit.Callback<GetTokenResponse>() {
            @Override
            public void onResponse(retrofit.Response<GetTokenResponse> response) {
                // Only a non-null body counts as success; the access token is stored without
                // checking whether it is empty.
                if (response.body() != null) {
                    progressDialog.dismiss();
                    token = response.body().getAccessToken();
                    // The history call runs only from here, so it always follows a token response
                    // that had a body.
                    fetchTranHistory();
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void fetchTranHistory() {
        // Shown again because getToken dismissed its own dialog before calling here.
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias(getResources().getString(R.string.COOPERATIVE_ID));
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));
        ETellerPaymentHistoryRequest historyRequest = new ETellerPaymentHistoryRequest();
        historyRequest.setCustomerCode(registerReturn.getCustomercode());
        // The transaction type is fixed at "P"; only the customer code and the two dates vary
        // between requests.
        historyRequest.setTranType("P");
        // Read at call time, so the dates most recently picked are the ones sent.
        historyRequest.setFromDate(mFromDateEdt.getText().toString());
        historyRequest.setToDate(mToDateEdt.getText().toString());
        Log.d("eTellerPaymentRequest", new Gson().toJson(historyRequest));
        // Builds a new Retrofit instance for each call, against the chosen base URL with a Gson
        // converter, separate from RestClient's shared client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrlForETeller)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestClient.RetroApiInterface service = retrofit.create(RestClient.RetroApiInterface.class);
        try {
            // Both JSON strings travel as separate multipart form-data text parts, with the token
            // sent as a Bearer authorization value.
            Call<SetupDataResponse> call = service.fetchPaymentRequestTranHistory("Bearer " + token,
                    createPartFromString(new Gson().toJson(clientAliasModel)),
                    createPartFromString(new Gson().toJson(historyRequest)));
            call.enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    // The body's data field is itself a JSON string, so it is checked for
                    // emptiness here and decoded a second time below.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                        String stringData = new Gson().toJson(response.body());
                        Log.d("e_teller_setup_response", stringData);
                        progressDialog.dismiss();
                        String res = response.body().getData();
                        ETellerHistoryModel eTellerPaymentHistoryResponse = new Gson().fromJson(res, new TypeToken<ETellerHistoryModel>() {
                        }.getType());
                        // Result types are matched by substring; a value containing neither
                        // "Success" nor "Failure" leaves the list unchanged and shows no message.
                        if (eTellerPaymentHistoryResponse.getResultType().contains("Success")) {
                            eTellerPaymentHistoryAdapter.updateData(eTellerPaymentHistoryResponse.getData());
                        } else if (eTellerPaymentHistoryResponse.getResultType().contains("Failure")) {
                            // The server's own message is shown as the error text.
                            new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast(eTellerPaymentHistoryResponse.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building or enqueuing the call; failures that come back
            // later go to onFailure instead.
            Log.i(TAG, "getSetupData: " + e.getLocalizedMessage());
            new CustomToastNew(this).showErrorToast("Server/Network Issue");
        }
    }

    /**
     * Wraps a string as a multipart/form-data request body; null input returns null instead of a
     * part.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString != null) {
            return RequestBody.create(
                    MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
        } else {
            return null;
        }
    }
}
