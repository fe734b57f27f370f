package com.mitavel.mdabali.Activities.ValidatePin;

/**
 * Reply to an account PIN validation.
 */
public class ValidatePinModel {
    private String status;
    private String message;

    /**
     * There are no setters, so both fields are filled only when the reply is parsed.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
