/*
 * Holds the reply of the login messages lookup: a status string and a list of Data entries, each a
 * message id, its text and an image given as Base64 text.
 */
package com.mitavel.mdabali.Activities.LoginMessage;

import java.util.ArrayList;

/**
 * Reply of the new-feature (login) messages lookup.
 */
public class LoginMessageResponse {
    private String status;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String messageId;
        private String message;
        /**
         * The image is a String of Base64 text, not bytes, so it must be decoded before use.
         */
        private String imageBase64;

        public String getMessageId() {
            return messageId;
        }

        public String getMessage() {
            return message;
        }

        public String getImageBase64() {
            return imageBase64;
        }
    }
}
