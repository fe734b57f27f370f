/*
 * Lets the user choose a date range and a service provider in a bottom sheet, then hands the
 * choices to a caller through the callBackTransactionHistory interface. onCreateView reads the
 * saved calendar preference and the app language, starts an asynchronous request for the service
 * list that fills the spinner, and converts today's date to BS. onViewCreated then prefills the
 * two date fields and wires each field to either the Gregorian DatePickerDialog or the BS spinner
 * dialog. The pickers, the spinner and the submit button share state through fields such as
 * dateType, action_key and the year, month and day strings. setmCallBack must be called before the
 * user taps submit, because submit calls mCallBack directly.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Bottom sheet whose own dialog is kept in transactionhistoryfilterfragment so that the cancel and
 * submit buttons can close it.
 */
public class TransactionHistoryFilterFragment extends BottomSheetDialogFragment {
    @BindView(R.id.et_tranHistory_toDate)
    AppCompatEditText etToDate;
    @BindView(R.id.et_tranHistory_fromDate)
    AppCompatEditText etFromDate;
    @BindView(R.id.btn_tranHistory_clear)
    Button btnClear;
    @BindView(R.id.iv_tranHistory_cancel)
    ImageView ivCancel;
    @BindView(R.id.btn_tranHistory_submit)
    Button btnSubmit;
    @BindView(R.id.sp_serviceProvider)
    Spinner spServiceProvider;
    /**
     * Set by the one-argument constructor and replaced in onCreateView by the
     * "Transaction_History" argument whenever an arguments bundle exists.
     */
    String type = "";
    NepaliDateConverterUtils dateConverter;
    /**
     * Today's BS year, month and day as plain numbers in strings, filled by dateConversion and
     * used to preset the BS picker spinners.
     */
    String mYear, mMonth, mDay;
    /**
     * dateTypePref holds "AD" or another value read from the "date_type" preference;
     * selectedLanguage is read once, when the instance is constructed.
     */
    String dateTypePref, selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    SharedPreferences prefs;
    /**
     * Name of the private preferences file that holds the "date_type" key.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    /**
     * "NP" when the selected language is "ne" in any letter case, otherwise "EN"; it decides the
     * digit form in the BS picker and on submit.
     */
    String lang;
    /**
     * year, month and day hold the current selections of the BS picker spinners, joined with
     * slashes when that dialog's submit is tapped.
     */
    String bankAc, bankList, year, month, day;
    callBackTransactionHistory mCallBack;
    String defaultDate;
    String nepaliDate;
    String fromDate;
    String toDate;
    /**
     * "AD" or "BS", set by the prefill in onViewCreated and again on each date-field tap, and sent
     * to the callback on submit.
     */
    String dateType;
    Dialog transactionhistoryfilterfragment;
    /**
     * Action code of the selected service, or "0" for the "All" entry; only the service spinner
     * listener writes it.
     */
    String action_key;
    TransparentProgressDialog progressDialog;
    TelephonyInfo telephonyInfo;
    String imei;
    /**
     * Services from the latest successful response, in the same order as the spinner entries after
     * "All".
     */
    ArrayList<ServiceListResponse.Data> serviceList = new ArrayList<>();

    public TransactionHistoryFilterFragment() {
    }

    /**
     * Stores the type given by the caller; an arguments bundle can still replace it in
     * onCreateView.
     */
    public TransactionHistoryFilterFragment(String type) {
        this.type = type;
    }

    /**
     * Must be called before the sheet's submit button is used, because submit calls passDates on
     * this reference.
     */
    public void setmCallBack(callBackTransactionHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after rotation or process death has lost its callback, so it is
        // closed; the history screen opens a new one.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }


    /**
     * Keeps a reference to the dialog created by BottomSheetDialogFragment so the button listeners
     * can dismiss it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        transactionhistoryfilterfragment = super.onCreateDialog(savedInstanceState);
        return transactionhistoryfilterfragment;
    }


    /**
     * The order of steps matters here: the progress dialog must exist before fetchServiceList
     * shows it, imei must be read before the request is built, and dateConversion must fill
     * defaultDate and mYear, mMonth and mDay before onViewCreated prefills the fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_transaction_history, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new TransparentProgressDialog(getActivity());
        // A missing key in a present bundle sets type to null.
        Bundle bundle = this.getArguments();
        if (bundle != null)
            type = bundle.getString("Transaction_History");

        /* Date type  */
        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to "AD" when the preference has never been saved.
        dateTypePref = prefs.getString("date_type", "AD");
        Log.d("date_type==>", dateTypePref);

        if (selectedLanguage.equalsIgnoreCase("ne"))
            lang = "NP";
        else
            lang = "EN";

        dateConverter = new NepaliDateConverterUtils();

        telephonyInfo = TelephonyInfo.getInstance(getActivity());

        // The value from getImsiSIM1 is sent as the "IMEI" field of the service-list request.
        imei = telephonyInfo.getImsiSIM1();
        // The request runs asynchronously, so the spinner gets its entries some time after the
        // view is returned.
        fetchServiceList();


        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = df1.format(Calendar.getInstance().getTime());


        // Splitting the yyyy-MM-dd text gives one-based numbers, so a month part of "07" parses to
        // 7, which is the form the converter takes.
        String[] splitCurrentDate = currentDate.split("-");
        int year = Integer.parseInt(splitCurrentDate[0]);
        int month = Integer.parseInt(splitCurrentDate[1]);
        int day = Integer.parseInt(splitCurrentDate[2]);

        dateConversion(year, month, day);

        return view;
    }

