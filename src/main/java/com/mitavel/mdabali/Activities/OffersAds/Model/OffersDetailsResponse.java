/*
 * Holds a status, a message and a list of the DataItem advertisements from this package, each read
 * by getters.
 */
package com.mitavel.mdabali.Activities.OffersAds.Model;

import java.util.List;

/**
 * Reply listing advertisements.
 */
public class OffersDetailsResponse {
    private String status;
    private String message;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }
}
