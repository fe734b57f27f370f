package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.ReRegisterUserPresenter;
import com.mitavel.mdabali.View.IReRegisterView;

/** Re-registration sends its own requests from the screen, so this presenter holds no call to cancel. */
public class ReRegisterUserPresenterImpl implements ReRegisterUserPresenter {

    private final IReRegisterView view;

    public ReRegisterUserPresenterImpl(IReRegisterView view) {
        this.view = view;
    }

    /**
     * Does nothing, so the screen can call it on every pause.
     */
    @Override
    public void onScreenPause() {
    }
}
