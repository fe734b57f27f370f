/*
 * Base for the history tabs: a subclass supplies the endpoint call and the filter sheet, and may
 * add fixed keys. onCreateView binds the views, reads the saved date type (AD by default), sets
 * the range from seven days back to today and loads it at once. fetch shows the range and, when
 * online, builds the request keys, sends them as a JWT Base64-encoded three times, then fills the
 * list or shows the empty view from the reply.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Adapter.TransactionHistoryAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToast;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * A tab of the transactions screen that lists one history in the payment history's layout: the
 * last seven days (in BS when the date type is BS) when it opens, on refresh and on pull, or the
 * range and choice its filter sheet passes back.
 */
public abstract class HistoryTabFragment<T extends TransactionHistoryResponse> extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The default range and date type are set once in onCreateView; filtered loads pass their own
     * values and leave these unchanged, so a refresh returns to the default week.
     */
    String fromDate, toDate, dateType;
    TextView tvFromDate, tvToDate, emptyDescription;
    RecyclerView list;
    SwipeRefreshLayout swipeRefresh;
    View emptyLayout;

    /** The history request of this tab for the encoded keys. */
    protected abstract Call<T> request(String encodedKeys);

    /** Opens the filter sheet of this tab. */
    protected abstract void showFilter();

    /** Keys and values that every request of this tab carries besides the dates. */
    protected String[] fixedKeys() {
        // No extra keys by default; an override returns keys and values in turn, e.g.
        // {"account_no", number}.
        return new String[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        tvFromDate = view.findViewById(R.id.tv_fromDate_tran_history);
        tvToDate = view.findViewById(R.id.tv_toDate_tran_history);
        list = view.findViewById(R.id.fragment_transaction_history_list_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh = view.findViewById(R.id.fragment_transaction_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        emptyLayout = view.findViewById(R.id.emptyLayoutTranscationHistory);
        emptyDescription = view.findViewById(R.id.emptyDescriptionTV);

        // Any value other than BS, including the default AD, gives Gregorian yyyy-MM-dd dates.
        dateType = getActivity().getSharedPreferences("Date_type", Context.MODE_PRIVATE).getString("date_type", "AD");
        Calendar day = Calendar.getInstance();
        toDate = format(day);
        // Calendar rolls over month and year ends, so seven days back from the 3rd lands in the
        // previous month.
        day.add(Calendar.DATE, -7);
        fromDate = format(day);

        view.findViewById(R.id.iv_filterTransactions).setOnClickListener(v -> showFilter());
        view.findViewById(R.id.tv_refreshTransactions).setOnClickListener(v -> onRefresh());
        onRefresh();
        return view;
    }

    /** The day as yyyy-MM-dd, or as yyyy/MM/dd in BS when the date type is BS. */
    private String format(Calendar day) {
        if (!dateType.equals("BS")) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        }
        // Calendar months run from 0, so adding 1 gives the 1 to 12 month the converter takes.
        Model bs = new NepaliDateConverterUtils().getNepaliDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        // The day is padded to two digits, e.g. 5 becomes "05"; the month text comes from
        // getNepaliMonth.
        return bs.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(bs.getMonth())) + "/" + String.format(Locale.US, "%02d", bs.getDay());
    }

    /** Reloads the default range with no filter. */
    @Override
    public void onRefresh() {
        fetch(fromDate, toDate, dateType);
    }

    /** Shows the range and loads its entries; filter holds the filter's keys and values in turn. */
    protected void fetch(String from, String to, String type, String... filter) {
        tvFromDate.setText(from);
        tvToDate.setText(to);
        // When offline the range is still shown, but no request is made and the empty view
        // appears.
        if (!new ConnectionDetector(getActivity()).isConnected()) {
            showEmpty();
            return;
        }
        // The spinner stays on until onResponse or onFailure turns it off.
        swipeRefresh.setRefreshing(true);
        JSONObject keys = new JSONObject();
        try {
            keys.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            keys.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            keys.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            keys.put("date_from", UnicodeUtils.toEnglish(from));
            keys.put("date_to", UnicodeUtils.toEnglish(to));
            keys.put("date_type", type);
            String[] fixed = fixedKeys();
            // Pairs are read two at a time, so a trailing key without a value is dropped, e.g.
            // {"a","1","b"} puts only a=1.
            for (int i = 0; i + 1 < fixed.length; i += 2) {
                keys.put(fixed[i], fixed[i + 1]);
            }
            // Filter pairs are put after the fixed ones, so a filter key with the same name
            // overwrites the fixed value.
            for (int i = 0; i + 1 < filter.length; i += 2) {
                keys.put(filter[i], filter[i + 1]);
            }
        } catch (JSONException e) {
            // A failed put leaves the keys added up to that point, and the request is still sent
            // with them.
            e.printStackTrace();
        }
        request(AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(keys), 3)).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Response<T> response) {
                swipeRefresh.setRefreshing(false);
                T body = response.body();
                // A null body shows the empty view with no message, unlike onFailure, which also
                // shows a toast.
                if (body == null) {
                    showEmpty();
                } else if (!body.getStatus().equalsIgnoreCase("success")) {
                    new CustomToast(getActivity()).showErrorToast(body.getMessage());
                    showEmpty();
                } else if (body.getData() == null || body.getData().isEmpty()) {
                    showEmpty();
                } else {
                    // Both views are set because an earlier empty result may have hidden the list.
                    emptyLayout.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    list.setAdapter(new TransactionHistoryAdapter(getActivity(), body.getData()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                swipeRefresh.setRefreshing(false);
                showEmpty();
                new CustomToast(getActivity()).showErrorToast("Unexpected Error");
            }
        });
    }

    /**
     * Used for offline, failed, error and empty results alike, so each of these shows the same
     * text.
     */
    private void showEmpty() {
        list.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyDescription.setText("You have not made any transactions!!");
    }
}
