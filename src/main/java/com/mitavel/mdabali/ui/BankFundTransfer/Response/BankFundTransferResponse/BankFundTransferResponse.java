package com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse;

/** Reply of a bank transfer or wallet load: its status and the server's message. */
public class BankFundTransferResponse {
    /**
     * Callers compare this with "success" to tell a completed transfer from a refused one.
     */
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
