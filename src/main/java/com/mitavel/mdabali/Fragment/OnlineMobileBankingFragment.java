/*
 * Drives the online mobile-banking menu screen. Each tile click is first checked for connectivity,
 * then records an operation code in bankingType and either opens another activity or leads the
 * user through dialogs that collect a cheque number, transfer details and a PIN. The PIN dialogs
 * call back into onPinEntered, which reads bankingType and the values earlier dialogs stored in
 * fields. It uses them to build a request for the mobile-banking presenter or, for transfers, a
 * direct Retrofit call. Results come back through the view callbacks, which show or hide the
 * shared progress dialog and present the server message in a dialog or toast. Because these steps
 * pass data through fields, bankingType and the per-flow fields must be set before the PIN
 * callback fires, and declarations must run before any click, since it creates the presenters and
 * the progress dialog.
 */
package com.mitavel.mdabali.Fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.CentreMeeting.CentreMeetingActivity;
import com.mitavel.mdabali.Activities.FundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.InnerActivity.LoanTypeActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.My_AC_Info.MyAcInfoActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.PresenterImpl.MobileBankingPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * One instance is the view for two presenters and the listener for both PIN dialog types, so
 * clicks, server results and PIN entries all arrive at the same object and share its fields.
 */
public class OnlineMobileBankingFragment extends Fragment implements View.OnClickListener, IMobileBankingView, IFundTransferView,
        PinDialogFragment.PinDialogCallback, PinOnlyFragment.PinDialogCallback {
    View view;
    LinearLayout mFundTransferImg, mChequeStopImg, mChequeReqImg, mLoanEnquiryImg, llMyACInfo, llCentreMeeting, ivBack;
    /**
     * Holds the dialog created most recently by any builder below; each builder reassigns it
     * before showing, so the dismiss calls in the button lambdas act on whatever it holds at click
     * time.
     */
    AlertDialog alertDialog;
    TextView mFundTransferTxt, mBalanceInqTxt, mMiniStatementTxt, mChequeReqTxt, mChequeStopTxt, mLoanEnquiryTxt, mDateStatementTxt;

    EditText etDescription;
    MobileBankingPresenter mobileBankingPresenter;
    /**
     * mChequeNumber is reassigned by both getChequeNumber and openPinAlertDialog; the cheque-stop
     * branch of onPinEntered reads whichever field the last of these dialogs left here.
     */
    EditText mChequeNumber, mAmount, mAccountNumber;
    TransparentProgressDialog mProgressDialog;
    /**
     * bankingType is the operation code chosen in onClick: "ft" transfer, "cs" cheque stop, "cr"
     * cheque request, "le" loan enquiry or "my_ac_info". The centre meeting tile leaves it
     * unchanged. Later dialogs and callbacks branch on it with equals, so a tile must set it
     * before they run.
     */
    String bankingType, selectedAccessCode, selectedAccountNum, loanTypeService;
    /**
     * Logged-in user parsed from stored JSON in onCreateView; its mobile number goes into every
     * mobile-banking request built by this fragment.
     */
    RegisterReturn registerReturn;
    FundTransferPresenter fundTransferPresenter;

    TelephonyInfo telephonyInfo;
    /**
     * Read from TelephonyInfo only once READ_PHONE_STATE is granted; until then it stays null.
     */
    String imei;
    String fromDate, toDate;

    /**
     * Set by the fund transfer dialog after its checks pass, and read by callFundTransferAPI once
     * the PIN arrives.
     */
    String account_number, amount, description;

    String[] accessCodes = {"a", "b", "c", "d", "e"};
    String[] loanTypes = {"Loan Information", "Loan Schedule", "Loan product list", "Loan Repayment Information"};

    /**
     * Encodes the UTF-8 bytes of text as Base64. Base64.DEFAULT wraps long output and ends with a
     * line feed, so "hi" becomes "aGk=" followed by a newline. The null return would need UTF-8 to
     * be unsupported, which the Java platform rules out.
     */
    public static String base64Encode(String text) {
        String encoded;
        try {
            encoded = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = null;
        }
        return encoded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_online_mobile_banking, container, false);
        // Must follow the inflate call, because it looks views up in the inflated layout and
        // creates the presenters and progress dialog that later methods use.
        declarations();

        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so every later getMobile call relies on user
        // info having been saved earlier.
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // Without READ_PHONE_STATE the permission is requested with code 1788, which
        // onRequestPermissionsResult matches, and imei stays null for now.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            imei = telephonyInfo.getImsiSIM1();
        }

        // Consume touches so they don't reach views underneath this fragment
        view.setOnTouchListener((v, event) -> true);

        return view;
    }


    /**
     * Binds the menu tiles, hides some of them according to the build's cooperative ID resource,
     * and wires their clicks to onClick. The back button calls the activity's back handling
     * directly and skips the connectivity check.
     */
    public void declarations() {
        mFundTransferImg = view.findViewById(R.id.fragment_online_mobile_banking_fund_transfer_img);
        mChequeStopImg = view.findViewById(R.id.fragment_online_mobile_banking_cheque_stop_img);
        mChequeReqImg = view.findViewById(R.id.fragment_online_mobile_banking_cheque_req_img);
        mLoanEnquiryImg = view.findViewById(R.id.fragment_online_mobile_banking_loan_enquiry_img);
        llMyACInfo = view.findViewById(R.id.ll_My_AC_Info);
        llCentreMeeting = view.findViewById(R.id.ll_Centre_Meeting);
        ivBack = view.findViewById(R.id.iv_back_mobileBanking);

        // Each check compares the same string resource, so more than one block can apply. For
        // example, ID "891" hides fund transfer, account info and loan enquiry, while "704" hides
        // only account info and loan enquiry.
        if (getActivity().getString(R.string.COOPERATIVE_ID).equals("868")) {
            mChequeStopImg.setVisibility(View.GONE);
            mChequeReqImg.setVisibility(View.GONE);
        }
        if (getActivity().getString(R.string.COOPERATIVE_ID).equals("864") || getActivity().getString(R.string.COOPERATIVE_ID).equals("811")
                || getActivity().getString(R.string.COOPERATIVE_ID).equals("936") || getActivity().getString(R.string.COOPERATIVE_ID).equals("926")) {
            mLoanEnquiryImg.setVisibility(View.GONE);
        }
        if (getActivity().getString(R.string.COOPERATIVE_ID).equals("891")) {
            mFundTransferImg.setVisibility(View.GONE);
            llMyACInfo.setVisibility(View.GONE);
            mLoanEnquiryImg.setVisibility(View.GONE);
        }
        if (getActivity().getString(R.string.COOPERATIVE_ID).equals("704")) {
            llMyACInfo.setVisibility(View.GONE);
            mLoanEnquiryImg.setVisibility(View.GONE);
        }
        mFundTransferImg.setOnClickListener(this);
        mChequeReqImg.setOnClickListener(this);
        mChequeStopImg.setOnClickListener(this);
        mLoanEnquiryImg.setOnClickListener(this);
        llMyACInfo.setOnClickListener(this);
        llCentreMeeting.setOnClickListener(this);
        ivBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // Both presenters take this fragment as their view, so their results arrive in the
        // callbacks further down.
        mobileBankingPresenter = new MobileBankingPresenterImpl(this);
        fundTransferPresenter = new FundTransferPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());

    }

    @Override
    public void onClick(View v) {
        // Every tile needs a network connection first; without one only the toast shows and
        // bankingType keeps its previous value.
        if (new ConnectionDetector(getActivity()).isConnected()) {
            switch (v.getId()) {
                case R.id.fragment_online_mobile_banking_fund_transfer_img:
                    // Fund transfer sets the code but hands the flow to FundTransfer2Activity
                    // instead of the dialogs in this fragment.
                    bankingType = "ft";
                    Intent fundTransferIntent = new Intent(getActivity(), FundTransfer2Activity.class);
                    getActivity().startActivity(fundTransferIntent);
                    break;
                case R.id.fragment_online_mobile_banking_cheque_stop_img:
                    // Cheque stop asks for the cheque number first; the PIN step comes only after
                    // that dialog's OK.
                    bankingType = "cs";
                    getChequeNumber();
                    break;
                case R.id.fragment_online_mobile_banking_loan_enquiry_img:
                    bankingType ="le";
                    Intent intent = new Intent(getActivity(), LoanTypeActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.fragment_online_mobile_banking_cheque_req_img:
                    // Cheque request needs no extra input, so it goes straight to the PIN and
                    // access-code dialog.
                    bankingType ="cr";
                    mobileBankingDialog();
                    break;
                case R.id.ll_My_AC_Info:
                    // Account info uses the PIN-only dialog, whose result comes back through the
                    // one-argument onPinEntered.
                    bankingType = "my_ac_info";
                    showPinDialog();
                    break;
                case R.id.ll_Centre_Meeting:
                    // This tile does not touch bankingType, so a value set by an earlier tile
                    // survives.
                    Intent centreMeetingIntent = new Intent(getActivity(), CentreMeetingActivity.class);
                    getActivity().startActivity(centreMeetingIntent);
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Sorry, No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    private void showPinDialog() {
        PinOnlyFragment dialog = new PinOnlyFragment(this);
        dialog.show(getActivity().getSupportFragmentManager(), "my_ac_info");
    }

    /**
     * Collects the cheque number for a stop request in a dialog that cannot be cancelled. Pressing
     * OK with an empty field only shows a toast and keeps the dialog open. Otherwise it dismisses
     * and opens the PIN dialog, leaving the number in mChequeNumber for onPinEntered.
     */
    private void getChequeNumber() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_cheque_request, null);
        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(false);
        mChequeNumber = convertView.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text);
        Button mOkayBtn = convertView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button mCancelBtn = convertView.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = alertDialogBuilder.create();
        mOkayBtn.setOnClickListener(v -> {
            if (mChequeNumber.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
            } else {
                alertDialog.dismiss();
                mobileBankingDialog();
            }
        });
        mCancelBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        if (alertDialog != null)
            alertDialog.show();
    }

    /**
     * Builds a PIN dialog in place of PinDialogFragment. The cheque number row is shown only for
     * "cs", and each branch applies its own input check before calling the presenter or opening
     * account info.
     */
    public void openPinAlertDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_pin_validation, null);
        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(false);
        final EditText mPinEdit = convertView.findViewById(R.id.dialog_pin_validation_edit_text);
        mChequeNumber = convertView.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text);

        TextView mTitle = convertView.findViewById(R.id.dialog_pin_validation_title);
        if (bankingType.equals("cs")) {
            mChequeNumber.setVisibility(View.VISIBLE);
            mTitle.setText("Please enter Cheque Number and PIN");
        }
        Button mOkayBtn = convertView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button mCancelBtn = convertView.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = alertDialogBuilder.create();
        mOkayBtn.setOnClickListener(v -> {
            if (bankingType.equals("cs")) {
                // Cheque stop needs at least one character in both the PIN and the cheque number;
                // after posting, this branch leaves the dialog open.
                if (mPinEdit.getText().length() < 1 || mChequeNumber.getText().length() < 1) {
                    //PinEmpty
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
                } else {
                    mobileBankingPresenter.postDataForMobileBanking(new MobileBankingParameters(registerReturn.getMobile(), getResources().getString(R.string.COOPERATIVE_ID), imei, mPinEdit.getText().toString(), bankingType, selectedAccessCode, mChequeNumber.getText().toString()));
                }
            } else if (bankingType.equals("my_ac_info")) {
                // Account info needs a PIN of five or more characters, so "1234" is refused while
                // "12345" opens MyAcInfoActivity with the PIN as the "pin" extra.
                if (mPinEdit.getText().length() < 1 || mPinEdit.getText().length() < 5) {
                    //PinEmpty
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
                } else {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getActivity(), MyAcInfoActivity.class);
                    intent.putExtra("pin", mPinEdit.getText().toString());
                    getActivity().startActivity(intent);
                }
            } else {
                if (mPinEdit.getText().length() < 1) {
                    //PinEmpty
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
                } else {
                    // Every other code sends the six-argument parameters, using selectedAccessCode
                    // and no cheque number.
                    mobileBankingPresenter.postDataForMobileBanking(new MobileBankingParameters(registerReturn.getMobile(), getResources().getString(R.string.COOPERATIVE_ID), imei, mPinEdit.getText().toString(), bankingType, selectedAccessCode));
                }
            }
        });
        mCancelBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        if (alertDialog != null)
            alertDialog.show();
    }

    /**
     * Collects account number, amount and description. The checks run in order: empty amount,
     * empty description, then a description shorter than five characters, so "rent" fails the last
     * check and "rent1" passes. On success the trimmed values go into fields and the PIN dialog
     * opens, whose callback sends them when bankingType is "ft".
     */
    public void openFundTransferAlertDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_fund_transfer, null);
        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(false);

        mAmount = convertView.findViewById(R.id.dialog_fund_transfer_amount_edit_text);
        mAccountNumber = convertView.findViewById(R.id.dialog_fund_transfer_account_number_edit_text);
        etDescription = convertView.findViewById(R.id.et_FT_description);


        Button mOkayBtn = convertView.findViewById(R.id.dialog_fund_transfer_okay_button);
        Button mCancelBtn = convertView.findViewById(R.id.dialog_fund_transfer_cancel_button);
        alertDialog = alertDialogBuilder.create();

        mOkayBtn.setOnClickListener(v -> {
            if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(getActivity()).showErrorToast(getResources().getString(R.string.amount_error));
            } else if (etDescription.getText().toString().isEmpty()) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            } else if (etDescription.length() < 5) {
                new CustomToastNew(getActivity()).showErrorToast(getResources().getString(R.string.description_error));
            } else {
                alertDialog.dismiss();
                account_number = mAccountNumber.getText().toString().trim();
                amount = mAmount.getText().toString().trim();
                description = etDescription.getText().toString().trim();

                mobileBankingDialog();
            }
        });
        mCancelBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    public void openSuccessDialog(MessageAndStatus msg) {
        // The spinner is dismissed first so it does not stay over the result; the message dialog
        // cannot be cancelled and closes only through its Okay button.
        mProgressDialog.dismiss();
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(msg.getMessage());
        Log.e("askas", new Gson().toJson(msg.getMessage()));
        dialog.setCancelable(false);
        dialog.setPositiveButton("Okay",
                (dialogInterface, which) -> {
                    dialogInterface.cancel();
                });

        alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    public void onSuccessMobileBanking(MessageAndStatus msg) {
        openSuccessDialog(msg);
        Log.e("messageStatus", new Gson().toJson(msg));
    }

    @Override
    public void onInvalidResponseMobileBanking(MessageAndStatus msg) {
        Toast.makeText(getActivity(), msg.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus msg) {
        openSuccessDialog(msg);
    }

    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus message) {
        Toast.makeText(getActivity(), message.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Forwarded only to the mobile-banking presenter; the fund transfer presenter gets no pause
     * notice here.
     */
    @Override
    public void onScreenPause() {
        mobileBankingPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only the two banking cases show the shared spinner; any other case is ignored.
        switch (globalServiceCase) {
            case MOBILE_BANKING:
            case FUND_TRANSFER:
                mProgressDialog.show();
                break;

        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {

        switch (globalServiceCase) {
            case MOBILE_BANKING:
            case FUND_TRANSFER:
                // mProgressDialog exists only after declarations has run, so the null check covers
                // calls that arrive earlier.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        // The same generic toast is shown for every service case.
        Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Opens a date picker preset to today and writes the chosen date into editText as yyyy-MM-dd.
     * The picker's month is zero-based like Calendar's, so monthOfYear 2 is written as "03".
     */
    public void showDatePicker(EditText editText) {
        Calendar newCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            editText.setText(dateFormatter.format(newDate.getTime()));
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1788, the one used in onCreateView, is handled. A grant reads the
        // identifier that onCreateView would otherwise have read, and a denial or an empty result
        // leaves imei null.
        switch (requestCode) {
            case 1788: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfo = TelephonyInfo.getInstance(getActivity());
                    imei = telephonyInfo.getImsiSIM1();
                }
            }
        }
    }

    /**
     * Shows PinDialogFragment, which reports the PIN, access code and account number back through
     * the three-argument onPinEntered.
     */
    private void mobileBankingDialog() {
        PinDialogFragment dialog = new PinDialogFragment(this);
        dialog.show(getActivity().getSupportFragmentManager(), "mobile_banking");
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String selectedAccNum) {
        if (pin.length() < 1) {
            //PinEmpty
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (accessCode.isEmpty()) {
            //AccessCodeEmpty
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (bankingType.equals("cs")) {
            mobileBankingPresenter.postDataForMobileBanking(new MobileBankingParameters(registerReturn.getMobile(), getResources().getString(R.string.COOPERATIVE_ID), imei, pin, bankingType, accessCode, mChequeNumber.getText().toString()));
        } else if (bankingType.equals("ft")) {
            callFundTransferAPI(pin, accessCode);
        } else {
            mobileBankingPresenter.postDataForMobileBanking(new MobileBankingParameters(registerReturn.getMobile(), getResources().getString(R.string.COOPERATIVE_ID), imei, pin, bankingType, accessCode));
        }
    }


    /**
     * Sends a transfer directly through Retrofit instead of the fund transfer presenter. It uses
     * the account, amount and description fields stored by openFundTransferAlertDialog, which are
     * still null if that dialog never completed.
     */
    private void callFundTransferAPI(String pin, String accessCode) {

        // Every path in the callback below must dismiss this spinner, which every onResponse
        // branch and onFailure do.
        mProgressDialog.show();
        String baseUrl = "https://banking-server.example/mobilebanking/api/v2/fundTransfer";
        Log.d("jsdjsdbjsdb", baseUrl);

        JSONObject value = new JSONObject();
        // A JSONException stops filling at the failing key, so the payload then holds only the
        // keys put before it.
        try {
            value.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is parsed again from the stored user info rather than taken from
            // registerReturn; both come from the same preference value.
            value.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            value.put("IMEI", imei);
            value.put("access_code", accessCode);
            value.put("pin", pin);
            value.put("type", bankingType);
            value.put("account_no", account_number);
            value.put("amount", amount);
            value.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Request body: JWT of the payload, Base64-encoded three times
        String jwt = AppFunction.encodeToJWT(value);
        String encoded = AppFunction.base64EncodeNtimes(jwt, 3);

        // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
        // onFailure on Android's main thread, which lets the callbacks below touch dialogs and
        // toasts.
        RestClient.getClient().mobileBanking(baseUrl, encoded).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                // The user may have left the screen before the answer came.
                if (getActivity() == null) {
                    mProgressDialog.dismiss();
                    return;
                }
                // An HTTP error status has no body: it is shown as a failed call.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                // The status must equal "success" exactly, including case. Success shows the data
                // field; any other value is shown as an error with the server's message.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    new CustomToastNew(getActivity()).showSuccessToast(response.body().getData());
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The spinner is dismissed before the activity check so it never stays up, while
                // the toast below still needs a live activity.
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                if (getActivity() == null) {
                    return;
                }
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * PIN-only callback that acts only when bankingType is "my_ac_info" and does nothing for other
     * codes. Any non-empty PIN opens MyAcInfoActivity, whereas openPinAlertDialog requires five
     * characters.
     */
    @Override
    public void onPinEntered(String pin) {
        if (bankingType.equals("my_ac_info")) {
            if (pin.length() < 1) {
                Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(getActivity(), MyAcInfoActivity.class);
                intent.putExtra("pin", pin);
                getActivity().startActivity(intent);
            }
        }
    }


}
