package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.MobileBankingParameters;

/** Sends a mobile banking request (such as a cheque stop or cheque book request) for a screen. */
public interface MobileBankingPresenter {

    void postDataForMobileBanking(MobileBankingParameters parameters);

    /**
     * Cancels the request in flight; the screen calls this when it pauses.
     */
    void onScreenPause();
}
