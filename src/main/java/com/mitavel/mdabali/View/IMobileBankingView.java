package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** What a screen that sends mobile banking requests is told by its presenter. */
public interface IMobileBankingView {

    void onSuccessMobileBanking(MessageAndStatus messageAndStatus);

    void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    /**
     * This is separate from onInvalidResponseMobileBanking: it receives a GlobalServiceCase
     * instead of a MessageAndStatus.
     */
    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
