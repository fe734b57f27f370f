/*
 * Runs the sign-in round trip. postDataForLogin shows progress, builds the request body with
 * encodeUser and enqueues the login call. Its callback clears the progress and tells the screen of
 * success, refusal or a network failure. encodeUser is static and package-private so
 * RegisterUserPresenterImpl can build its body the same way. The call last sent is kept in a field
 * for onScreenPause.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.LoginPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.ILoginView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/** Signs the user in with mobile number and PIN and reports the outcome to the login screen. */
public class LoginPresenterImpl implements LoginPresenter {

    private final ILoginView view;
    /**
     * Holds only the latest call, so a second login sent before the first one answers replaces it
     * here.
     */
    private Call<LoginV2Response> call;

    public LoginPresenterImpl(ILoginView view) {
        this.view = view;
    }

    @Override
    public void postDataForLogin(User user) {
        view.showProgress(GlobalServiceCase.USER_LOGIN);
        String request = encodeUser(user);
        // The endpoint name is joined directly to BuildConfig.BASEURL3, with nothing added between
        // them.
        call = RestClient.getClient().callLoginV2Api(BuildConfig.BASEURL3 + "android_login", request);
        call.enqueue(new Callback<LoginV2Response>() {
            @Override
            public void onResponse(Response<LoginV2Response> response) {
                // Progress is cleared first, on every branch, so the screen stops showing it
                // whatever the answer.
                view.dismissProgress(GlobalServiceCase.USER_LOGIN);
                LoginV2Response body = response.body();
                // An empty or unparsed body counts as a refused login, and the screen gets null
                // instead of a message.
                if (body == null) {
                    view.onInvalidLogin(null);
                } else if (body.getStatus().equals("success")) {
                    LoginV2Response.Userdetail userdetail = body.getUserdetail();
                    view.onSuccessLogin(new MessageAndStatus(body.getStatus(), body.getMessage()),
                            new RegisterReturn(userdetail.getUsername(), userdetail.getMobile(), userdetail.getCustomercode()));
                } else {
                    view.onInvalidLogin(new MessageAndStatus(body.getStatus(), body.getMessage()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissProgress(GlobalServiceCase.USER_LOGIN);
                view.onServerNetworkIssue(GlobalServiceCase.USER_LOGIN);
            }
        });
    }

    /**
     * The request body that signing in and registering both send: the user's mobile number, PIN,
     * device and installation, encoded as every call is.
     */
    static String encodeUser(User user) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", user.getCooperativeID());
            jsonObject.put("mobileno", user.getMobileno());
            jsonObject.put("IMEI", user.getImei());
            jsonObject.put("pin", user.getPin());
            jsonObject.put("installationId", user.getInstallationId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
    }

    /** Drops the request in flight, so no answer reaches a screen that has gone away. */
    @Override
    public void onScreenPause() {
        if (call != null) {
            call.cancel();
        }
    }
}
