package com.mitavel.mdabali.Activities.MobileBanking;

/**
 * Reply of a mobile banking request; data is the text to show.
 */
public class MobileBankingResponse {
    private String status;
    /**
     * Plain text to show, not a nested object as in the other replies.
     */
    private String data;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
