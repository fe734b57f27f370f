package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * Reply of the news information lookup used for the advertisement slider.
 */
public class News_Events_Model {
    private String status;
    private String message;
    /**
     * Null when the reply has no data list; check it before reading images.
     */
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /** One advertisement; image is the URL of its picture. */
    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
