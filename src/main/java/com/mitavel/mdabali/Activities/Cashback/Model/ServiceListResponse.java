package com.mitavel.mdabali.Activities.Cashback.Model;

import java.util.ArrayList;

/**
 * Reply listing the payment services a history can be filtered by, each with its action code.
 */
public class ServiceListResponse {
    private String status;
    private String message;
    /**
     * This is null when the reply has no data part, which is not the same as an empty list.
     */
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One service: the text describing it and the action code that names it in a filter.
     */
    public static class Data {
        private String description;
        private String actionCode;

        public String getDescription() {
            return description;
        }

        public String getActionCode() {
            return actionCode;
        }
    }
}
