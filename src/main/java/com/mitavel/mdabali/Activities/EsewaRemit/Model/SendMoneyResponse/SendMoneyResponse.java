/*
 * Status and message of the send call, plus a Data part with the charge, the collect amount and
 * the PIN number; data stays null if unset.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse;

/** Reply to sending a remittance. */
public class SendMoneyResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
