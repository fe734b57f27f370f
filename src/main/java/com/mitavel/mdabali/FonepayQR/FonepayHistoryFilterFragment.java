/*
 * Shows a bottom sheet where the user picks a date range and a merchant to filter payment history,
 * then hands those choices to a caller-supplied callback. Dates are in AD or BS form, depending on
 * a value stored in shared preferences. onCreateView binds the views and runs initialize(), which
 * reads that preference, works out today's BS date and starts an asynchronous request that fills
 * the merchant spinner. onViewCreated then pre-fills the fields with a seven-day range ending
 * today and wires the date pickers and the buttons. The caller must build the sheet with a Context
 * and set the callback before Apply is tapped.
 */
package com.mitavel.mdabali.FonepayQR;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse.MerchantDataItem;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse.MerchantDataResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * The context passed to the constructor is used for preferences, toasts, adapters and dialogs, and
 * the callback is set separately, so neither survives the framework re-creating the fragment.
 */
public class FonepayHistoryFilterFragment extends BottomSheetDialogFragment {
    /**
     * Names the preferences file; initialize() reads its "date_type" key, falling back to "AD"
     * when the key is absent.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    @BindView(R.id.et_fromDate)
    AppCompatEditText etFromDate;
    @BindView(R.id.et_toDate)
    AppCompatEditText etToDate;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.spinner_merchantName)
    Spinner spinnerMerchantName;

    @BindView(R.id.btn_clear)
    MaterialButton btnClear;
    @BindView(R.id.btn_apply)
    MaterialButton btnApply;

    /**
     * Leaves context unset, and later steps such as initialize() depend on it. A sheet the
     * framework re-creates this way is closed in onCreate.
     */
    public FonepayHistoryFilterFragment() {
    }

    public  FonepayHistoryFilterFragment(Context context){
        this.context = context;
    }

    //TODO object of dialog fragment
    Dialog fonepayDialogFragment;
    /**
     * Sent as the merchant code when the spinner never reports a selection, for example when the
     * merchant request fails.
     */
    String merchant_code="0";

    //TODO it hold the date type ->BS/Ad
    String dateType;

    //TODO it holds year,month,day two digit pattern for nepali date.
    String defaultDate, year, month, day, mYear, mMonth, mDay;

    //TODO it holds from date
    String fromDate;

    //TODO it holds to date
    String toDate;

    //TODO it holds selected language from global state
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    //TODO object of telephony info class
    TelephonyInfo telephonyInfo;

    //TODO it holds the imsi of sim 1, sent as IMEI
    String imei;
    Context context;
    //TODO callback interface
    public interface callBackFonepayHistory {
        /**
         * Receives the field texts as shown, either AD "yyyy-MM-dd" or BS "year/month/day", plus
         * "AD" or "BS" to say which form they are in.
         */
        void passData(String fromDate, String todate, String merchantCode,String date_type);
    }

    //TODO it holds the current language code NP/EN
    String lang;

    //TODO it holds the converted nepali date
    String nepaliDate;

    //TODO object of converter class
    NepaliDateConverterUtils dateConverter;

    //TODO it holds the type of calender format
    String dateTypePref;

    //TODO object of call back interface
    callBackFonepayHistory mCallBack;

    //TODO object of shared prefernce
    SharedPreferences prefs;

    //TODO callback method
    public void setmCallBack(final callBackFonepayHistory mCallBack) {
        // Must run before Apply is tapped, because the Apply handler calls passData on this
        // reference without a null check.
        this.mCallBack = mCallBack;

    }


    public static FonepayHistoryFilterFragment newInstance(Context context) {
        return new FonepayHistoryFilterFragment(context);

    }

