/*
 * Fetches payment history. fetchTransactionHistory puts the user's cooperative and mobile, the
 * date range, the date type and the service id into JSON. It encodes that as a JWT wrapped in
 * three Base64 passes and posts it to a fixed address. The callback clears the progress, then
 * hands the screen the data list, the server's message or a network issue. The call last sent is
 * kept for onScreenPause.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.TransHistoryPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ITransHistoryView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/** Fetches the user's payments for a date range and reports them to the history screen. */
public class TransHistoryPresenterImpl implements TransHistoryPresenter {

    /**
     * An absolute address, kept as a constant rather than joined to a BuildConfig base.
     */
    private static final String TRANSACTION_HISTORY_URL = "https://coop-server.example/mobilebanking/api/v2/fetchMobilePaymentTransactionList";

    private final ITransHistoryView view;
    /**
     * Holds only the call from the latest fetch.
     */
    private Call<TransactionHistoryResponse> call;

    public TransHistoryPresenterImpl(ITransHistoryView view) {
        this.view = view;
    }

    /** A service id of "0" asks for the payments of every service. */
    @Override
    public void fetchTransactionHistory(User user, String fromDate, String toDate, String dateType, String serviceId) {
        view.showProgress(GlobalServiceCase.TRANS_HISTORY);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", user.getCooperativeID());
            jsonObject.put("req_mobile", user.getMobileno());
            // Both date bounds pass through UnicodeUtils.toEnglish before sending, while dateType
            // and serviceId go as given.
            jsonObject.put("date_from", UnicodeUtils.toEnglish(fromDate));
            jsonObject.put("date_to", UnicodeUtils.toEnglish(toDate));
            jsonObject.put("date_type", dateType);
            jsonObject.put("service_id", serviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        call = RestClient.getClient().getTransactionHistory(TRANSACTION_HISTORY_URL, request);
        call.enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Response<TransactionHistoryResponse> response) {
                // Cleared first, so progress ends whatever the branch.
                view.dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                TransactionHistoryResponse body = response.body();
                if (body == null) {
                    // A missing body is treated like a transport failure.
                    view.onServerNetworkIssue(GlobalServiceCase.TRANS_HISTORY);
                } else if ("success".equalsIgnoreCase(body.getStatus()) && body.getData() != null) {
                    view.onSuccessTransactionHistory(body.getData());
                } else {
                    // Reached for any other status, or for a success without data; the screen gets
                    // the server's status and message.
                    view.onInvalidResponseFromTransactionHistory(new MessageAndStatus(body.getStatus(), body.getMessage()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                view.onServerNetworkIssue(GlobalServiceCase.TRANS_HISTORY);
            }
        });
    }

    /** Drops the request in flight, so no answer reaches a screen that has gone away. */
    @Override
    public void onScreenPause() {
        if (call != null) {
            call.cancel();
        }
    }
}
