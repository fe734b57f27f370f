/*
 * Reply of the btcStatus call; "success" makes BankToCooperativeActivity show message and finish.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse;

/** Status of a bank-to-cooperative payment. */
public class BtcStatusResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
