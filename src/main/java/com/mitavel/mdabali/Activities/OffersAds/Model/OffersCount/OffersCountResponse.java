/*
 * Holds a status and a list of entries whose only value is an unseen count, an int that stays 0
 * unless set.
 */
package com.mitavel.mdabali.Activities.OffersAds.Model.OffersCount;

import java.util.List;

/**
 * Reply of the advertisement counts lookup.
 */
public class OffersCountResponse {
    private String status;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public List<DataItem> getData() {
        return data;
    }

    public static class DataItem {
        private int unSeenCount;

        public int getUnSeenCount() {
            return unSeenCount;
        }
    }
}
