/*
 * Login presenter contract: send a user's credentials, and cancel the work when the screen pauses.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.User;

public interface LoginPresenter {

    void postDataForLogin(User user);

    void onScreenPause();
}
