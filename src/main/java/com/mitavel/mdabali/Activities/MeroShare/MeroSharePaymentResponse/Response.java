/*
 * Holds a renewal payment reply as just a status and a message, both strings, read by getters.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse;

/** Reply to a MeroShare/Demat renewal payment. */
public class Response {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
