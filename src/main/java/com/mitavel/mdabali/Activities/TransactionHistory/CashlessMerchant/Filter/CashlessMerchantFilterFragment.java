/*
 * Shows a bottom sheet where the user picks a from date and a to date for cashless merchant
 * history, in either Gregorian (AD) or Bikram Sambat (BS) dates. The choice of calendar comes from
 * the stored "date_type" preference. onCreateView reads that preference and the app language, then
 * converts today to BS through dateConversion, which fills defaultDate and the mYear, mMonth and
 * mDay start values. onViewCreated later uses these values for the default field text, and the BS
 * spinner dialog uses them as its start position. Tapping a date field opens showCalender or
 * displayNepaliDatePicker, each of which writes its result into that field. Apply hands both texts
 * and dateType to the registered callback and closes the sheet.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Filter;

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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CashlessMerchantFilterFragment extends BottomSheetDialogFragment {

    @BindView(R.id.et_tranHistory_fromDate)
    AppCompatEditText etFromDate;
    @BindView(R.id.et_tranHistory_toDate)
    AppCompatEditText etToDate;

    @BindView(R.id.btn_tranHistory_clear)
    MaterialButton btnClear;

    @BindView(R.id.btn_tranHistory_submit)
    MaterialButton btnApply;

    @BindView(R.id.iv_tranHistory_cancel)
    ImageView ivCancel;

    /**
     * month is written by the month spinner in the BS dialog. bankList comes from the fragment
     * arguments. fromDate and toDate are overwritten on Apply. selectedLanguage is read from
     * GlobalState when the fragment is constructed.
     */
    String month, bankList, fromDate, toDate, bankAc, dateTypePref, selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    callBackCashlessHistory mCallBack;
    SharedPreferences prefs;

    /**
     * The dialog built in onCreateDialog; the cancel icon and Apply dismiss the sheet through it.
     */
    Dialog cashlessDialogFragment;
    String type = "";

    /**
     * Name of the preferences file whose "date_type" key chooses AD or BS.
     */
    public static final String MY_PREFS_NAME = "Date_type";

    public CashlessMerchantFilterFragment() {
    }

    public CashlessMerchantFilterFragment(String type) {
        this.type = type;
    }

    /**
     * Must be called before the user presses Apply, because the Apply handler calls mCallBack
     * directly.
     */
    public void setmCallBack(callBackCashlessHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after rotation or process death has lost its callback, so it is
        // closed; the merchant tab opens a new one.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        cashlessDialogFragment = super.onCreateDialog(savedInstanceState);
        return cashlessDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_filter_transaction_history, container, false);
        ButterKnife.bind(this,v);

        // Arguments are optional; without them bankList stays null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bankList = bundle.getString("Cashless_Merchant_HistoryList");
        }

        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // When the key has never been stored, the sheet behaves as AD.
        dateTypePref = prefs.getString("date_type", "AD");

        Log.d("date_type==>",dateTypePref);

        // A language setting of "ne", in any case, gives "NP"; this later decides whether spinner
        // positions and month text go through UnicodeUtils.toNepali.
        lang = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        dateConverter = new NepaliDateConverterUtils();

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        Date c = Calendar.getInstance().getTime();
        String splitDate = sdfs.format(c);
        // Splitting the "yyyy-MM-dd" text gives year, one-based month and day at indexes 0, 1 and
        // 2, which is the order dateConversion expects.
        String[] splitdata = splitDate.split("-");

        int mDay = Integer.parseInt(splitdata[2]);
        int mMonth = Integer.parseInt(splitdata[1]);
        int mYear = Integer.parseInt(splitdata[0]);

        // Runs before onViewCreated, so defaultDate and the BS start values are ready when the
        // fields are filled and the BS picker opens.
        dateConversion(mYear, mMonth, mDay);

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // default "from" date is one week ago
        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Adding to DAY_OF_WEEK moves the date back seven days and crosses month and year ends
        // when needed.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date dt = cal.getTime();
        fromDate = sdff.format(dt);



        // An "AD" preference, which is also the default when none is stored, shows Gregorian
        // defaults; a "BS" preference shows the BS default date.
        if (dateTypePref.equals("AD")) {
            dateType = "AD";
            etFromDate.setText(sdff.format(dt));
            Date c = Calendar.getInstance().getTime();
            etToDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(c));
        } else {
            dateType = "BS";
            // In BS mode both fields start at today's BS date, not one week back. If the
            // conversion failed, defaultDate is still null.
            etFromDate.setText(defaultDate);
            etToDate.setText(defaultDate);
        }

        // Closes the sheet without calling the callback, so no filter is applied.
        ivCancel.setOnClickListener(v -> {
            cashlessDialogFragment.dismiss();
        });

        // After Clear, Apply refuses to proceed until both fields are picked again.
        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
        });

        etFromDate.setOnClickListener(v -> {

            // An empty stored value is treated as AD. Any value that is neither empty nor "AD"
            // opens the BS spinner dialog.
            if(dateTypePref.isEmpty())
            {
                dateType="AD";
                showCalender(etFromDate);
            }else
            {
                if (dateTypePref.equals("AD")) {
                    dateType = "AD";
                    showCalender(etFromDate);
                }else {
                    dateType = "BS";
                    displayNepaliDatePicker("from_date");
                }
            }

        });

        etToDate.setOnClickListener(v -> {

            if(dateTypePref.isEmpty())
            {
                dateType="AD";
                showCalender(etToDate);
            }else
            {
                if (dateTypePref.equals("AD")) {
                    dateType = "AD";
                    showCalender(etToDate);
                }else {
                    dateType = "BS";
                    displayNepaliDatePicker("to_date");
                }
            }

        });

        btnApply.setOnClickListener(v -> {
            // Only emptiness is checked here. The text is passed on as shown, with no check of
            // order or format.
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                String fromDateOne = etFromDate.getText().toString().trim();
                String toDateOne = etToDate.getText().toString().trim();
                fromDate = fromDateOne;
                toDate = toDateOne;

                // dateType is the calendar that wrote the defaults or the last picked date;
                // mCallBack must be set through setmCallBack before this runs.
                mCallBack.passCashlessMerchantTransactionData(fromDate, toDate, dateType);
                cashlessDialogFragment.dismiss();

            }
        });


    }

    /**
     * Opens a spinner-style date picker that starts at today and cannot go past now. The chosen
     * date is written as year-month-day with a two-digit month and day; for example, picker month
     * index 2 and day 5 give "-03-05".
     */
    private void showCalender(AppCompatEditText editText) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                (view1, year1, month1, dayOfMonth) -> {
                    GregorianCalendar gc = new GregorianCalendar();
                    gc.setFirstDayOfWeek(Calendar.MONDAY);
                    // DatePicker months are zero-based, which is why the output adds 1 to MONTH.
                    gc.set(Calendar.MONTH, view1.getMonth());
                    gc.set(Calendar.DAY_OF_MONTH, view1.getDayOfMonth());
                    gc.set(Calendar.YEAR, view1.getYear());
                    DecimalFormat mFormatter = new DecimalFormat("00");
                    editText.setText(String.format("%s-%S-%s", gc.get(Calendar.YEAR), mFormatter.format(gc.get(Calendar.MONTH) + 1),
                            mFormatter.format(gc.get(Calendar.DAY_OF_MONTH))));

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // The maximum is the current instant, so future days cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /* Nepali Date picker*/

    NepaliDateConverterUtils dateConverter;
    /**
     * defaultDate is the BS form of today. mYear, mMonth and mDay hold today's BS parts as
     * strings, used to preselect the spinners.
     */
    String defaultDate;
    String mYear;
    String mMonth;
    String mDay;
    String lang;
    /**
     * year, month and day hold the spinner selections as text. nepaliDate is their slash-joined
     * result, and dateType records which calendar last filled the fields.
     */
    String year, day, nepaliDate, dateType;


    /**
     * Expects a one-based Gregorian month. It builds defaultDate from the BS year, the value of
     * getNepaliMonth for the month number, and a two-digit day, all separated by slashes.
     */
    private void dateConversion(int year, int month, int day) {
        Model model;
        try {
            model = dateConverter.getNepaliDate(year, month, day);
            defaultDate = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());

            mYear = String.valueOf(model.getYear());
            mMonth = String.valueOf(model.getMonth());
            mDay = String.valueOf(model.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a dialog with year, month and day spinners, preselects today's BS date, and writes
     * "year/month/day" into the from or to field, as chosen by dateField. Because the dialog is
     * not cancelable, only the cross icon or Submit closes it.
     */
    private void displayNepaliDatePicker(String dateField) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        Button btnSubmit = dialogView.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner spYear = dialogView.findViewById(R.id.sp_year);
        Spinner spMonth = dialogView.findViewById(R.id.sp_months);
        Spinner spDay = dialogView.findViewById(R.id.sp_day);
        ImageView ivCross = dialogView.findViewById(R.id.img_cross);
        final AlertDialog dialog = builder.create();

        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        if (lang.equals("NP")) {
            // The year spinner position is the BS year minus 2050, so year 2080 is position 30. In
            // NP mode, the offset and month are passed through toNepali and parsed back before
            // use.
            spYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050))));
            spMonth.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)))) - 1);
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        } else {
            spYear.setSelection(Integer.parseInt(mYear) - 2050);
            // Month and day are one-based, so month 3 is position 2 and day 5 becomes position 4.
            spMonth.setSelection(Integer.parseInt(mMonth) - 1);
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        }

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the item's text rather than its position, so the text the year spinner
                // shows is what goes into the result.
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
                // Positions 0 to 8 get a leading zero, so position 2 gives "03" and position 10
                // gives "11". NP mode then converts the digits with toNepali.
                if (i < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + (i + 1));
                    } else {
                        month = "0" + (i + 1);
                    }
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf(i + 1));
                    } else {
                        month = String.valueOf(i + 1);
                    }
                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        btnSubmit.setOnClickListener(v -> {
            // The slashes are always present, so this string is never empty whatever the spinners
            // hold.
            nepaliDate = year + "/" + month + "/" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                if (dateField.equals("from_date")) {
                    etFromDate.setText(nepaliDate);
                } else {
                    etToDate.setText(nepaliDate);
                }
            }

        });

        // Closes only the spinner dialog and leaves the date fields unchanged.
        ivCross.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Implemented by whoever opens the sheet. It receives the raw field text and "AD" or "BS" so
     * that the receiver knows how to read the dates.
     */
    public interface callBackCashlessHistory {
        void passCashlessMerchantTransactionData(String fromDate, String toDate, String dateType);
    }


}