    //TODO a sheet restored after rotation or process death has lost its context and callback, so it is closed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    //TODO on create dialog of this fragment is called
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so the cancel icon and the Apply handler can dismiss the sheet through this dialog.
        fonepayDialogFragment = super.onCreateDialog(savedInstanceState);
        return fonepayDialogFragment;
    }

    //TODO on create view of this fragment is called
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fonepay_filter_layout, container, false);
        // Binding has to happen before initialize(), because the merchant response callback writes
        // into spinnerMerchantName.
        ButterKnife.bind(this, view);

        //TODO initialize component
        initialize();
        return view;
    }

    /**
     * Runs from onCreateView, before onViewCreated, which reads dateTypePref, defaultDate and lang
     * as set here.
     */
    private void initialize() {

        //TODO object of telphony
        telephonyInfo = TelephonyInfo.getInstance(context);

        //TODO initialize imei
        imei = telephonyInfo.getImsiSIM1();

        //TODO initialize the shared preferece object
        prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);

        //TODO initialize the date type
        //dateTypePref is holding the type of the date type from shared preference
        dateTypePref = prefs.getString("date_type", "AD");
        Log.d("date_type==>",dateTypePref);

        //TODO it contains the language code NP/EN
        lang = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        //TODO it is used to hold the object of converter class
        dateConverter = new NepaliDateConverterUtils();

        //TODO get current date
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // This local toDate hides the field of the same name. Splitting the "yyyy-MM-dd" text
        // gives three parts, and parseInt drops leading zeros, so "07" becomes 7.
        String toDate = simpleDateFormat.format(Calendar.getInstance().getTime());
        String[] date = toDate.split("-");

        //TODO it will convert the ad to bs
        dateConversion(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));

        //TODO method to get merchant data
        getMerchantData();
    }

    //this is used to get the merchant names from the api
    private void getMerchantData() {
        JSONObject merchantObj = new JSONObject();
        try {
            // The request body carries the cooperative id, the mobile number from the stored user
            // profile, the imei field and a fixed filter type.
            merchantObj.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            String mobile_profile = GlobalState.singleton.getPREFS_VALID_USER_INFO();
            Gson gson = new Gson();
            RegisterReturn userInfo = gson.fromJson(mobile_profile, RegisterReturn.class);
            merchantObj.put("req_mobile", userInfo.getMobile());
            merchantObj.put("IMEI", imei);
            merchantObj.put("filter_type","5");

        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whatever keys
            // were added before it.
            e.printStackTrace();
        }

        // The JSON payload becomes a JWT, which is then base64-encoded three times over, and the
        // result goes as the request's second argument.
        String sessionID = AppFunction.encodeToJWT(merchantObj);
        String jwtbase64 = AppFunction.base64EncodeNtimes(sessionID, 3);

        Call<MerchantDataResponse>call = RestClient.getClient().getMerchantData("https://coop-bank.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNGaWx0ZXJPcHRpb25z",jwtbase64);
        // The request runs asynchronously, so the spinner may still be empty when the user first
        // sees the sheet.
        call.enqueue(new Callback<MerchantDataResponse>() {
            @Override
            public void onResponse(Response<MerchantDataResponse> response) {
                // A missing body is reported as a server or network problem, and the spinner is
                // left untouched.
                if (response.body() == null) {
                    new CustomToastNew(context).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    Log.d("merchantDataResponse", new Gson().toJson(response.body()));
                    // Each MerchantDataItem is shown through its toString(), in the same order as
                    // the response list.
                    ArrayAdapter<MerchantDataItem> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_header, response.body().getData());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerMerchantName.setAdapter(adapter);
                    spinnerMerchantName.setSelected(true);
                    // merchant_code changes only when the listener below reports a position. Until
                    // then it keeps its previous value.
                    spinnerMerchantName.setSelection(0);
                    spinnerMerchantName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Reads the item at the same index in the response list. This works
                            // because the adapter was built from that list in the same order.
                            merchant_code = response.body().getData().get(i).getMERCHANTCODE();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else{
                    // A status other than "success" shows the server's own message.
                    new CustomToastNew(context).showErrorToast(response.body().getMessage());                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(context).showErrorToast( "Server/Network Issue");

            }
        });


    }

    //TODO get the default from date for edittext
    private void getDefaultFromDateEdittext() {
        // Used only when the preference is BS. It moves the clock back seven days, and carrying
        // into the month and year is handled by Calendar.add.
        Calendar calendar = Calendar.getInstance();
        int sevenDaysBackAgo = -7;
        calendar.add(Calendar.DAY_OF_MONTH, sevenDaysBackAgo);
        Date days7AgoDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = simpleDateFormat.format(days7AgoDate);
        String[] date = fromDate.split("-");
        convertFromDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));

    }

    //TODO it contains the conversion of ad to bs for fromdate
    private void convertFromDate(int year, int month, int day) {
        try {
            // If the converter throws IllegalArgumentException for a date out of range, the catch
            // below shows a toast and etFromDate keeps its old text.
            Model model = dateConverter.getNepaliDate(year, month, day);
            String nepaliMonth = NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth()));
            // The day is padded to two digits, so 5 becomes "05". The month is taken from
            // getNepaliMonth, and the result reads year/month/day.
            String paddedDay = String.format(Locale.US, "%02d", model.getDay());
            String from_date = (model.getYear() + "/" + nepaliMonth + "/" + paddedDay);
            etFromDate.setText(from_date);
            Log.d("Fromdate", fromDate);
        } catch (IllegalArgumentException illegalArgumentException) {
            Toast.makeText(context, "Date out of Range", Toast.LENGTH_LONG).show();

        }
    }

    //TODO it contains the conversion of ad to bs for the default date
    private void dateConversion(int year, int month, int day) {
        try {
            Model model = dateConverter.getNepaliDate(year, month, day);
            String nepaliMonth = NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth()));
            String paddedDay = String.format(Locale.US, "%02d", model.getDay());
            // Same year/month/day text as the From field. The three m-fields below keep the
            // unpadded numbers for the picker's spinner positions.
            defaultDate = (model.getYear() + "/" + nepaliMonth + "/" + paddedDay);
            mYear = String.valueOf(model.getYear());
            mMonth = String.valueOf(model.getMonth());
            mDay = String.valueOf(model.getDay());
            Log.d("defaultDate", defaultDate);


        } catch (IllegalArgumentException illegalArgumentException) {
            // On failure, defaultDate and mYear, mMonth and mDay keep whatever they held before.
            Toast.makeText(context, "Date out of Range", Toast.LENGTH_LONG).show();

        }

    }

    //TODO method for calendar in BS on click of edit text
    private void displayNepaliDatePicker(String dateField) {
        // Builds a dialog that cannot be cancelled, with year, month and day spinners. Listeners
        // copy each selection into the year, month and day fields, and submit joins them into the
        // chosen edit text.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_nepali_date_spinner, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button btn_nepaliDatePicker_submit = view.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner sp_year = view.findViewById(R.id.sp_year);
        Spinner sp_month = view.findViewById(R.id.sp_months);
        Spinner sp_day = view.findViewById(R.id.sp_day);
        final ImageView img_cancel = view.findViewById(R.id.img_cross);
        final AlertDialog dialog = builder.create();

        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);

        if (lang.equals("NP")) {
            sp_year.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050))));
            sp_month.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)))) - 1);
        } else {
            // Spinner positions count from zero. The year position is the BS year minus 2050, so
            // 2080 gives position 30. Month and day positions are the value minus one, so month 4
            // gives position 3.
            sp_year.setSelection(Integer.parseInt(mYear) - 2050);
            sp_month.setSelection(Integer.parseInt(mMonth) - 1);
            sp_day.setSelection(Integer.parseInt(mDay) - 1);
        }

        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The year is taken from the displayed item text, trimmed, rather than from the
                // position.
                year = sp_year.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sp_year.setPrompt(mYear);
            }
        });

        sp_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                day = sp_day.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 become "01" to "09", and 9 to 11 become "10" to "12". In NP
                // mode the digits are converted to Nepali numerals.
                if (position < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + (position + 1));
                    } else {
                        month = "0" + (position + 1);
                    }
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf(position + 1));
                    } else {
                        month = String.valueOf(position + 1);
                    }
                }
                Log.d("month", month);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Joins the year, month and day fields as last set by the spinner listeners, giving
        // "year/month/day".
        btn_nepaliDatePicker_submit.setOnClickListener(view1 -> {
            nepaliDate = (year + "/" + month + "/" + day);
            if (nepaliDate.isEmpty()) {
                Toast.makeText(context, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // "from_date" writes to the From field, and any other value writes to the To field.
            if (dateField.equals("from_date")) {
                etFromDate.setText(nepaliDate);
            } else {
                etToDate.setText(nepaliDate);
            }

        });
        // The dialog is not cancelable, so this icon and submit are the only ways to close it.
        img_cancel.setOnClickListener(view12 -> dialog.dismiss());
        dialog.show();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adding -7 to DAY_OF_WEEK also moves the date back seven days, because add() carries into
        // the month and year. fromDate here is later overwritten by Apply.
        Calendar calendar = Calendar.getInstance();
        int sevenDaysBefore = -7;
        calendar.add(Calendar.DAY_OF_WEEK, sevenDaysBefore);
        Date days7AgoDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = simpleDateFormat.format(days7AgoDate);
        // In AD mode both fields are pre-filled as "yyyy-MM-dd", seven days ago and today. In BS
        // mode getDefaultFromDateEdittext and defaultDate supply the values.
        if (dateTypePref.equals("AD")) {
            dateType = "AD";
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            String fromDate = simpleDateFormat2.format(days7AgoDate);

            etFromDate.setText(fromDate);
            String toDate = simpleDateFormat.format(Calendar.getInstance().getTime());
            etToDate.setText(toDate);
        } else {
            dateType = "BS";
            getDefaultFromDateEdittext();
            etToDate.setText(defaultDate);

        }

        // Closes the sheet without calling the callback.
        ivCancel.setOnClickListener(v -> {
            fonepayDialogFragment.dismiss();
        });

        // Empties both fields, so Apply will refuse until new dates are picked. The merchant
        // choice is kept.
        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");

        });

        etFromDate.setOnClickListener(v -> {
            // dateType is set again on each tap, so it always matches the picker used. An empty
            // preference is treated as AD.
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

        btnApply.setOnClickListener(v -> {
            // Both date fields are required. Blank fields, for example after Clear, stop the
            // callback and show a toast.
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(context, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            fromDate = etFromDate.getText().toString().trim();
            toDate = etToDate.getText().toString().trim();
            // Passes the trimmed text unchanged, so whether the dates are in AD or BS form depends
            // on dateType.
            mCallBack.passData(fromDate, toDate, merchant_code, dateType);
            fonepayDialogFragment.dismiss();

        });


    }

    /**
     * Opens a Gregorian spinner picker set to today, with today as the latest allowed date, and
     * writes the result as "yyyy-MM-dd" into the given field.
     */
    private void showCalender(AppCompatEditText appCompatEditText) {
        final Calendar selectedCalender = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // The picker's month is zero-based, and one is added when formatting. DecimalFormat
            // "00" pads it, so the month index 2 is written as "03".
            calendar.set(Calendar.MONTH, view.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            calendar.set(Calendar.YEAR, view.getYear());
            DecimalFormat formatter = new DecimalFormat("00");
            // %S upper-cases its argument, but the padded month is made of digits only, so the
            // text is unchanged.
            appCompatEditText.setText(String.format("%s-%S-%s", calendar.get(Calendar.YEAR),
                    formatter.format(calendar.get(Calendar.MONTH) + 1),
                    formatter.format(calendar.get(Calendar.DAY_OF_MONTH))));
        }, selectedCalender.get(Calendar.YEAR), selectedCalender.get(Calendar.MONTH), selectedCalender.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setSpinnersShown(true);
        dialog.getDatePicker().setMaxDate(selectedCalender.getTimeInMillis());
        dialog.show();
    }
}
