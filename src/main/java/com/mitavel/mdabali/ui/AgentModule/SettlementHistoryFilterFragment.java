/*
 * Bottom sheet with a from-date and a to-date field for filtering settlement history, shown either
 * as Gregorian "AD" dates or as Nepali "BS" dates according to the saved "date_type" preference.
 * onCreate reads that preference, picks the language code, and converts today to a Nepali date
 * that seeds defaultDate and mYear, mMonth and mDay. onViewCreated fills the fields with AD
 * defaults running from a week ago to today, or with the Nepali default. A click on a field opens
 * either the system DatePickerDialog or a spinner dialog for Nepali year, month and day. The
 * chosen text is written straight into the field; fromDate and toDate are set only from the AD
 * defaults.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SettlementHistoryFilterFragment extends BottomSheetDialogFragment {
    /**
     * Name of the preferences file that holds the "date_type" setting.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    Dialog bottomSheetDialog;
    RegisterReturn registerReturn;
    String fromDate, toDate, imei;
    /**
     * Today's Nepali date as year, month name and two-digit day joined by "/", or null if
     * dateConversion failed.
     */
    String defaultDate;
    String dateType;
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * year, month and day hold the last values the Nepali spinners reported and stay null until
     * each spinner fires.
     */
    String nepaliDate, year, day, month;
    String lang;
    /**
     * Numeric strings of today's Nepali date, used to preselect the Nepali spinners.
     */
    String mYear, mMonth, mDay;
    NepaliDateConverterUtils dateConverter;
    private FragmentSettlementHistoryFilterBinding binding;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        SharedPreferences datePref = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to "AD" when unset; the click handlers treat any value other than "AD" or empty
        // as the Nepali calendar.
        dateType = datePref.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        // "ne" in any case selects "NP", which makes the spinner code convert digits with
        // UnicodeUtils.toNepali.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            lang = "NP";
        } else {
            lang = "EN";
        }
        dateConverter = new NepaliDateConverterUtils();
        // Today is formatted as yyyy-MM-dd and split, so the month passed on is 1-based, as the
        // converter receives it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String[] words = today.split("-");
        int year = Integer.parseInt(words[0]);
        int month = Integer.parseInt(words[1]);
        int day = Integer.parseInt(words[2]);
        dateConversion(year, month, day);


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept in a field so that the close button can dismiss the same dialog.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSettlementHistoryFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
            }
        });

        String fromDateEtxt;
        Calendar cal = Calendar.getInstance();
        // Calendar.add on DAY_OF_WEEK shifts the whole date, so this moves back seven days and can
        // cross month and year boundaries.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date newDate = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = dateFormat.format(newDate);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        if (dateType.equals("AD")) {
            fromDateEtxt = "" + dateFormat.format(newDate);
            binding.fieldFromDate.setText(fromDateEtxt);
            binding.fieldToDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        } else {
            // In Nepali mode both fields start on today's Nepali date; if the conversion failed,
            // defaultDate is null and the fields show nothing.
            binding.fieldFromDate.setText(defaultDate);
            binding.fieldToDate.setText(defaultDate);
        }


        binding.fieldFromDate.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // An empty type is stored as "AD" and opens the Gregorian picker, and "AD" stays
                // as it is. Any other value is rewritten to "BS" and opens the Nepali spinner
                // dialog.
                if (dateType.isEmpty()) {

                    dateType = "AD";
                    showCalender(binding.fieldFromDate);
                } else if (dateType.equals("AD")) {


                    dateType = "AD";
                    showCalender(binding.fieldFromDate);
                } else {

                    dateType = "BS";
                    displayNepaliDatePicker("from_date");
                }


            }
        });
        binding.fieldToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dateType.isEmpty()) {

                    dateType = "AD";
                    showCalender(binding.fieldToDate);
                } else if (dateType.equals("AD")) {


                    dateType = "AD";
                    showCalender(binding.fieldToDate);
                } else {

                    dateType = "BS";
                    displayNepaliDatePicker("to_date");
                }


            }
        });

    }


    /**
     * which is "from_date" to write the from field; any other value writes the to field.
     */
    private void displayNepaliDatePicker(final String which) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = this.getLayoutInflater();
        final View layout = inflater.inflate(R.layout.dialog_nepali_date_spinner, null);
        builderSingle.setView(layout);
        builderSingle.setCancelable(false);
        Button nepaliDatePickerSubmit = layout.findViewById(R.id.btn_nepaliDatePicker_submit);
        final Spinner spinnerYear = layout.findViewById(R.id.sp_year);
        final Spinner spinnerMonth = layout.findViewById(R.id.sp_months);
        final Spinner spinnerDays = layout.findViewById(R.id.sp_day);
        ImageView imgCross = layout.findViewById(R.id.img_cross);

        final AlertDialog alertDialog = builderSingle.create();
        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        if (lang.equals("NP")) {
            // The selection index is the year minus 2050, so a year 30 above 2050 selects index
            // 30. In "NP" mode the index passes through toNepali and is parsed back, and the day
            // is not preselected.
            spinnerYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050))));
            spinnerMonth.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth) - 1))));

        } else {
            spinnerYear.setSelection(Integer.parseInt(mYear) - 2050);
            // mMonth is 1-based and the month listener below maps index i to month i + 1.
            spinnerMonth.setSelection(Integer.parseInt(mMonth) - 1);
            spinnerDays.setSelection(Integer.parseInt(mDay) - 1);

        }
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The year is taken from the item's text, so it is in whatever digits the spinner
                // entries use.
                year = spinnerYear.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                spinnerYear.setPrompt(mYear);

            }
        });

        spinnerDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                day = spinnerDays.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // Indices 0 to 8 become "01" to "09" and 9 to 11 become "10" to "12"; in "NP" mode
                // the digits are converted afterwards.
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
        nepaliDatePickerSubmit.setOnClickListener(v -> {


            // Joins year, two-digit month number and day with "/". This uses the month number,
            // whereas defaultDate uses the month name from getNepaliMonth.
            nepaliDate = year + "/" + month + "/" + day;


            if (nepaliDate.isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();

                // Only the field named by which is written; the dialog has already been dismissed.
                if (which.equals("from_date")) {
                    binding.fieldFromDate.setText(nepaliDate);

                } else {
                    binding.fieldToDate.setText(nepaliDate);

                }

            }

        });

        imgCross.setOnClickListener(v -> {
            // Closing with the cross leaves both fields unchanged.
            alertDialog.dismiss();


        });


        alertDialog.show();


    }

    /**
     * Converts a Gregorian date, with a 1-based month, to the Nepali date. On
     * IllegalArgumentException it shows a toast and leaves defaultDate, mYear, mMonth and mDay
     * unset.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            String dateConverted = NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth()));
            // Locale.US keeps the zero-padded day in ASCII digits.
            String twoDigitDate = String.format(Locale.US, "%02d", nepaliDate.getDay());
            defaultDate = nepaliDate.getYear() + "/" + dateConverted + "/" + twoDigitDate;
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());

            mDay = String.valueOf(nepaliDate.getDay());

            Log.d("defaultDate", mYear + mMonth + mDay);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens the system picker on today and writes the pick into the given field as yyyy-MM-dd.
     */
    private void showCalender(EditText editText) {
        final Calendar c = Calendar.getInstance(Locale.ENGLISH);
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (DatePicker view, int year, int month, int dayOfMonth) -> {
            // The date is rebuilt from the picker's own values. Calendar.MONTH is 0-based, so a
            // picked month index of 2 with day 5 is written as "-03-05".
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.MONTH, view.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            calendar.set(Calendar.YEAR, view.getYear());


            DecimalFormat df = new DecimalFormat("00");
            // set day of month , month and year value in the edit text
            editText.setText(String.format("%s-%S-%s",
                    calendar.get(Calendar.YEAR),
                    df.format(calendar.get(Calendar.MONTH) + 1),
                    df.format(calendar.get(Calendar.DAY_OF_MONTH))));


        }, mYear, mMonth, mDay);
        // The spinner style is requested, and the max date below keeps every day after today out
        // of reach.
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

        datePickerDialog.show();
    }


}
