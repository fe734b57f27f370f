/*
 * Holds a status and a nested count object whose only value is the total number of active items,
 * an int that stays 0 unless set.
 */
package com.mitavel.mdabali.Activities.NewsEventDynamic.NewsCountResponse;

/**
 * Reply of the news and events count lookup.
 */
public class NewsCountResponse {
    private String status;
    private NewsCountData newsCountData;

    public String getStatus() {
        return status;
    }

    public NewsCountData getNewsCountData() {
        return newsCountData;
    }

    public static class NewsCountData {
        private int totalActiveCount;

        public int getTotalActiveCount() {
            return totalActiveCount;
        }
    }
}
