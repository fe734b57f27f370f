/*
 * Shows the signed-in member's transactions for a date range in a list, with an empty-state panel
 * when nothing comes back. onCreateView binds the views and reads the AD/BS preference. It then
 * fills fromDate and toDate with a seven-day window ending today and fetches that range if a
 * connection exists. Each fetch builds a JSON request, encodes it through AppFunction and sends it
 * through RestClient; the callback either fills the RecyclerView or shows the empty panel, and
 * stops both the progress dialog and the swipe spinner. The refresh button, the swipe gesture and
 * the filter dialog's passDates callback all start that same fetch.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.TransactionHistoryFilterFragment;
import com.mitavel.mdabali.Adapter.TransactionHistoryAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.TransHistoryPresenter;
import com.mitavel.mdabali.PresenterImpl.TransHistoryPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToast;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ITransHistoryView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class TransactionHistoryFragment extends Fragment implements ITransHistoryView, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, TransactionHistoryFilterFragment.callBackTransactionHistory {
    /**
     * SIM value read once in onCreateView; it only feeds the User objects built for each fetch.
     */
    String imei;
    /**
     * Logged-in user parsed from the stored JSON in GlobalState; its mobile number builds each
     * User, so a missing stored value fails when a fetch is started.
     */
    RegisterReturn registerReturn;
    List<HistoryItem> transactionHistoryList = new ArrayList<HistoryItem>();
    /**
     * Default range shown on the labels, in "yyyy-MM-dd" for AD or year/month/day for BS;
     * passDates does not change these, so refresh and swipe always go back to this range.
     */
    String toDate, fromDate;
    NepaliDateConverterUtils dateConverter;
    TransactionHistoryFilterFragment transactionHistoryFilterFragment;
    View emptyLayoutTranscationHistory;
    private static final String TAG = "TransactionHistory";
    /**
     * Full endpoint passed to RestClient on every fetch; being public and static, any class can
     * change it for all later requests.
     */
    public static String base_url="https://coop-server.example/mobilebanking/api/v2/fetchMobilePaymentTransactionList";
    TransparentProgressDialog mProgressDialog;
    TextView emptyLayoutTitle, emptyLayoutDescription;
    TransHistoryPresenter transHistoryPresenter;
    View view;
    TransactionHistoryAdapter transactionHistoryAdapter;
    /**
     * "AD" or "BS" read from preferences; it picks the default range format and is sent as
     * date_type on refresh and swipe.
     */
    String dateType;
    public static final String MY_PREFS_NAME = "Date_type";
    ProgressBar progressBar;
    RecyclerView mTransactionHistoryListView;
    LinearLayout ivFilter,tvRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvFromDate, tvToDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        declarations();
        dateConverter = new NepaliDateConverterUtils();
        //getting the date type (AD/BS) from shared preferences
       dateType  = this.getActivity().getSharedPreferences(MY_PREFS_NAME, this.getActivity().MODE_PRIVATE)
                .getString("date_type", "AD");
        Log.d("date_type==>Cashless",dateType);
        setUpLanguage();
        // Returning true consumes any touch that reaches the root view, so touches on empty space
        // do not pass through to views lying beneath this fragment.
        view.setOnTouchListener((view1, motionEvent) -> {
            return true;
        });
        imei=TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Puts the default range back on the labels before refetching, because a range chosen in
        // the filter dialog is shown on the labels but never stored in fromDate or toDate.
        tvRefresh.setOnClickListener(v -> {

            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            fetchTransactionHistory(new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID)),fromDate,toDate,dateType,"0");

        });
        // Offline at start there is no request, so the progress dialog never opens and only the
        // empty panel is shown.
        if (new ConnectionDetector(getActivity()).isConnected()) {
            fetchTransactionHistory(new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID)),fromDate,toDate,dateType,"0");
        } else {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
        }

        ivFilter.setOnClickListener(v -> {
             // The dialog is built fresh on each tap, with "Transaction_History" as its
             // constructor argument.
             transactionHistoryFilterFragment = new TransactionHistoryFilterFragment("Transaction_History");
            transactionHistoryFilterFragment.show(getActivity().getSupportFragmentManager(), transactionHistoryFilterFragment.getTag());
            // The callback is set after show(), which only commits a fragment transaction, so it
            // is in place before the user can choose dates; the dialog then reports through
            // passDates.
            transactionHistoryFilterFragment.setmCallBack(this);

        });
        return view;
    }
    //Sets the default date range in BS or AD depending on the date type
    private void setUpLanguage() {
        // Only the exact string "BS" selects Nepali dates; any other stored value, including the
        // "AD" default, uses Gregorian dates.
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }

    /**
     * get transaction history list of customer.
     *
     * @param user
     *            Object of {@link User}
     */
    private void fetchTransactionHistory(User user,String fromdate, String todate,String dateType,String serviceId ) {
        // Progress starts before the request is built, so every path in both callbacks below must
        // dismiss it.
        showProgress(GlobalServiceCase.TRANS_HISTORY);
        Log.d("dateeeeee",fromdate +"  "+todate);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // Dates go out in whatever format the caller holds them: hyphenated for AD,
            // slash-separated with the converter's month value for BS.
            jsonObject.put("date_from", UnicodeUtils.toEnglish(fromdate));
            jsonObject.put("date_to", UnicodeUtils.toEnglish(todate));
            jsonObject.put("date_type",dateType);
            jsonObject.put("service_id",serviceId);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives the encoded string, not the JSON object itself.
        String encodedString = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(encodedString, 3);
        RestClient.getClient().getTransactionHistory(base_url,encodedData).enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Response<TransactionHistoryResponse> response) {
                // An answer that comes after the user has left this tab only ends the progress
                // dialog.
                if (getActivity() == null) {
                    dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                    return;
                }
                // A non-2xx status or an empty body only stops the progress and the spinner,
                // leaving the earlier list and empty panel as they were.
                if (response.isSuccess() && response.body() != null) {
                    TransactionHistoryResponse historyResponse=response.body();
                    // The status text is compared ignoring case; any other value shows the
                    // server's message as an error toast together with the empty panel.
                    if (historyResponse.getStatus().equalsIgnoreCase("success")) {
                        dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                        // The field is replaced with the response list, so the adapter built below
                        // holds only the latest results.
                        transactionHistoryList = response.body().getData();

                        if (transactionHistoryList.size() == 0) {
                            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                            mTransactionHistoryListView.setVisibility(View.GONE);
                            emptyLayoutDescription.setText("You have not made any transactions!!");
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {

                            emptyLayoutTranscationHistory.setVisibility(View.GONE);
                            mTransactionHistoryListView.setVisibility(View.VISIBLE);
                             // A new adapter and layout manager are set on every successful fetch
                             // rather than updating the existing adapter.
                             transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(),transactionHistoryList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TransactionHistoryFragment.this.getContext());
                            mTransactionHistoryListView.setLayoutManager(linearLayoutManager);
                            mTransactionHistoryListView.setAdapter(transactionHistoryAdapter);
                            transactionHistoryAdapter.notifyDataSetChanged();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    else{
                        dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                        new CustomToast(getActivity()).showErrorToast(historyResponse.getMessage());
                        emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                        mTransactionHistoryListView.setVisibility(View.VISIBLE);
                        emptyLayoutDescription.setText("You have not made any transactions!!");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // Progress is dismissed before the activity check so the dialog closes even after
                // the user has left the screen; the views are touched only while attached.
                dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                if (getActivity() == null) {
                    return;
                }
                emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                mTransactionHistoryListView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyLayoutDescription.setText("You have not made any transactions!!");
                new CustomToast(getActivity()).showErrorToast("Unexpected Error");

            }
        });
    }


    /**
     * Must run right after inflation and before setUpLanguage or any fetch, since those use the
     * views and the dialog created here.
     */
    public void declarations() {
        // The presenter is only used to pass on onScreenPause; fetching is done directly in
        // fetchTransactionHistory.
        transHistoryPresenter = new TransHistoryPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());
          mTransactionHistoryListView = view.findViewById(R.id.fragment_transaction_history_list_view);
         ivFilter=  view.findViewById(R.id.iv_filterTransactions);
         tvRefresh=  view.findViewById(R.id.tv_refreshTransactions);

            mSwipeRefreshLayout = view.findViewById(R.id.fragment_transaction_swipe_refresh_layout);
            tvFromDate = view.findViewById(R.id.tv_fromDate_tran_history);
            tvToDate = view.findViewById(R.id.tv_toDate_tran_history);
            // Swipe gestures call onRefresh on this fragment.
            mSwipeRefreshLayout.setOnRefreshListener(this);
        emptyLayoutTranscationHistory = view.findViewById(R.id.emptyLayoutTranscationHistory);
        // Both empty-panel texts are looked up inside the included empty layout, not the whole
        // fragment view.
        emptyLayoutDescription = emptyLayoutTranscationHistory.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle = emptyLayoutTranscationHistory.findViewById(R.id.emptyHeadingTV);

    }
    @Override
    public void onRefresh() {
        // Always refetches the default range with service id "0", whatever the filter last chose;
        // offline it stops the spinner at once, since no callback would do it.
        if (new ConnectionDetector(getActivity()).isConnected()) {
            fetchTransactionHistory(new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID)),fromDate,toDate,dateType,"0");
        } else {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * Called when the transaction history is fetched successfully.
     *
     */
    @Override
    public void onSuccessTransactionHistory(List<HistoryItem> historyItems) {
        // Presenter success path: it fills the list the same way the direct Retrofit callback
        // does, but does not dismiss the progress dialog.
        transactionHistoryList= historyItems;
        mSwipeRefreshLayout.setRefreshing(false);


        if (transactionHistoryList.size() == 0) {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            mTransactionHistoryListView.setVisibility(View.GONE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
        } else {
            mTransactionHistoryListView.setVisibility(View.VISIBLE);
            emptyLayoutTranscationHistory.setVisibility(View.GONE);
            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(),historyItems);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TransactionHistoryFragment.this.getContext());
            mTransactionHistoryListView.setLayoutManager(linearLayoutManager);
            mTransactionHistoryListView.setAdapter(transactionHistoryAdapter);
            transactionHistoryAdapter.notifyDataSetChanged();
        }


    }
    /**
     * Called when the transaction history response is invalid.
     *
     */
    @Override
    public void onInvalidResponseFromTransactionHistory(MessageAndStatus messageAndStatus) {
        // Presenter error path: it stops the spinner and shows the server message, but leaves the
        // list and empty panel unchanged.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }
    /**
     * Shows the progress dialog for the given service case.
     *
     * @param serviceCase
     *            Object of {@link GlobalServiceCase}
     */
    @Override
    public void showProgress(GlobalServiceCase serviceCase) {
        // Only TRANS_HISTORY opens the dialog; any other case is ignored.
        switch (serviceCase) {
            case TRANS_HISTORY:
                mProgressDialog.show();
                break;
        }

    }
    /**
     * Dismisses the progress dialog for the given service case.
     *
     * @param serviceCase
     *            Object of {@link GlobalServiceCase}
     */
    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase) {
            case TRANS_HISTORY:
                // The null check protects callers that arrive before declarations has created the
                // dialog.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
        }

    }
    /**
     * Called when a server or network issue occurred.
     *
     * @param serviceCase
     *            Object of {@link GlobalServiceCase}
     */
    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {
        // Only TRANS_HISTORY shows a toast; other cases produce no feedback.
        switch (serviceCase) {
            case TRANS_HISTORY:
                Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;

        }


    }
    @Override
    public void onScreenPause() {
        transHistoryPresenter.onScreenPause();
    }

    @Override
    public void passDates(String fromDate, String toDate,String typedate,String serviceid) {
        // The chosen range is shown on the labels and used for this one request only; typedate and
        // serviceid come from the dialog, not from dateType.
        tvToDate.setText(toDate);
        tvFromDate.setText(fromDate);
        fetchTransactionHistory(new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID)), fromDate, toDate,typedate,serviceid);

    }
    private void getNepaliDate() {
        final Calendar c = Calendar.getInstance();
        // Seven days back from today gives the start of the default window.
        c.add(Calendar.DATE, -7);
        Date date = c.getTime();
        // The Gregorian date is split into year, month and day numbers; MM is already 1-based, so
        // March arrives as 3.
        String[] fromNepaliDate = new SimpleDateFormat("yyyy-MM-dd").format(date).split("-");

        String[] toNepaliDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()).split("-");
        // Each end of the range is converted on its own; if one is out of range, that field keeps
        // its earlier value, which is null on first load.
        convertFromDate(Integer.parseInt(fromNepaliDate[0]), Integer.parseInt(fromNepaliDate[1]), Integer.parseInt(fromNepaliDate[2]));
        convertToDate(Integer.parseInt(toNepaliDate[0]), Integer.parseInt(toNepaliDate[1]), Integer.parseInt(toNepaliDate[2]));
    }
    private void convertFromDate(int year, int month, int day) {
        try {
            Model result = dateConverter.getNepaliDate(year, month, day);
            // The result is the year, the month through NepaliDateConverterUtils.getNepaliMonth,
            // and a two-digit day; for example, Nepali day 3 becomes "03", giving year + "/" +
            // month + "/03".
            fromDate = result.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(result.getMonth())) + "/" + String.format(Locale.US, "%02d", result.getDay());
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless",fromDate);

        } catch (IllegalArgumentException ex) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void convertToDate(int year, int month, int day) {
        try {
            Model result = dateConverter.getNepaliDate(year, month, day);
            toDate = result.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(result.getMonth())) + "/" + String.format(Locale.US, "%02d", result.getDay());
            tvToDate.setText(toDate);
            Log.d("TodateCashless",toDate);

        } catch (IllegalArgumentException ex) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void getEnglishDate() {
        final Calendar c = Calendar.getInstance();
        // Calendar.add on DAY_OF_WEEK moves by whole days like DATE, so this also goes back seven
        // days and matches the BS window.
        c.add(Calendar.DAY_OF_WEEK, -7);
        Date date = c.getTime();
        // Both ends use the same "yyyy-MM-dd" pattern, so if today is the 10th of a month, the
        // range runs from the 3rd to the 10th of that month.
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
    }
}
