/*
 * A bottom sheet that collects filter choices for a deposit or loan statement and passes them back
 * to the host activity. A factory method stores the account list as Gson JSON in the arguments,
 * and the type passed to the constructor decides which list onCreateView reads back and shows in
 * the account spinner. Today's date is converted to the Bikram Sambat calendar and used as the
 * default for both date fields. A custom year, month and day spinner dialog replaces these fields.
 * The submit button turns the field text back to ASCII digits and calls the host's filter method.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.LoanStatementActivity;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementData;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DepositStatementBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.et_dStatement_fromDate)
    AppCompatEditText etFromDate;
    @BindView(R.id.et_dStatement_toDate)
    AppCompatEditText etToDate;
    @BindView(R.id.btn_dStatement_submit)
    Button btnSubmit;
    @BindView(R.id.img_cross)
    ImageView imageView;
    @BindView(R.id.spinner_AcNo)
    Spinner spAcNo;
    @BindView(R.id.spinner_Language)
    Spinner spLanguage;
    @BindView(R.id.ll_loanBalance)
    LinearLayout llLoanBalance;
    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;

    /**
     * nepaliDate holds the latest picker result, accountList the raw JSON from the arguments,
     * account_number the spinner's current account, defaultDate today's converted date,
     * day/month/year the picker spinner values, and language "BS" or "AD" from the language
     * spinner.
     */
    String nepaliDate,accountList,account_number,defaultDate,day,month,year,language;
    String lang;
    /**
     * Must be created before dateConversion runs, because that method calls it.
     */
    NepaliDateConverterUtils dateConverter;
    /**
     * Kept so the cross icon can dismiss the same dialog the superclass built.
     */
    Dialog depositStatementBottomSheetDialogFragment;
    /**
     * Read once, when the fragment object is constructed, not each time the view is built.
     */
    String selectedLanguage= GlobalState.singleton.getPrefsLanguageSelected();
    String newToDate,newFromDate;
    /**
     * Today's converted year, month and day as plain numbers; the picker dialog uses them to
     * preselect its spinners.
     */
    String mYear,mMonth,mDay;
    /**
     * type chooses the deposit or loan path in every branch; balanceType is written by getBalType
     * just before a loan submit.
     */
    String type="",type1="", balanceType;
    /**
     * Element order matches the account spinner's positions, so a spinner position is used
     * directly as a list index.
     */
    ArrayList<DepositAccountListModel.Data> depositAccountlist=new ArrayList<>();
    ArrayList<LoanStatementData> loanAccountList=new ArrayList<>();
    public DepositStatementBottomSheetDialogFragment() {
    }

    /**
     * The type is kept only in this field; onCreateView and onViewCreated compare it with
     * "Deposit_Statement" and "Loan_Statement".
     */
    public DepositStatementBottomSheetDialogFragment(String type) {
        this.type=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after rotation or process death has lost its type, so it is closed;
        // the statement screen opens a new one when it is created again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The list travels as a JSON string in the arguments, and onCreateView turns it back into
     * objects with a TypeToken.
     */
    public static DepositStatementBottomSheetDialogFragment newInstance(String dItemCode, ArrayList<DepositAccountListModel.Data> depositAccountList){
        Log.d("depositAccountList",new Gson().toJson(depositAccountList));
        DepositStatementBottomSheetDialogFragment detailsBottomSheet=new DepositStatementBottomSheetDialogFragment(dItemCode);
        Bundle args=new Bundle();
        args.putString("Deposit_Statement",dItemCode);
        args.putString("Deposit_account_list",new Gson().toJson(depositAccountList));
        detailsBottomSheet.setArguments(args);
        return detailsBottomSheet;
    }
    public static DepositStatementBottomSheetDialogFragment newInstanceLoan(String dItemCode, ArrayList<LoanStatementData> loanAccountList){
        DepositStatementBottomSheetDialogFragment detailsBottomSheet=new DepositStatementBottomSheetDialogFragment(dItemCode);
        Bundle args=new Bundle();
        args.putString("Loan_Statement",dItemCode);
        args.putString("Loan_account_list",new Gson().toJson(loanAccountList));
        detailsBottomSheet.setArguments(args);
        return detailsBottomSheet;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        depositStatementBottomSheetDialogFragment = super.onCreateDialog(savedInstanceState);
        return depositStatementBottomSheetDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before any annotated view field is touched below.
        View view=inflater.inflate(R.layout.bottom_sheet_filter_deposit_statement,container,false);
        ButterKnife.bind(this,view);
        Bundle args=getArguments();
        if (args !=null)
        {
            // Any type other than "Deposit_Statement" reads the loan list key.
            if (type.equals("Deposit_Statement"))
            {
                accountList=args.getString("Deposit_account_list");
                depositAccountlist= new Gson().fromJson(accountList,new TypeToken<ArrayList<DepositAccountListModel.Data>>(){}.getType());
                setAccountSpinnerDeposit(depositAccountlist);
                Log.d("allAccounts",new Gson().toJson(depositAccountlist));
            }
            else
            {
                accountList=args.getString("Loan_account_list");
                loanAccountList= new Gson().fromJson(accountList,new TypeToken<ArrayList<LoanStatementData>>(){}.getType());
                setAccountSpinnerLoan(loanAccountList);
                Log.d("allAccounts",new Gson().toJson(loanAccountList));
            }
        }
        // lang is "NP" when the preference is "ne" in any case; it decides whether date text uses
        // Nepali digits.
        if(selectedLanguage.equalsIgnoreCase("ne"))
        {
            lang="NP";
        }
        else
        { lang="EN";}
        dateConverter= new NepaliDateConverterUtils();
        // Formatting today as yyyy-MM-dd and splitting it gives the Gregorian year, a 1-based
        // month and the day as ints for the converter.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(Calendar.getInstance().getTime());
        String[] dateArray=date.split("-");
        //todays date conversion
        int year=Integer.parseInt(dateArray[0]);
        int month=Integer.parseInt(dateArray[1]);
        int day=Integer.parseInt(dateArray[2]);
        dateConversion(year,month,day);
        //Account No. Dropdown
        spAcNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("Deposit_Statement"))
                {
                    account_number=depositAccountlist.get(position).getAccountNumber();
                    Log.d("account_number",account_number);
                }
                else
                {
                    account_number=loanAccountList.get(position).getAccountNumber();
                    Log.d("account_number",account_number);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Position 0 is "English" and position 1 is "Nepali", so only the second entry yields
        // "BS".
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spLanguage.getSelectedItem().toString().equals("Nepali")) {
                    language="BS";
                }else
                    language="AD";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Set Language Spinner
        setLanguageSpinner();
        return view;
    }

    /**
     * Converts a Gregorian date to the Nepali calendar and stores it both as display text and as
     * the mYear/mMonth/mDay seeds. If the converter throws IllegalArgumentException, a toast is
     * shown and all these fields keep their previous values.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model cdt = dateConverter.getNepaliDate(year, month, day);
            // The year, the month text from getNepaliMonth and the day padded to two digits with
            // US digits are joined with slashes.
            defaultDate= cdt.getYear()+"/"+NepaliDateConverterUtils.getNepaliMonth(String.valueOf(cdt.getMonth()))+"/"+String.format(Locale.US,"%02d",cdt.getDay()); // nepali date
            mYear=String.valueOf(cdt.getYear());
            mMonth=String.valueOf(cdt.getMonth());
            mDay=String.valueOf(cdt.getDay());
            Log.d("defaultDate",defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }
    private void setLanguageSpinner() {
        String[] languageList={"English", "Nepali"};
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_header, languageList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLanguage.setAdapter(adapter);
    }

    /**
     * One label per account, in list order, so spinner position i is list index i in the selection
     * listener.
     */
    private void setAccountSpinnerDeposit(ArrayList<DepositAccountListModel.Data> accounts ) {
        ArrayList<String> accountNumbers=new ArrayList<>();
        for (DepositAccountListModel.Data data: accounts)
            accountNumbers.add(data.getAccountNumber());
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_header, accountNumbers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAcNo.setAdapter(adapter);

    }
    /**
     * Same mapping as the deposit version, built from the loan records.
     */
    private void setAccountSpinnerLoan(ArrayList<LoanStatementData> accounts ) {
        Log.d("list",new Gson().toJson(accounts));
        ArrayList<String> accountNumbers=new ArrayList<>();
        for (LoanStatementData data: accounts)
            accountNumbers.add(data.getAccountNumber());
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_header, accountNumbers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAcNo.setAdapter(adapter);

    }

    /**
     * Opens a Gregorian date picker that starts on today and cannot go past today, and writes the
     * pick into the given field as year-month-day.
     */
    private void showCalender(final AppCompatEditText editText) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),(datePicker,year,month,day)-> {
            final GregorianCalendar calendar = new GregorianCalendar();
            calendar.setFirstDayOfWeek( Calendar.MONDAY);
            calendar.set(Calendar.MONTH, datePicker.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
            calendar.set(Calendar.YEAR, datePicker.getYear());
            DecimalFormat decimalFormat = new DecimalFormat("00");
            // Calendar months are zero-based, so 1 is added; picking the third month and fifth day
            // gives "03" and "05" through the "00" pattern.
            editText.setText(String.format("%s-%S-%s", calendar.get( Calendar.YEAR), decimalFormat.format(calendar.get( Calendar.MONTH) + 1),decimalFormat.format(calendar.get( Calendar.DAY_OF_MONTH) ) ));
           },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
       dialog.getDatePicker().setSpinnersShown(true);
        dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        dialog.show();
    }
   @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loan balance section is hidden for deposits and made visible only when type1 is
        // "Loan_Statement"; otherwise it keeps the layout's visibility.
        if (type.equals("Deposit_Statement"))
        {
            llLoanBalance.setVisibility(View.GONE);
        }
        else if(type1.equals("Loan_Statement"))
        {
            llLoanBalance.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(view1 -> depositStatementBottomSheetDialogFragment.dismiss());
       // Both fields start at today's converted date, shown with Nepali digits when lang is "NP".
       if(lang.equals("NP"))
       {
           etFromDate.setText(UnicodeUtils.toNepali(defaultDate));
           etToDate.setText(UnicodeUtils.toNepali(defaultDate));
       }
       else
       {
           etFromDate.setText(defaultDate);
           etToDate.setText(defaultDate);
       }
       // Tapping either field opens the custom spinner dialog rather than the keyboard, and the
       // string argument tells it which field to fill.
       etFromDate.setOnClickListener(view1 -> displayNepaliDatePicker("from_date"));
       etToDate.setOnClickListener(view1 -> displayNepaliDatePicker("to_date"));
       btnSubmit.setOnClickListener(view1 -> {
           // Both fields must be non-empty; otherwise only the toast is shown and nothing is sent.
           if (!etFromDate.getText().toString().isEmpty()&&!etToDate.getText().toString().isEmpty()) {
               if (type.equals("Deposit_Statement"))
               {
                   Log.d("msamamsa",lang);
                   // Nepali-digit text is turned back with UnicodeUtils.toEnglish, so the host
                   // gets ASCII digits in both language modes.
                   if (lang.equals("NP")) {
                       newFromDate = UnicodeUtils.toEnglish(etFromDate.getText().toString());
                       newToDate = UnicodeUtils.toEnglish(etToDate.getText().toString());
                   } else {
                       newFromDate = etFromDate.getText().toString();
                       newToDate = etToDate.getText().toString();
                   }
                   ((DepositStatementActivity) getActivity()).filterData(newFromDate, newToDate, account_number);
               }
               else if(type.equals("Loan_Statement"))
               {
                   int selectedId = chipGroup.getCheckedChipId();
                   Chip checkedChip = getView().findViewById(selectedId);
                   // getCheckedChipId returns View.NO_ID when no chip is checked. The chip found
                   // above is used only after this check passes.
                   if (chipGroup.getCheckedChipId() == View.NO_ID) {
                       Toast.makeText(getActivity(), "Please select balance type",Toast.LENGTH_SHORT).show();
                   } else {
                       if (lang.equals("NP")) {
                           newFromDate = UnicodeUtils.toEnglish(etFromDate.getText().toString());
                           newToDate = UnicodeUtils.toEnglish(etToDate.getText().toString());
                       } else {
                           newFromDate = etFromDate.getText().toString();
                           newToDate = etToDate.getText().toString();
                       }
                       // Must run before the call below, since it sets the balanceType field that
                       // call reads.
                       getBalType(checkedChip.getText().toString());
                       ((LoanStatementActivity) getActivity()).filterLoanData(newFromDate, newToDate,balanceType,account_number);
                   }
               }
           } else {
               Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
           }
       });
    }
    /**
     * The dateField parameter is "from_date" or "to_date" and names the field the picked date
     * goes to.
     */
    private void displayNepaliDatePicker(String dateField) {
        // With setCancelable(false), back presses and touches outside do not close the dialog;
        // only submit or the cross closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        int dialogLayout = R.layout.dialog_nepali_date_spinner;
        View view = inflater.inflate(dialogLayout, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        Button btnSubmit = view.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner spYear = view.findViewById(R.id.sp_year);
        Spinner spMonth = view.findViewById(R.id.sp_months);
        Spinner spDay = view.findViewById(R.id.sp_day);
        ImageView imgCross = view.findViewById(R.id.img_cross);


        AlertDialog alert = dialogBuilder.create();
        Log.d("mYear",mYear);
        Log.d("mMonth",mMonth);
        Log.d("mDay",mDay);
        // Preselects today's converted date: the year position is the year minus 2050, the month
        // and day positions are their values minus 1, so month 4 selects position 3. In NP mode
        // the year and month offsets pass through Nepali digits before parsing.
        if(lang.equals("NP"))
        {
            spYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf((Integer.parseInt(mYear))-2050))));
            spMonth.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf((Integer.parseInt(mMonth))))) - 1);
            spDay.setSelection((Integer.parseInt(mDay)-1));
        }
        else
            {
            spYear.setSelection((Integer.parseInt(mYear))-2050);
            spMonth.setSelection((Integer.parseInt(mMonth)) - 1);
            spDay.setSelection((Integer.parseInt(mDay)-1));
        }
        // The year, day and month fields are only set by these selection callbacks and are
        // combined when submit is pressed.
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                year=spYear.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spYear.setPrompt(mYear);
            }
        });
        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                day = spDay.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 get a leading zero, so position 2 gives "03" and position 10
                // gives "11". In NP mode the digits are converted to Nepali so they match the
                // digits shown in the date fields.
                if (position<9)
                {
                    if(lang.equals("NP"))
                    {
                        month=UnicodeUtils.toNepali("0"+(position+1));
                    }
                    else
                    {
                        month = "0" + String.valueOf(position + 1);

                    }
                }
                else
                    {
                    if(lang.equals("NP"))
                    {
                        month=UnicodeUtils.toNepali(String.valueOf(position+1));
                    }
                    else
                    {
                        month = String.valueOf(position + 1);
                    }
                }
                Log.d("month",month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Assembles year/month/day with slashes, the same shape as defaultDate, so submit can
        // convert either kind of text the same way.
        btnSubmit.setOnClickListener(view1 -> {
            nepaliDate=year+"/"+month+"/"+day;
            if (nepaliDate.isEmpty())    {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }
            else {
                // The dialog is dismissed first, then the date goes into the field named by
                // dateField; any value other than "from_date" fills the to-date field.
                alert.dismiss();
                if (dateField.equals("from_date"))
                    etFromDate.setText(nepaliDate);
                else
                    etToDate.setText(nepaliDate);
            }
        });
        imgCross.setOnClickListener(view1 ->
                alert.dismiss()
        );



        alert.show();
    }
    /**
     * Maps the checked chip's label to a balance code: "Interest" gives "I", "Principal" gives
     * "P", and "All" or any other label gives "All". The code is stored in balanceType as well as
     * returned.
     */
    private String getBalType(String chipLabel) {
        switch (chipLabel) {
            case "Interest":
                balanceType = "I";
                break;
            case "Principal":
                balanceType = "P";
                break;
            case "All":
                balanceType = "All";
                break;
            default:
                balanceType = "All";
        }
        Log.e("yttty", balanceType);
        return balanceType;
    }
}
