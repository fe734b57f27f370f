/*
 * Sends one mobile banking request. The parameters, plus a language code taken from the saved
 * preference, go into a JSON object. That object is turned into a JWT, Base64-encoded three times
 * and posted. The callback clears the progress and reports success, refusal or a network issue.
 * The latest call is kept so onScreenPause can cancel it.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/** Sends a mobile banking request to the online mobile banking service and reports the outcome to the screen. */
public class MobileBankingPresenterImpl implements MobileBankingPresenter {

    private final IMobileBankingView view;
    private Call<MobileBankingResponse> call;

    public MobileBankingPresenterImpl(IMobileBankingView view) {
        this.view = view;
    }

    @Override
    public void postDataForMobileBanking(MobileBankingParameters parameters) {
        view.showProgress(GlobalServiceCase.MOBILE_BANKING);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", parameters.getCooperativeID());
            // The mobile number goes under "req_mobile" here, not under the "mobileno" key that
            // the login body uses.
            jsonObject.put("req_mobile", parameters.getMobile());
            jsonObject.put("IMEI", parameters.getImei());
            jsonObject.put("access_code", parameters.getAccessCode());
            jsonObject.put("pin", parameters.getPin());
            jsonObject.put("type", parameters.getType());
            jsonObject.put("cheque_number", parameters.getChequeNumber());
            // A language preference of "ne", in any case, sends "NP"; any other value, such as
            // "en", sends "EN".
            jsonObject.put("language", GlobalState.singleton.getPrefsLanguageSelected().equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        // Unlike the login and registration calls, this address is a fixed absolute one rather
        // than one built from BuildConfig.
        call = RestClient.getClient().mobileBanking("https://mobile-api.example/mobilebanking/api/v2/mobileBankingOnline", request);
        call.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                view.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
                MobileBankingResponse body = response.body();
                // A missing body is shown as a network issue here, whereas login treats it as a
                // refusal.
                if (body == null) {
                    view.onServerNetworkIssue(GlobalServiceCase.MOBILE_BANKING);
                } else if ("success".equals(body.getStatus())) {
                    view.onSuccessMobileBanking(new MessageAndStatus(body.getStatus(), body.getMessage()));
                } else {
                    // Any status other than exactly "success", such as "failed" or "Success",
                    // passes the server's message on as a refusal.
                    view.onInvalidResponseMobileBanking(new MessageAndStatus(body.getStatus(), body.getMessage()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
                view.onServerNetworkIssue(GlobalServiceCase.MOBILE_BANKING);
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
