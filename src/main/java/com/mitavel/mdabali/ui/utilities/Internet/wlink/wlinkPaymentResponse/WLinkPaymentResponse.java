package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse;

/**
 * Reply of a payment: its status and the server's message.
 */
public class WLinkPaymentResponse {
    /**
     * There is no SerializedName, so the JSON keys must match these field names exactly.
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
