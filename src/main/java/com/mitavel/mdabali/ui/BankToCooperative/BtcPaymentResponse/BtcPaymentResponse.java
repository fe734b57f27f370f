package com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse;

/** Reply of a bank-to-cooperative payment: its status, message and the transaction id to check. */
public class BtcPaymentResponse {
    private String status;
    private String message;
    /**
     * Read only on "success", then sent to btcStatus as transaction_id.
     */
    private String transactionId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
