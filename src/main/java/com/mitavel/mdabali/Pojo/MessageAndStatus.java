package com.mitavel.mdabali.Pojo;

/**
 * Generic server reply carrying a status and a message.
 */
public class MessageAndStatus {
    private String status;
    private String message;

    /**
     * Both values are stored as given; status is a string, not a number.
     */
    public MessageAndStatus(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
