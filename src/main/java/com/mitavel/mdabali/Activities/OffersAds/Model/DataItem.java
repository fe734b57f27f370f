/*
 * Holds one advertisement's id, its status code, an image as Base64 text and a web address, each
 * read by a getter.
 */
package com.mitavel.mdabali.Activities.OffersAds.Model;

/**
 * One advertisement; status 0 new, 1 approved, 2 deleted, 3 closed.
 */
public class DataItem {
    private int advertisementId;
    private int status;
    private String imageBase64;
    private String webAddress;

    public int getAdvertisementId() {
        return advertisementId;
    }

    public int getStatus() {
        return status;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getWebAddress() {
        return webAddress;
    }
}
