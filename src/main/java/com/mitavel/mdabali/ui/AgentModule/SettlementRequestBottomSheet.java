/*
 * Shows a bottom sheet listing an agent's settlement requests for a date range. On creation it
 * reads the stored date type (AD by default) and the UI language, and it precomputes today's BS
 * date. Once the view exists, it fills the range fields and looks up the agent id. When that
 * lookup succeeds, it loads requests for the default range: a week ago to today, sent as
 * yyyy-MM-dd. The filter button rereads both fields, converts BS input to AD, and reloads. Each
 * request wraps its JSON payload as a JWT that is base64-encoded three times, and its callback
 * updates the list or shows an error toast.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.AgentModule.Adapter.SettlementRequestAdapter;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse.AgentResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestsResponse;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class SettlementRequestBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.filter_btn)
    Button mFilterBtn;
    @BindView(R.id.from_date_edt)
    EditText mFromDateEdt;
    @BindView(R.id.to_date_edt)
    EditText mToDateEdt;
    /**
     * Read once when the fragment instance is built; onCreate maps it to lang, and only "ne"
     * counts as Nepali.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    @BindView(R.id.layoutNoData)
    ConstraintLayout mLayoutNoData;
    @BindView(R.id.settlement_request_rv)
    RecyclerView recyclerView;
    RegisterReturn registerReturn;
    Dialog bottomSheetDialog;
    SettlementRequestAdapter settlementRequestAdapter;
    /**
     * Name of the preferences file that holds the "date_type" key read in onCreate.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    String imei;
    /**
     * "AD", or any other stored value, which the click listeners treat as BS; an empty value is
     * treated as AD.
     */
    String dateType;
    @BindView(R.id.itemCount)
    TextView mItemCount;
    NepaliDateConverterUtils dateConverter;
    /**
     * Today's BS year, month and day set by dateConversion; they preselect the spinners in the
     * Nepali date dialog.
     */
    String mYear;
    String mMonth;
    /**
     * Today's BS date as shown text: year, the month as returned by getNepaliMonth, and the day
     * padded to two digits.
     */
    String defaultDate;
    String mDay;
    /**
     * Last values picked in the Nepali spinners; the submit button joins them with "/".
     */
    String month, day, year, nepaliDate;
    /**
     * agentId stays null until fetchAgentData gets a success answer; fromDate and toDate hold the
     * range last built for a request; lang is "NP" or "EN".
     */
    String agentId, fromDate, toDate, lang;
    long startDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent as the IMEI field in both request payloads.
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            lang = "NP";
        } else {
            lang = "EN";
        }
        dateConverter = new NepaliDateConverterUtils();
        // Today is formatted as yyyy-MM-dd and split back into year, month and day ints, with
        // month 1-based as the converter is called here.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String date[] = currentDate.split("-");
        int year = Integer.parseInt((date[0]));
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);
        // Must run here, before onViewCreated, because that method and the Nepali dialog read
        // defaultDate and mYear/mMonth/mDay.
        dateConversion(year, month, day);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept so the close button can dismiss it.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settlement_request_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        closeBtn.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        // The third argument reverses the layout, so the adapter's first item sits at the bottom
        // and the last item at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        // Starts empty; the list is filled later through updateData when the requests call returns
        // data.
        settlementRequestAdapter = new SettlementRequestAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(settlementRequestAdapter);
        Calendar calendar = Calendar.getInstance();
        // Remove 7 days from Date
        calendar.add(Calendar.DAY_OF_WEEK, -7);
        Date weekAgo = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = dateFormat.format(weekAgo);
        // Both range strings are yyyy-MM-dd whatever the date type, so the automatic first load
        // always sends AD dates.
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // In AD mode the fields show the same week-ago and today values; otherwise both fields
        // show today's BS date.
        if (dateType.equals("AD")) {
            mFromDateEdt.setText(dateFormat.format(weekAgo));
            mToDateEdt.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        } else {
            mFromDateEdt.setText(defaultDate);
            mToDateEdt.setText(defaultDate);
        }
        // An empty date type falls back to the AD calendar; any value other than "AD" opens the BS
        // spinner dialog for this field.
        mFromDateEdt.setOnClickListener(v -> {
            if (dateType.isEmpty()) {
                dateType = "AD";
                showCalender(mFromDateEdt);
            } else if (dateType.equals("AD")) {
                dateType = "AD";
                showCalender(mFromDateEdt);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("from_date");
            }
        });

        mToDateEdt.setOnClickListener(v -> {
            if (dateType.isEmpty()) {
                dateType = "AD";
                showCalender(mToDateEdt);
            } else if (dateType.equals("AD")) {
                dateType = "AD";
                showCalender(mToDateEdt);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("to_date");
            }
        });
        // Starts the chain: the agent lookup, and on success the first request load with the
        // default range.
        fetchAgentData();
        mFilterBtn.setOnClickListener(v -> {
            // Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
            if (!mFromDateEdt.getText().toString().isEmpty() && !(mToDateEdt.getText().toString().isEmpty())) {
                if (lang.equals("NP")) {
                    fromDate = UnicodeUtils.toEnglish(mFromDateEdt.getText().toString());
                    toDate = UnicodeUtils.toEnglish(mToDateEdt.getText().toString());
                } else {
                    fromDate = mFromDateEdt.getText().toString();
                    toDate = mToDateEdt.getText().toString();
                }
                if (dateType.equals("AD")) {
                    fromDate = mFromDateEdt.getText().toString();
                    toDate = mToDateEdt.getText().toString();
                } else {
                    fromDate = mFromDateEdt.getText().toString();
                    toDate = mToDateEdt.getText().toString();
                    // In BS mode each field must be year/month/day split by "/"; parseInt throws
                    // on any other form. Each part goes to getEnglishDate, and the AD result is
                    // joined with "/" without zero padding.
                    String startdate[] = fromDate.split("/");
                    int fromYear = Integer.parseInt(startdate[0]);
                    int fromMonth = Integer.parseInt((startdate[1]));
                    int fromDay = Integer.parseInt(startdate[2]);

                    String enddate[] = toDate.split("/");
                    int toYear = Integer.parseInt((enddate[0]));
                    int toMonth = Integer.parseInt(enddate[1]);
                    int toDay = Integer.parseInt(enddate[2]);
                    Model fromAdDate = dateConverter.getEnglishDate(fromYear, fromMonth, fromDay);
                    fromDate = fromAdDate.getYear() + "/" + fromAdDate.getMonth() + "/" + fromAdDate.getDay();
                    Model toAdDate = dateConverter.getEnglishDate(toYear, toMonth, toDay);
                    toDate = toAdDate.getYear() + "/" + toAdDate.getMonth() + "/" + toAdDate.getDay();
                }
                // Uses the agentId stored by fetchAgentData's success callback.
                fetchSettlementRequests(agentId, fromDate, toDate);
            } else {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void fetchAgentData() {
        // Both mobile fields carry the stored user's mobile number, parsed again from the saved
        // user info JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload becomes a JWT and is then base64-encoded three times. The decode steps below
        // only rebuild the plain text for the log and are not sent.
        String encodedString = AppFunction.encodeToJWT(jsonObject);
        String base64 = AppFunction.base64EncodeNtimes(encodedString, 3);
        String base64decoded = AppFunction.base64DecodeNtimes(base64, 3);
        String decodedString = AppFunction.decodeToJWT(base64decoded);
        Log.d("agent_data_encoded", base64);
        Log.d("agent_data_decoded", decodedString);
        String API_URL = "https://coop-bank.example/mobilebanking/api/v2/getBeneficiaryAccountInfo";
        // The call runs asynchronously, so the callbacks below may run after the sheet has closed.
        RestClient.getClient().getAgentData(API_URL, base64).enqueue(new Callback<AgentResponse>() {
            @Override
            public void onResponse(Response<AgentResponse> response) {
                Log.d("agent_data_response", new Gson().toJson(response.body()));
                // The sheet may have been closed before the answer came.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() == null) {
                    new CustomToastNew(getActivity())
                            .showErrorToast("Server/Network Issue");
                    return;
                }
                // On success the agent id is stored and requests load at once with the current
                // fromDate/toDate.
                if (response.body().getStatus().equals("success")) {
                    agentId = String.valueOf(response.body().getData().getAgentId());
                    fetchSettlementRequests(agentId, fromDate, toDate);
                } else {
                    new CustomToastNew(getActivity())
                            .showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("agent_data_failure", String.valueOf(t.getLocalizedMessage()));
                if (getActivity() == null) {
                    return;
                }
                new CustomToastNew(getActivity())
                        .showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * agentId and the dates go into the payload as given, so the server receives the date format
     * chosen by the caller.
     */
    private void fetchSettlementRequests(String agentId, String fromDate, String toDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("agentId", agentId);
            jsonObject.put("agentMobileno", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("fromDate", fromDate);
            jsonObject.put("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same wrapping as in fetchAgentData: JWT, then base64 three times; the decoded string is
        // only logged.
        String encodedString = AppFunction.encodeToJWT(jsonObject);
        String base64 = AppFunction.base64EncodeNtimes(encodedString, 3);
        String base64decoded = AppFunction.base64DecodeNtimes(base64, 3);
        String decodedString = AppFunction.decodeToJWT(base64decoded);
        Log.d("agent_requests_encoded", base64);
        Log.d("agent_requests_decoded", decodedString);
        String API_URL = "https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hBZ2VudFNldHRsZW1lbnRIaXN0b3J5";
        RestClient.getClient().getAgentSettlementRequests(API_URL, base64).enqueue(new Callback<AgentSettlementRequestsResponse>() {
            @Override
            public void onResponse(Response<AgentSettlementRequestsResponse> response) {
                Log.d("agent_requests_response", new Gson().toJson(response.body()));
                if (getActivity() == null) {
                    return;
                }
                if (response.body() == null) {
                    new CustomToastNew(getActivity())
                            .showErrorToast("Server/Network Issue");
                    return;
                }
                // A success with items hides the no-data layout and shows the count as "N Items",
                // so 3 items show "3 Items". A success with zero items shows the no-data layout,
                // and the count text keeps its previous value.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        mLayoutNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mItemCount.setText(response.body().getData().size() + " Items");
                        settlementRequestAdapter.updateData(response.body().getData());
                    } else {
                        mLayoutNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success status shows the server's message and leaves the list as it
                    // was.
                    new CustomToastNew(getActivity())
                            .showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("agent_requests_failure", String.valueOf(t.getLocalizedMessage()));
                if (getActivity() == null) {
                    return;
                }
                new CustomToastNew(getActivity())
                        .showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * date is "from_date" to fill the from field; any other value fills the to field.
     */
    private void displayNepaliDatePicker(String date) {
        AlertDialog.Builder mFilterDialog = new AlertDialog.Builder(getActivity());
        View mFilterView = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        mFilterDialog.setView(mFilterView);
        // Not cancelable, so only the submit button or the cross image closes the dialog.
        mFilterDialog.setCancelable(false);

        final Button mSubmit = mFilterView.findViewById(R.id.btn_nepaliDatePicker_submit);
        final Spinner sp_year = mFilterView.findViewById(R.id.sp_year);
        final Spinner sp_month = mFilterView.findViewById(R.id.sp_months);
        final Spinner sp_date = mFilterView.findViewById(R.id.sp_day);
        final ImageView mCancel = mFilterView.findViewById(R.id.img_cross);

        AlertDialog datedialog = mFilterDialog.create();
        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        // month spinner position i stands for month i + 1
        if (lang.equals("NP")) {
            // Spinner positions count years from 2050, so a BS year of 2080 selects position 30.
            // In the Nepali branch the day spinner is not preselected.
            sp_year.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050))));
            sp_month.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth) - 1))));
        } else {
            sp_year.setSelection(Integer.parseInt(mYear) - 2050);
            sp_month.setSelection(Integer.parseInt(mMonth) - 1);
            sp_date.setSelection(Integer.parseInt(mDay) - 1);
        }
        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The year is taken from the spinner item's text, so its digits match the language
                // of the spinner entries.
                year = sp_year.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                sp_year.setPrompt(mYear);
            }
        });
        sp_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                day = sp_date.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Months are padded to two digits: position 0 gives "01" and position 11 gives
                // "12". In Nepali mode the digits are then converted to Nepali numerals.
                if (i < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + (i + 1));
                    } else {
                        month = "0" + (i + 1);
                    }
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf((i + 1)));
                    } else {
                        month = String.valueOf((i + 1));
                    }
                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Joins the last year, month and day set by the spinner listeners as year/month/day, which
        // is the form the filter button later splits on "/".
        mSubmit.setOnClickListener(v -> {
            nepaliDate = year + "/" + month + "/" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                datedialog.dismiss();
                if (date.equals("from_date")) {
                    mFromDateEdt.setText(nepaliDate);
                } else {
                    mToDateEdt.setText(nepaliDate);
                }
            }
        });
        mCancel.setOnClickListener(v -> {
            datedialog.dismiss();
        });

        datedialog.show();
    }

    /**
     * Converts an AD date to BS with the shared converter and stores both the display text and the
     * separate parts.
     */
    private void dateConversion(int year, int month, int date) {
        try {
            Model nepaliNameFormat = dateConverter.getNepaliDate(year, month, date);
            // The day is formatted with Locale.US, so a day of 5 becomes "05" with Latin digits.
            defaultDate = nepaliNameFormat.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliNameFormat.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliNameFormat.getDay());
            mYear = String.valueOf(nepaliNameFormat.getYear());
            mMonth = String.valueOf(nepaliNameFormat.getMonth());
            mDay = String.valueOf(nepaliNameFormat.getDay());
            Log.d("defaultDate", mYear+""+mMonth+""+mDay);

        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens an AD date picker on today and writes the choice into the given field.
     */
    private void showCalender(EditText dateEdt) {
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            GregorianCalendar selectedDate = new GregorianCalendar();
            selectedDate.setFirstDayOfWeek(Calendar.MONDAY);
            // Month, day and year are copied from the picker view into a fresh calendar before
            // formatting.
            selectedDate.set(Calendar.MONTH, view.getMonth());
            selectedDate.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            selectedDate.set(Calendar.YEAR, view.getYear());

            final DecimalFormat mFormatter = new DecimalFormat("00");
            // Writes year-month-day with two-digit month and day. Calendar months start at 0, so
            // MONTH 2 becomes "03".
            dateEdt.setText(String.format("%s-%S-%s", selectedDate.get(Calendar.YEAR), mFormatter.format(selectedDate.get(Calendar.MONTH) + 1), mFormatter.format(selectedDate.get(Calendar.DAY_OF_MONTH))));
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // The latest selectable day is today, so future dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
