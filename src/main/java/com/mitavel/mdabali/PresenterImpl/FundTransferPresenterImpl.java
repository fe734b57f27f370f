package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.View.IFundTransferView;

/** Holds the screen that a fund transfer reports to. */
public class FundTransferPresenterImpl implements FundTransferPresenter {

    private final IFundTransferView view;

    /**
     * Only stores the screen; constructing this presenter sends no request.
     */
    public FundTransferPresenterImpl(IFundTransferView view) {
        this.view = view;
    }
}
