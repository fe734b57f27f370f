/*
 * Shows a bottom-sheet filter for transaction history and returns a date range plus one filter
 * value to the host through a callback. The type passed to the constructor chooses between IBFT
 * and wallet labels. Picking a label either fetches the matching option list from the server or
 * shows a fixed All/Debit/Credit list. A listener on the second spinner, installed after a
 * successful fetch, turns the chosen row into a code. The date fields start at the last seven
 * days, in AD or BS depending on a stored preference, and pickers can replace them. Apply clears
 * the unused criteria to "0", calls the callback and closes the sheet.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.Model.FetchFilterOptionsResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;

import java.lang.reflect.Type;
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

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * The host must pass a listener to setmCallBack before Apply is tapped, because the Apply handler
 * calls mCallBack directly.
 */
public class IBFTWalletFilterFragment extends BottomSheetDialogFragment {

    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_ibft_bank)
    LinearLayout llIBFT;
    /**
     * "IBFT_History" selects the IBFT labels and branches. Any other value takes the wallet
     * branches in the spinner code, but Apply only reacts to "IBFT_History" or "Wallet_History".
     */
    String type = "";
    /**
     * Name of the SharedPreferences file whose "date_type" key onCreateView reads. A missing key
     * counts as "AD".
     */
    public static final String MY_PREFS_NAME = "Date_type";
    TelephonyInfo telephonyInfo;
    String imei, lang;
    @BindView(R.id.spinner_filterType)
    Spinner spFilterType;

    @BindView(R.id.spinner_IBFTBank)
    Spinner spIBFTBank;
    @BindView(R.id.spinner_WalletList)
    Spinner spWalletList;
    List<DataItem> dataItems;
    @BindView(R.id.et_fromDate)
    AppCompatEditText etFromDate;
    /**
     * Positions 0, 1 and 2 map to the filter codes "1", "2" and "5" in the filter-type listener,
     * so reordering these labels changes what gets sent.
     */
    String[] filter_type_ibft = {"Bank", "A/C No.", "Transaction Type"};
    @BindView(R.id.et_toDate)
    AppCompatEditText etToDate;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @BindView(R.id.btn_apply)
    MaterialButton btnApply;
    @BindView(R.id.btn_clear)
    MaterialButton btnClear;
    String fromDate, toDate;
    /**
     * Set in onCreateDialog. The cancel icon and both Apply branches close the sheet through this
     * reference.
     */
    Dialog ibftwalletDialogFragment;
    SharedPreferences prefs;
    /**
     * The code fields are filled by the second spinner's listener. Apply then writes "0" into the
     * ones that do not belong to the chosen filter label before calling back.
     */
    String dateTypePref, service_code, bank_code, tran_type_ibft, tran_type_wallet, account_number, wallet_id;
    NepaliDateConverterUtils dateConverter;
    /**
     * defaultDate holds today's BS date as year/month/two-digit-day. It is built once in
     * onCreateView and is used as the BS "to" date.
     */
    String nepaliDate, defaultDate;
    /**
     * mYear, mMonth and mDay are today's BS parts and preselect the BS picker. year, month and day
     * hold the picker's current choices, and dateType is the calendar reported to the host.
     */
    String mMonth, mYear, mDay, year, month, day, dateType;
    /**
     * One of "1" to "6". It is sent to the server as filter_type for the codes that fetch a list
     * ("1" to "4").
     */
    String filter_type = "";
    callBackIBFTWalletHistory mCallBack;
    @BindView(R.id.tv_filtertype)
    TextView tvType;
    /**
     * Replaced by each successful fetch. Positions in the second spinner index straight into this
     * list, so the adapter and the list must stay in the same order.
     */
    ArrayList<FetchFilterOptionsResponse.Data> bankArrayList = new ArrayList<>();
    String bankList, type1 = "", walletList, walletCode;
    ArrayList<String> serviceProviderList = new ArrayList<>();
    /**
     * Wallet labels that map by position to the filter codes "3", "4" and "6".
     */
    String[] filter_type_wallet = {"Wallet", "Wallet ID", "Transaction Type"};
    ArrayList<String> accNumberList = new ArrayList<>();
    /**
     * Read when the field is initialized. "ne" in any case makes lang "NP", which switches the
     * digit conversions below.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    public void setmCallBack(callBackIBFTWalletHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    public IBFTWalletFilterFragment() {
    }

    /**
     * type lives only in this field and is not read back from the arguments, so a re-created
     * instance loses it. onCreate closes such an instance.
     */
    public IBFTWalletFilterFragment(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after rotation or process death has lost its type and callback, so it
        // is closed; the history tab opens a new one.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so that the click handlers can dismiss the dialog itself.
        ibftwalletDialogFragment = super.onCreateDialog(savedInstanceState);
        return ibftwalletDialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_filter_ibft_wallet_fragment, container, false);
        ButterKnife.bind(this, rootView);
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // The SIM1 IMSI from TelephonyInfo is sent as the "IMEI" field of every fetch request.
        imei = telephonyInfo.getImsiSIM1();
        Bundle arguments = getArguments();

        // Arguments come from newInstanceIBFT or newInstanceWallet. Without them the first spinner
        // gets no adapter, and no filter list is ever loaded.
        if (arguments != null) {
            if (type.equals("IBFT_History")) {
                bankList = arguments.getString("IBFT_BankList");
                // The anonymous TypeToken subclass captures the generic type List<DataItem>, so
                // Gson builds DataItem elements instead of generic maps.
                Type listType = new TypeToken<List<DataItem>>() {
                }.getType();
                dataItems = new Gson().fromJson(bankList, listType);
                setSpinnerFilterType(filter_type_ibft);
                Log.d("bankList", new Gson().toJson(bankList));
            } else {
                walletList = arguments.getString("Wallet_List");
                setSpinnerFilterType(filter_type_wallet);
                Log.d("walletList", new Gson().toJson(walletList));
            }

        }

        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        dateTypePref = prefs.getString("date_type", "AD");
        Log.d("date_type==>", dateTypePref);
        // lang drives the digit conversion in Apply and in the BS picker.
        lang = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";


        dateConverter = new NepaliDateConverterUtils();
        // Today is formatted as yyyy-MM-dd and split on "-". For example, a month part of "03"
        // parses to 3. The three integers go to dateConversion, which must run before any BS
        // picker opens because that picker reads mYear, mMonth and mDay.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(Calendar.getInstance().getTime());
        String[] arrOfStr = currentDate.split("-");
        dateConversion(Integer.parseInt(arrOfStr[0]), Integer.parseInt(arrOfStr[1]), Integer.parseInt(arrOfStr[2]));
        // A Spinner also reports its initial selection once laid out, so the first label's list is
        // requested as soon as the sheet appears. Each later change of label replaces the second
        // spinner's contents.
        spFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (type.equals("IBFT_History")) {
                    if (spFilterType.getSelectedItemPosition() == 0) {
                        tvType.setText(getActivity().getResources().getString(R.string.bank_name));
                        filter_type = "1";
                        fetchBankAccountList(filter_type);
                    } else if (spFilterType.getSelectedItemPosition() == 1) {
                        tvType.setText(getActivity().getResources().getString(R.string.account_number));
                        filter_type = "2";
                        fetchBankAccountList(filter_type);
                    } else {
                        tvType.setText(R.string.transaction_type);
                        filter_type = "5";
                        // The transaction-type labels use a fixed list and make no server call.
                        // The second spinner keeps whichever selection listener the last
                        // successful fetch attached, and that listener maps positions 0, 1 and 2
                        // to "0", "DR" and "CR".
                        setSpinnerIBFTBanks(filter_type);
                    }
                } else {
                    if (spFilterType.getSelectedItemPosition() == 0) {
                        tvType.setText(getActivity().getResources().getString(R.string.wallet));
                        filter_type = "3";
                        fetchBankAccountList(filter_type);
                    } else if (spFilterType.getSelectedItemPosition() == 1) {
                        tvType.setText(getActivity().getResources().getString(R.string.wallet_id));
                        filter_type = "4";
                        fetchBankAccountList(filter_type);
                    } else {
                        tvType.setText(getActivity().getResources().getString(R.string.transaction_type));
                        filter_type = "6";
                        setSpinnerIBFTBanks( filter_type);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the text of the chosen wallet-list row in walletCode each time the selection
        // changes.
        spWalletList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                walletCode = spWalletList.getSelectedItem().toString();
                Log.d("walletCode", walletCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return rootView;
    }

    /**
     * Installs the given labels in the first spinner. Their position order is what the selection
     * and Apply code compare against.
     */
    private void setSpinnerFilterType(String[] filterTypes) {
        if (type.equals("IBFT_History")) {
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, filterTypes);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spFilterType.setAdapter(dataAdapter);
        } else {
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, filterTypes);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spFilterType.setAdapter(dataAdapter);
        }
    }

    /**
     * Fills the second spinner with the BANKNAME of each DataItem, in list order.
     */
    private void setSpinnerIBFT(List<DataItem> data) {
        ArrayList<String> banks = new ArrayList<>();
        for (DataItem dataItem : data) {
            banks.add(dataItem.getBANKNAME());
        }
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, banks);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spIBFTBank.setAdapter(dataAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void setSpinnerIBFTBanks(ArrayList<FetchFilterOptionsResponse.Data> data, String filterType) {
        ArrayList<String> banks = new ArrayList<>();
        for (FetchFilterOptionsResponse.Data dataItem : data) {
            if (filterType.equals("1")) {
                banks.add(dataItem.getBANK_NAME());
            } else if (filterType.equals("2")) {
                banks.add(dataItem.getBANK_AC());
            } else if (filterType.equals("3")) {
                banks.add(dataItem.getSERVICE_PROVIDER_NAME());
            } else if (filterType.equals("4")) {
                banks.add(dataItem.getWALLET_ID());
            }
        }

        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, banks);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spIBFTBank.setAdapter(dataAdapter);
    }

    /**
     * Codes "5" and "6" both get the same three rows. Their order has to stay All, Debit, Credit
     * because the listener turns positions 0, 1 and 2 into "0", "DR" and "CR".
     */
    private void setSpinnerIBFTBanks(String filterType) {
        ArrayList<String> banks = new ArrayList<>();
        if (filterType.equals("5")) {
            banks.add("All");
            banks.add("Debit");
            banks.add("Credit");
        }else if (filterType.equals("6")) {
            banks.add("All");
            banks.add("Debit");
            banks.add("Credit");
        }

        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, banks);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spIBFTBank.setAdapter(dataAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets which of the two layout blocks is visible for each known type. Any other type
        // leaves the layout as inflated.
        if (type.equals("IBFT_History")) {
            llIBFT.setVisibility(View.VISIBLE);
            llWallet.setVisibility(View.GONE);

        } else if (type.equals("Wallet_History")) {
            llIBFT.setVisibility(View.VISIBLE);
            llWallet.setVisibility(View.GONE);
        }

        // Moving DAY_OF_WEEK back by 7 moves the date back seven days, giving the default "from"
        // date in yyyy-MM-dd.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date d = cal.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = s.format(d);
        // onCreateView has already run, so dateTypePref and defaultDate are set here. AD fills
        // both fields with Gregorian dates. BS fills "from" through getDefaultFromDateEdittext and
        // "to" with today's BS date.
        if (dateTypePref.equals("AD")) {
            dateType = "AD";
            etFromDate.setText(s.format(d));
            etToDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        } else {
            dateType = "BS";
            getDefaultFromDateEdittext();
            etToDate.setText(defaultDate);
        }


        ivCancel.setOnClickListener(view1 -> ibftwalletDialogFragment.dismiss());

        // Clearing both fields makes Apply refuse with a toast until both dates are picked again.
        btnClear.setOnClickListener(view12 -> {
            etFromDate.setText("");
            etToDate.setText("");
        });

        // An empty preference value is treated like "AD" and opens the Gregorian picker. Any other
        // value opens the BS spinner picker.
        etFromDate.setOnClickListener(view13 -> {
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
        etToDate.setOnClickListener(view14 -> {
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

        // Both date fields must be non-empty. Nothing else about their format is checked here.
        btnApply.setOnClickListener(view15 -> {
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                if (type.equals("IBFT_History")) {
                    // For IBFT in Nepali mode, the field text is converted to English digits with
                    // UnicodeUtils.toEnglish before it is sent. The wallet branch below sends the
                    // text as it is.
                    if (lang.equals("NP")) {
                        fromDate = UnicodeUtils.toEnglish(etFromDate.getText().toString().trim());
                        toDate = UnicodeUtils.toEnglish(etToDate.getText().toString().trim());
                    } else {
                        fromDate = etFromDate.getText().toString().trim();
                        toDate = etToDate.getText().toString().trim();
                    }


                    // The callback's third argument carries the bank code, the fourth the account
                    // number and the last the DR/CR code. Each is "0" when it does not apply, so
                    // only the criterion for the chosen label reaches the host.
                    if (spFilterType.getSelectedItemPosition() == 0) {
                        account_number = "0";
                        tran_type_ibft = "0";
                        mCallBack.passIBFTData(fromDate, toDate, bank_code, "0", dateType, "0");
                    } else if (spFilterType.getSelectedItemPosition() == 1) {
                        bank_code = "0";
                        tran_type_ibft = "0";
                        mCallBack.passIBFTData(fromDate, toDate, "0", account_number, dateType, "0");
                    } else {
                        account_number = "0";
                        bank_code = "0";

                        mCallBack.passIBFTData(fromDate, toDate, "0", "0", dateType, tran_type_ibft);
                    }

                    ibftwalletDialogFragment.dismiss();


                } else if (type.equals("Wallet_History")) {
                    fromDate = etFromDate.getText().toString().trim();
                    toDate = etToDate.getText().toString().trim();

                    // For wallets, the third slot carries the service provider id and the fourth
                    // the wallet id, with the same "0" convention as the IBFT branch.
                    if (spFilterType.getSelectedItemPosition() == 0) {
                        wallet_id = "0";
                        tran_type_wallet = "0";
                        mCallBack.passIBFTData(fromDate, toDate, service_code, "0", dateType, "0");
                    } else if (spFilterType.getSelectedItemPosition() == 1) {
                        service_code = "0";
                        tran_type_wallet = "0";
                        mCallBack.passIBFTData(fromDate, toDate, "0", wallet_id, dateType, "0");
                    } else {
                        wallet_id = "0";
                        service_code = "0";
                        mCallBack.passIBFTData(fromDate, toDate, "0", "0", dateType, tran_type_wallet);
                    }
                    // The sheet closes only after the callback has returned.
                    ibftwalletDialogFragment.dismiss();
                }


            }
        });

    }

    /**
     * Converts a Gregorian date to BS and builds defaultDate as year/getNepaliMonth(month)/day.
     * The day is padded with Locale.US "%02d", so day 5 becomes "05" in ASCII digits whatever the
     * device locale. An out-of-range date shows a toast and leaves defaultDate and mYear, mMonth
     * and mDay unchanged.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            defaultDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());
            mDay = String.valueOf(nepaliDate.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a modal BS picker from three spinners and writes the result into the "from" or "to"
     * field, as named by dateField.
     */
    private void displayNepaliDatePicker(String dateField) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        Button btnSubmit = view.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner spYear = view.findViewById(R.id.sp_year);
        Spinner spMonths = view.findViewById(R.id.sp_months);
        Spinner spDay = view.findViewById(R.id.sp_day);
        ImageView imgCross = view.findViewById(R.id.img_cross);

        AlertDialog alertDialog = dialogBuilder.create();

        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);

        // The year spinner index is the year minus 2050, so year 2080 selects row 30. Month and
        // day rows are the value minus 1. The NP branch passes the year and month through
        // UnicodeUtils.toNepali before parsing, but uses the same index arithmetic.
        if (lang.equals("NP")) {
            spYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050))));
            spMonths.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)))) - 1);
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        } else {
            spYear.setSelection(Integer.parseInt(mYear) - 2050);
            spMonths.setSelection(Integer.parseInt(mMonth) - 1);
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        }
        // The year and day choices are kept as the spinner's displayed text, so in Nepali mode
        // they hold whatever digits the spinner shows.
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
        spMonths.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Turns row i into month number i+1, zero-padded below 10. Row 2 gives "03" and
                // row 10 gives "11". In Nepali mode the result goes through UnicodeUtils.toNepali.
                if (i < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(("0" + (i + 1)));
                    } else {
                        month = ("0" + (i + 1));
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
        // The chosen parts are joined as year/month/day and written into the target field. Apply
        // later sends this text as the date.
        btnSubmit.setOnClickListener(view1 -> {
            nepaliDate = year + "/" + month + "/" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
                if (dateField.equals("from_date")) {
                    etFromDate.setText(nepaliDate);
                } else {
                    etToDate.setText(nepaliDate);
                }

            }

        });
        // Closing with the cross leaves the target field unchanged.
        imgCross.setOnClickListener(view1 -> alertDialog.dismiss());


        alertDialog.show();
    }

    private void displayEnglishDatePicker() {

    }

    private void getDefaultFromDateEdittext() {
        // Steps back seven days and converts that date to BS for the "from" field. It uses the
        // same split-and-parse approach as onCreateView.
        int daysdiff = -7;
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, daysdiff);
        Date d = cal1.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String date = s.format(d);
        String[] arrOfStr = date.split("-");
        convertFromDate(Integer.parseInt(arrOfStr[0]), Integer.parseInt(arrOfStr[1]), Integer.parseInt(arrOfStr[2]));
    }

    /**
     * Uses the same BS text format as dateConversion but writes the result straight into the
     * "from" field. An out-of-range date only shows a toast.
     */
    private void convertFromDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            String fromDateText = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            etFromDate.setText(fromDateText);
            Log.d("Fromdate", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the system date picker at today and sets today as the maximum date, so future dates
     * cannot be chosen. The choice is written as yyyy-MM-dd. Calendar months are 0-based, so month
     * index 0 becomes "01", and DecimalFormat("00") pads a day of 7 to "07".
     */
    private void showCalender(AppCompatEditText editText) {
        Calendar ca = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (datePicker, year, month, day) -> {
                    GregorianCalendar myCal = new GregorianCalendar();
                    myCal.setFirstDayOfWeek(Calendar.MONDAY);
                    myCal.set(Calendar.MONTH, datePicker.getMonth());
                    myCal.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                    myCal.set(Calendar.YEAR, datePicker.getYear());
                    DecimalFormat mFormat = new DecimalFormat("00");
                    editText.setText(String.format("%s-%S-%s", myCal.get(Calendar.YEAR), mFormat.format(myCal.get(Calendar.MONTH) + 1), mFormat.format(myCal.get(Calendar.DAY_OF_MONTH))));
                },
                ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setMaxDate(ca.getTimeInMillis());
        datePickerDialog.show();
    }

    private void fetchBankAccountList(String filterType) {
        // The request body holds the cooperative id resource, the logged-in mobile number read
        // from the stored user JSON (as RegisterReturn), the IMSI and the filter code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("filter_type", filterType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is JWT-encoded, then base64-encoded three times
        String filterOptionsEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        // enqueue returns at once. The second spinner and bankArrayList only change when a
        // response arrives, so selecting labels quickly can let a later answer overwrite an
        // earlier one.
        Call<FetchFilterOptionsResponse> call = RestClient.getClient().fetchFilterOptions("https://mobile-coop.example/mobilebanking/dfs/api/v1/" + "ay123opZmV0Y2hERlNGaWx0ZXJPcHRpb25z", filterOptionsEncoded);
        call.enqueue(new Callback<FetchFilterOptionsResponse>() {
            @Override
            public void onResponse(Response<FetchFilterOptionsResponse> response) {
                // An answer that comes after the sheet has closed is dropped.
                if (!isAdded()) {
                    return;
                }
                // An HTTP error status (no body) shows the network error. Any status other than
                // "success" shows the server message and leaves the spinner and list unchanged.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    Log.d("accountList", new Gson().toJson(response.body()));
                    // The stored list and the spinner rows both come from the same getData()
                    // result, which keeps positions aligned for the listener below.
                    bankArrayList = response.body().getData();

                    Log.d("bankArrayList", new Gson().toJson(bankArrayList));
                    if (filterType.equals("1")) {
                        setSpinnerIBFTBanks(response.body().getData(), "1");
                    } else if (filterType.equals("2")) {
                        setSpinnerIBFTBanks(response.body().getData(), "2");
                    } else if (filterType.equals("3")) {
                        setSpinnerIBFTBanks(response.body().getData(), "3");
                    } else if (filterType.equals("4")) {
                        setSpinnerIBFTBanks(response.body().getData(), "4");
                    }

                    // A new listener replaces the previous one after each successful fetch. It
                    // checks the first spinner's position at the moment of selection, so the same
                    // listener also handles the fixed All/Debit/Credit list shown for the
                    // transaction-type labels.
                    spIBFTBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (type.equals("IBFT_History")) {
                                if (spFilterType.getSelectedItemPosition() == 0) {
                                    // Row position indexes bankArrayList directly. This relies on
                                    // the spinner having been filled from that same list.
                                    bank_code = bankArrayList.get(position).getBANK_CODE();
                                } else if (spFilterType.getSelectedItemPosition() == 1) {
                                    account_number = bankArrayList.get(position).getBANK_AC();
                                } else {
                                    if (position == 0) {
                                        tran_type_ibft = "0";
                                    } else if (position == 1) {
                                        tran_type_ibft = "DR";
                                    } else if (position == 2) {
                                        tran_type_ibft = "CR";
                                    }
                                }
                            } else {
                                if (spFilterType.getSelectedItemPosition() == 0) {
                                    service_code = bankArrayList.get(position).getSERVICE_PROVIDER_ID();
                                } else if (spFilterType.getSelectedItemPosition() == 1) {
                                    wallet_id = bankArrayList.get(position).getWALLET_ID();
                                } else {

                                    if (position == 0) {
                                        tran_type_wallet = "0";
                                    } else if (position == 1) {
                                        tran_type_wallet = "DR";
                                    } else if (position == 2) {
                                        tran_type_wallet = "CR";
                                    }
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                if (!isAdded()) {
                    return;
                }
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Implemented by the host screen. The argument contents follow the Apply handler: dates, bank
     * code or service id, account number or wallet id, "AD" or "BS", and "0", "DR" or "CR".
     */
    public interface callBackIBFTWalletHistory {
        void passIBFTData(String fromdate, String todate, String transaction_type, String bank_name, String date_type, String tran_type);
    }


    /**
     * The wallet list is stored as JSON under "Wallet_List", and the type is both passed to the
     * constructor and stored under its own key.
     */
    public static IBFTWalletFilterFragment newInstanceWallet(String walletHistory, ArrayList<String> list) {
        Log.d("WalletList", new Gson().toJson(list));
        IBFTWalletFilterFragment df = new IBFTWalletFilterFragment(walletHistory);
        Bundle bundle = new Bundle();
        bundle.putString("Wallet_History", walletHistory);
        bundle.putString("Wallet_List", new Gson().toJson(list));
        df.setArguments(bundle);
        return df;
    }

    /**
     * The DataItem list is stored as JSON under "IBFT_BankList", and onCreateView reads it back
     * with the TypeToken above when type is "IBFT_History".
     */
    public static IBFTWalletFilterFragment newInstanceIBFT(String ibftHistory, List<DataItem> data) {
        Log.d("IBFTBankList", new Gson().toJson(data));
        IBFTWalletFilterFragment df = new IBFTWalletFilterFragment(ibftHistory);
        Bundle bundle = new Bundle();
        bundle.putString("IBFT_History", ibftHistory);
        bundle.putString("IBFT_BankList", new Gson().toJson(data));
        df.setArguments(bundle);
        return df;
    }


}
