/*
 * Loads and lists e-teller payment history for the logged-in customer over a date range. onCreate
 * picks the server base URL from the cooperative id resource, reads the user from stored JSON, and
 * sets a default range from seven days ago to today. It then starts a fetch. Each fetch takes two
 * chained requests. getToken obtains an access token, and only on success does fetchTranHistory
 * post the client alias and history request as multipart parts with that token as a Bearer header.
 * The response's data string is decoded into ETellerHistoryModel and its list is handed to the
 * adapter. The filter button repeats both steps with whatever dates the fields hold.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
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
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerHistoryAdapter;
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

import retrofit.Callback;
import retrofit.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ETellerHistoryActivity extends BaseActivity {
    @BindView(R.id.e_teller_history_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.e_teller_rv)
    RecyclerView recyclerView;
    @BindView(R.id.from_date_edt)
    EditText mFromDateEdt;
    @BindView(R.id.to_date_edt)
    EditText mToDateEdt;
    @BindView(R.id.filter_btn)
    Button mFilterBtn;

    ETellerHistoryAdapter eTellerHistoryAdapter;
    TransparentProgressDialog progressDialog;
    /**
     * token is written by getToken and read by fetchTranHistory; fromDate and toDate only seed the
     * two fields with the default range.
     */
    String baseUrlForETeller, token, fromDate, toDate;
    List<ETellerHistoryModel.Data> dataArrayList = new ArrayList<>();
    /**
     * Epoch millis of the chosen from date, used as the lower bound of the to-date picker; stays 0
     * until a from date is picked.
     */
    long startDate;

    RegisterReturn registerReturn;
    /**
     * Media type given to every string part built by createPartFromString.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_history);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(view -> onBackPressed());

        progressDialog = new TransparentProgressDialog(this);
        // Cooperative id "715" selects the first host; every other id falls to the default host.
        switch (getResources().getString(R.string.COOPERATIVE_ID)) {
            case "715":
                baseUrlForETeller = "http://203.0.113.10:8021/";
                break;
            default:
                baseUrlForETeller = "http://203.0.113.20:29111/";
        }

        // fetchTranHistory later reads the customer code from this object, so it depends on user
        // info having been stored before this screen opens.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        eTellerHistoryAdapter = new ETellerHistoryAdapter(this, dataArrayList);
        recyclerView.setAdapter(eTellerHistoryAdapter);


        Calendar cal = Calendar.getInstance();
        // Subtracting seven from a day field moves the calendar back one full week, rolling over
        // month and year boundaries as needed.
        cal.add(Calendar.DAY_OF_WEEK, -7);// It will subtract date
        Date previousDate = cal.getTime(); // below line converts to String
        // yyyy-MM-dd is the same form the pickers write and the request sends, so defaults and
        // picked dates look alike to the server.
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(previousDate);

        Date dt = Calendar.getInstance().getTime();
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(dt); // this line gets now

        mFromDateEdt.setText(fromDate);
        mToDateEdt.setText(toDate);
        // The picker always opens on today rather than on the date already in the field.
        mFromDateEdt.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
                // set day of month , month and year value in the edit text
                int month = monthOfYear + 1;
                // Pads month and day to two digits by hand; month 3, day 9 gives year-03-09, and
                // month 11, day 5 gives year-11-05.
                if (month < 10 && dayOfMonth < 10)
                    mFromDateEdt.setText(year + "-0" + month + "-0" + dayOfMonth);
                else if (month >= 10 && dayOfMonth < 10) {
                    mFromDateEdt.setText(year + "-" + month + "-0" + dayOfMonth);
                } else if (month < 10 && dayOfMonth >= 10) {
                    mFromDateEdt.setText(year + "-0" + month + "-" + dayOfMonth);
                } else
                    mFromDateEdt.setText(year + "-" + month + "-" + dayOfMonth);


                // Parses the written text back to millis at local midnight so the to-date picker
                // can use it as its minimum; on a parse failure the previous startDate is kept.
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    Date d;
                    d = f.parse(mFromDateEdt.getText().toString());
                    startDate = d.getTime();
                    Log.d("hmbssbsd", String.valueOf(startDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }, mYear, mMonth, mDay);
            // Caps the from date at the moment the picker was opened, so future dates can't be
            // chosen.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.setTitle("Select From Date");
            datePickerDialog.show();
        });

        mToDateEdt.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
                // set day of month , month and year value in the edit text
                int month = monthOfYear + 1;
                if (month < 10 && dayOfMonth < 10)
                    mToDateEdt.setText(year + "-0" + month + "-0" + dayOfMonth);
                else if (month >= 10 && dayOfMonth < 10) {
                    mToDateEdt.setText(year + "-" + month + "-0" + dayOfMonth);
                } else if (month < 10 && dayOfMonth >= 10) {
                    mToDateEdt.setText(year + "-0" + month + "-" + dayOfMonth);
                } else
                    mToDateEdt.setText(year + "-" + month + "-" + dayOfMonth);

            }, mYear, mMonth, mDay);
            // Before any from date is picked startDate is 0, so the only lower bound is the epoch
            // and the default from date is not enforced here.
            datePickerDialog.getDatePicker().setMinDate(startDate);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.setTitle("Select To Date");
            datePickerDialog.show();
        });

        // Filtering runs the full token-then-history sequence again, so each filter request uses a
        // newly fetched token.
        mFilterBtn.setOnClickListener(view -> {
            getToken();
        });
        // Initial load uses the default week range already written into the two fields.
        getToken();
    }

    /**
     * Shows the progress dialog and posts the fixed username, password and grant type "password"
     * to the base URL plus "token".
     */
    private void getToken() {
        progressDialog.show();
        String baseURLForGetToken = baseUrlForETeller + "token";
        RestClient.getClient().getETellerToken(baseURLForGetToken,
                "<USERNAME>",
                "<PASSWORD>",
                "password").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                // A non-null body counts as success; the dialog is dismissed and then shown again
                // by fetchTranHistory. A null body or a transport failure only shows a toast, and
                // no history request is sent.
                if (response.body() != null) {
                    Log.d("e_teller_token_response", "token received");
                    progressDialog.dismiss();
                    // The token must be stored before fetchTranHistory runs, because that method
                    // builds its Bearer header from this field.
                    token = response.body().getAccessToken();
                    fetchTranHistory();
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ETellerHistoryActivity.this).showErrorToast("Server/Network Issue");

            }
        });

    }

    /**
     * Dates are read from the text fields at call time, so both the defaults and any picked dates
     * reach the request the same way.
     */
    private void fetchTranHistory() {
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        // The client alias sent to the server is the same cooperative id that chose the base URL.
        clientAliasModel.setClientAlias(getResources().getString(R.string.COOPERATIVE_ID));
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));

        ETellerPaymentHistoryRequest historyRequest = new ETellerPaymentHistoryRequest();
        historyRequest.setCustomerCode(registerReturn.getCustomercode());
        historyRequest.setTranType("E");
        historyRequest.setFromDate(mFromDateEdt.getText().toString());
        historyRequest.setToDate(mToDateEdt.getText().toString());

        Log.d("eTellerPaymentRequest", new Gson().toJson(historyRequest));

        // Builds its own Retrofit instance on the e-teller base URL for each call instead of using
        // the RestClient.getClient instance that fetched the token.
        Retrofit retro = new Retrofit.Builder().baseUrl(baseUrlForETeller).addConverterFactory(GsonConverterFactory.create()).build();
        RestClient.RetroApiInterface apis = retro.create(RestClient.RetroApiInterface.class);

        try {
            // Sends the token as a Bearer header and the two objects as separate JSON string
            // parts.
            apis.fetchPaymentRequestTranHistory("Bearer " + token,
                    createPartFromString(new Gson().toJson(clientAliasModel)),
                    createPartFromString(new Gson().toJson(historyRequest))
            ).enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    // The response's data field is itself a JSON string, so it is decoded a second
                    // time below. A null body or empty data is treated as a server or network
                    // issue.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                        Log.d("e_teller_setup_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        ETellerHistoryModel eTellerHistoryModel = new Gson().fromJson(response.body().getData(), new TypeToken<ETellerHistoryModel>() {
                        }.getType());

                        // The result type is matched by substring. If it contains neither
                        // "Success" nor "Failure", the dialog is dismissed and nothing else
                        // changes on screen.
                        if (eTellerHistoryModel.getResultType().contains("Success")) {
                            // Replaces the adapter's list with the fetched rows.
                            eTellerHistoryAdapter.updateData(eTellerHistoryModel.getData());
                        } else if (eTellerHistoryModel.getResultType().contains("Failure")) {
                            new CustomToastNew(ETellerHistoryActivity.this).showErrorToast(eTellerHistoryModel.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerHistoryActivity.this).showErrorToast("Server/Network Issue");
                    }

                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerHistoryActivity.this).showErrorToast("Server/Network Issue");

                }
            });
        } catch (Exception e) {
            // Only catches exceptions thrown while building and enqueuing the call; errors during
            // the request arrive in onFailure instead.
            Log.i("ContentValues", "getSetupData: " + e.getLocalizedMessage());
            new CustomToastNew(ETellerHistoryActivity.this).showErrorToast("Server/Network Issue");
        }
    }

    public static RequestBody createPartFromString(String finalValue) {
        // A null string gives a null part, while any other string becomes a multipart/form-data
        // body.
        return finalValue == null ? null : RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), finalValue);
    }

    /**
     * Both the system back action and the on-screen back button (which calls this) open the
     * scanner activity and finish this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ETellerScannerActivity.class);
        startActivity(intent);
        finish();
    }
}
