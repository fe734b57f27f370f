package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the deposit account list lookup. The items travel as an Intent extra, so they are
 * Serializable.
 */
public class DepositAccountListModel {
    private String status;
    private String message;
    /**
     * The statement screen reads its account_list extra back as an ArrayList of these items.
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
     * This must stay Serializable, with serializable fields, because it travels in an Intent
     * extra. A non-serializable field makes writing the extra fail.
     */
    public static class Data implements Serializable {
        private String accountNumber;
        private String accessCode;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccessCode() {
            return accessCode;
        }
    }
}
