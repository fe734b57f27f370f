/*
 * Registration presenter contract: send a new user's details, and cancel the work when the screen
 * pauses.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.User;

public interface RegisterUserPresenter {

    void postDataForRegisterUser(User user);

    void onScreenPause();
}
