package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** What a screen that sends fund transfers is told of their outcome. */
public interface IFundTransferView {

    /**
     * This view is told the outcome only; unlike the other views here, it has no progress, pause
     * or network callbacks.
     */
    void onSuccessFundTransfer(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus);
}
