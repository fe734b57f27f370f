package com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse;

/** Reply of a WePay transaction request: the encoded data the gateway page is posted with. */
public class WepayTransactionResponse {
    private String status;
    private String message;
    private WepayTransactionData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * WePayActivity reads this only after status equals "success".
     */
    public WepayTransactionData getData() {
        return data;
    }
}
