package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.util.ArrayList;

/** Reply of the deposit statement request: the entries of the account between the two dates, oldest first. */
public class DepositStatementModelV2 {
    private String status;
    private String message;
    /**
     * This is null in a reply without data, yet the statement screen reads it on success.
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

    /** One entry; a list shows it as its text. */
    public static class Data {
        private String date;
        private String description;
        private String debit;
        private String credit;
        private String balance;

        @Override
        public String toString() {
            // This builds two lines, e.g. "d  Deposit" and "Dr 0   Cr 500   Bal 1500". A field the
            // reply left out prints as null.
            return date + "  " + description + "\nDr " + debit + "   Cr " + credit + "   Bal " + balance;
        }
    }
}
