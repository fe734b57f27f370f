package com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse;

/**
 * Reply of a payment: its status and the server's message.
 */
public class FonepayPaymentResponse {
    private String status;
    private String message;

    /**
     * Only status and message are kept from the reply.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
