/*
 * Holds only a status and a message, read through getters; it has no setters and no constructor
 * that takes values.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/** Reply of the flight booking. */
public class FlightReceipantPojo {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
