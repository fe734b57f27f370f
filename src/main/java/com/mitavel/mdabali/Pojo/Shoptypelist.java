/*
 * Holds a top-level status and message plus a list of Data entries, each an ID and a NAME string
 * read through getters with the same spelling. The list stays null unless it is filled.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Reply listing the merchant shop types.
 */
public class Shoptypelist {
    private String status;
    private String message;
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

    public static class Data {
        private String ID;
        private String NAME;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
