package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Reply of the welcome screen slider lookup.
 */
public class SliderImageResponse {
    private int statusCode;
    /**
     * May be null; check it before building slides from it.
     */
    private List<DataItem> data;

    public int getStatusCode() {
        return statusCode;
    }

    public List<DataItem> getData() {
        return data;
    }
}