    /**
     * Posts an encoded request to the service-list endpoint and fills the provider spinner when
     * the answer reports "success".
     */
    private void fetchServiceList() {
        progressDialog.show();
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            Gson gson = new Gson();
            // The stored user info is JSON, which Gson maps onto RegisterReturn to get the mobile
            // number.
            RegisterReturn data = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            reqData.put("req_mobile", data.getMobile());
            reqData.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is first turned into a JWT by encodeToJWT, and the result is then
        // Base64-encoded three times by base64EncodeNtimes before it is sent as the body.
        String encryptedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(reqData), 3);
        RestClient.getClient().getServiceList("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", encryptedData).enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Response<ServiceListResponse> response) {
                Log.d("response", new Gson().toJson(response));
                // Dismissing before the isAdded check keeps the progress dialog from staying on
                // screen after the sheet has closed.
                progressDialog.dismiss();
                // An answer that comes after the sheet has closed only ends the progress dialog.
                if (!isAdded()) {
                    return;
                }
                // Only a "success" status replaces the service list; an HTTP error status (no
                // body) shows the network error, any other status the server message, and the
                // spinner is never filled.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    serviceList = response.body().getData();
                    Log.d("service_list", new Gson().toJson(serviceList));
                    setServiceProviderSpinner(serviceList);

                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                if (!isAdded()) {
                    return;
                }
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the spinner labels as "All" followed by each service description in list order. For
     * example, services A and B give the entries All, A, B, and choosing position 2 stores B's
     * action code.
     */
    private void setServiceProviderSpinner(ArrayList<ServiceListResponse.Data> serviceList) {

        List<String> categories = new ArrayList<>();
        List<String> description = new ArrayList<>();
        for (ServiceListResponse.Data service : serviceList) {
            categories.add(service.getDescription());
        }
        description.add("All");
        description.addAll(categories);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_header, description);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(dataAdapter);
        // Setting a new adapter and position 0 means the listener first reports "All", so
        // action_key becomes "0" once the spinner lays out.
        spServiceProvider.setSelected(true);
        spServiceProvider.setSelection(0);
        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // position 0 is the "All" entry, so services are shifted by one
                    ServiceListResponse.Data data = serviceList.get(position - 1);
                    action_key = data.getActionCode();
                    Log.d("action_key", action_key);
                } else {
                    action_key = "0";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Converts a Gregorian date to BS. defaultDate gets the year, the month text from
     * getNepaliMonth and a two-digit day, such as a day of 5 becoming "05". The numeric parts go
     * into mYear, mMonth and mDay.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model date = dateConverter.getNepaliDate(year, month, day);
            String dd = String.format(Locale.US, "%02d", date.getDay());
            String mm = NepaliDateConverterUtils.getNepaliMonth(String.valueOf(date.getMonth()));
            String yy = String.valueOf(date.getYear());
            defaultDate = yy + "/" + mm + "/" + dd;
            mYear = String.valueOf(date.getYear());
            mMonth = String.valueOf(date.getMonth());
            mDay = String.valueOf(date.getDay());

            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the year, month and day spinners for a BS date. The dateField argument picks which
     * field gets the result: "from_date" fills the from field, and any other value fills the to
     * field.
     */
    private void displayNepaliDatePicker(String dateField) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mView = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);

        final Button btnSubmit = mView.findViewById(R.id.btn_nepaliDatePicker_submit);
        final Spinner spYear = mView.findViewById(R.id.sp_year);
        final Spinner spMonth = mView.findViewById(R.id.sp_months);
        final Spinner spDay = mView.findViewById(R.id.sp_day);
        final ImageView imgCross = mView.findViewById(R.id.img_cross);

        final AlertDialog dialog = mBuilder.create();
        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        // Spinner indexes are zero-based: the year index is the BS year minus 2050, and the month
        // and day indexes are the value minus one. For example, year 2080, month 4, day 15 selects
        // indexes 30, 3 and 14. In NP mode the numbers pass through toNepali first and are parsed
        // back, which leaves the same index.
        if (lang.equals("NP")) {
            String nepaliYear = UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050));
            spYear.setSelection(Integer.parseInt(nepaliYear));
            String nepaliMonth = UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)));
            spMonth.setSelection(Integer.parseInt(nepaliMonth) - 1);
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        } else {
            spYear.setSelection(Integer.parseInt(mYear) - 2050);
            spMonth.setSelection(Integer.parseInt(mMonth) - 1);
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        }
        // These listeners are added after the preset selections, but the spinners still report
        // them when they first lay out, so year, month and day start from today's BS date.
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                year = spYear.getSelectedItem().toString().trim();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                spYear.setPrompt(mYear);
            }
        });
        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                day = spDay.getSelectedItem().toString().trim();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The month comes from the position, not the item text, and is padded to two
                // digits: position 2 gives "03" and position 10 gives "11". In NP mode the digits
                // are converted with toNepali.
                if (i < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + (i + 1));
                    } else
                        month = "0" + String.valueOf(i + 1);
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf(i + 1));
                    } else
                        month = String.valueOf(i + 1);
                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The result is written into the from or to field depending on dateField, in
        // year/month/day order with the month from the month listener.
        btnSubmit.setOnClickListener(v -> {
            nepaliDate = year + "/" + month + "/" + day;
            if (!nepaliDate.isEmpty()) {
                dialog.dismiss();
                if (dateField.equals("from_date")) {
                    etFromDate.setText(nepaliDate);

                } else {
                    etToDate.setText(nepaliDate);

                }
            } else {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }
        });

        imgCross.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Opens a spinner-style Gregorian picker set to today and writes the chosen date into et as
     * yyyy-MM-dd.
     */
    private void showCalender(AppCompatEditText et) {
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
            GregorianCalendar selectedDate;
            selectedDate = new GregorianCalendar();
            selectedDate.setFirstDayOfWeek(Calendar.MONDAY);
            // The values are read back from the DatePicker itself rather than from the lambda
            // parameters; both hold the same date.
            selectedDate.set(Calendar.MONTH, datePicker.getMonth());
            selectedDate.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
            selectedDate.set(Calendar.YEAR, datePicker.getYear());

            DecimalFormat df = new DecimalFormat("00");
            // Calendar.MONTH is zero-based, so one is added: choosing the third month gives "03".
            // The %S flag upper-cases the text, which leaves digits as they are.
            String mDate = String.format(
                    "%s-%S-%s",
                    selectedDate.get(Calendar.YEAR),
                    df.format(selectedDate.get(Calendar.MONTH) + 1),
                    df.format(selectedDate.get(Calendar.DAY_OF_MONTH)));

            et.setText(mDate);
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis()); // only today and earlier days can be chosen
        datePickerDialog.show();
    }

    /**
     * Wires the cancel and clear buttons, prefills the date range from the calendar preference,
     * connects each field to its picker and handles submit.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivCancel.setOnClickListener(v -> {
            transactionhistoryfilterfragment.dismiss();
        });

        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
        });

        Calendar cal = Calendar.getInstance();

        // Adding -7 to DAY_OF_WEEK moves the calendar back seven whole days and rolls into the
        // previous month or year when needed, so the AD prefill covers the last week.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date weekAgo = cal.getTime();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = fmt.format(weekAgo);


        // Only the exact value "AD" gets the Gregorian prefill of seven days ago through today.
        // Any other preference puts today's BS date, defaultDate, into both fields.
        if (dateTypePref.equals("AD")) {
            dateType = "AD";
            etFromDate.setText(fmt.format(weekAgo));
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = df1.format(Calendar.getInstance().getTime());
            etToDate.setText(currentDate);

        } else {
            dateType = "BS";
            etFromDate.setText(defaultDate);
            etToDate.setText(defaultDate);
        }


        // An empty or "AD" preference opens the Gregorian picker; any other value opens the BS
        // picker for this field.
        etFromDate.setOnClickListener(v -> {
            if (dateTypePref.isEmpty()) {
                dateType = "AD";
                showCalender(etFromDate);
            } else if (dateTypePref.equals("AD")) {
                dateType = "AD";
                showCalender(etFromDate);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("from_date");
            }
        });

        etToDate.setOnClickListener(v -> {
            if (dateTypePref.isEmpty()) {
                dateType = "AD";
                showCalender(etToDate);
            } else if (dateTypePref.equals("AD")) {
                dateType = "AD";
                showCalender(etToDate);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("to_date");
            }
        });


        // Both fields must hold text before the callback runs. The dateType sent is the calendar
        // that wrote the prefilled range or the last picked date.
        btnSubmit.setOnClickListener(v -> {
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("lang", lang);
                // In NP mode the field text is passed through UnicodeUtils.toEnglish before it
                // reaches the callback; in EN mode it is sent as typed by the pickers.
                if (lang.equals("NP")) {
                    fromDate = UnicodeUtils.toEnglish(etFromDate.getText().toString());
                    toDate = UnicodeUtils.toEnglish(etToDate.getText().toString());
                } else {
                    fromDate = etFromDate.getText().toString();
                    toDate = etToDate.getText().toString();
                }
                // action_key is sent as the spinner last set it, so the callback gets "0" for
                // "All" or a service's action code.
                mCallBack.passDates(fromDate, toDate, dateType, action_key);
                transactionhistoryfilterfragment.dismiss();
            }

        });

    }

    /**
     * Implemented by the screen that opens this sheet; it receives the from and to text, "AD" or
     * "BS", and the selected action key.
     */
    public interface callBackTransactionHistory {
        void passDates(String fromDate, String toDate, String dateType, String actionKey);
    }
}
