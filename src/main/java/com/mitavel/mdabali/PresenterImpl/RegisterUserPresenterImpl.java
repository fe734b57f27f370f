/*
 * Registers a user with the same encoded body as login, built by LoginPresenterImpl.encodeUser,
 * and posts it to the registerUser endpoint. The reply is read as a ReRegisterV2Response. The
 * callback clears the progress, then reports the user details, a refusal or a network issue. The
 * last call sent is kept for onScreenPause.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.ReRegister.ReRegisterV2Response;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.RegisterUserPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IRegisterUserView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/** Registers a new user with mobile number and PIN and reports the outcome to the register screen. */
public class RegisterUserPresenterImpl implements RegisterUserPresenter {

    private final IRegisterUserView view;
    /**
     * Replaced by each postDataForRegisterUser call, so only the newest request can be cancelled.
     */
    private Call<ReRegisterV2Response> call;

    public RegisterUserPresenterImpl(IRegisterUserView view) {
        this.view = view;
    }

    @Override
    public void postDataForRegisterUser(User user) {
        view.showProgress(GlobalServiceCase.REGISTER_USER);
        String request = LoginPresenterImpl.encodeUser(user);
        call = RestClient.getClient().reRegisterV2(BuildConfig.BASEURL3 + "registerUser", request);
        call.enqueue(new Callback<ReRegisterV2Response>() {
            @Override
            public void onResponse(Response<ReRegisterV2Response> response) {
                // Cleared before branching, so every outcome ends the progress display.
                view.dismissProgress(GlobalServiceCase.REGISTER_USER);
                ReRegisterV2Response body = response.body();
                // A missing body counts as a refused registration and reaches the screen as null.
                if (body == null) {
                    view.onInvalidRegisterUser(null);
                } else if (body.getStatus().equals("success")) {
                    LoginV2Response.Userdetail userdetail = body.getUserdetail();
                    // Success passes on only the user details; the reply's status, message and
                    // otpService flag are not handed over.
                    view.onSuccessRegisterUser(new RegisterReturn(userdetail.getUsername(), userdetail.getMobile(), userdetail.getCustomercode()));
                } else {
                    view.onInvalidRegisterUser(new MessageAndStatus(body.getStatus(), body.getMessage()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissProgress(GlobalServiceCase.REGISTER_USER);
                view.onServerNetworkIssue(GlobalServiceCase.REGISTER_USER);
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
