/*
 * Re-registration presenter contract: only a hook for when the screen pauses.
 */
package com.mitavel.mdabali.Presenter;

public interface ReRegisterUserPresenter {

    void onScreenPause();
}
