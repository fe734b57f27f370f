package com.mitavel.mdabali.Pojo;

/**
 * Reply of the screen image lookup for the login, register and re-register screens.
 */
public class LoginImageResponse {
    /**
     * statusCode is an int here, unlike the string status of the other replies.
     */
    private int statusCode;
    private Data data;

    public int getStatusCode() {
        return statusCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
