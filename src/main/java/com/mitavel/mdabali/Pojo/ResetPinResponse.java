package com.mitavel.mdabali.Pojo;

/**
 * Reply to a PIN reset request.
 */
public class ResetPinResponse {
    /**
     * status is a string, so compare it as text.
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
