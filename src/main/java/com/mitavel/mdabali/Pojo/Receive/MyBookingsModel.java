/*
 * Holds a top-level status and message plus a list of Data entries. Each entry is one booking
 * whose five string fields use upper-case keys and are read through getters with the same
 * spelling. The list stays null unless it is filled.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/** Reply of the bookings request: the member's flight bookings. */
public class MyBookingsModel {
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
        private String FLIGHT_FROM;
        private String FLIGHT_TO;
        /**
         * The amount is text, so parse it before doing any arithmetic.
         */
        private String PAYMENT_AMT;
        private String FLIGHT_DATE;
        private String RESPONSE_ID;

        public String getFLIGHT_FROM() {
            return FLIGHT_FROM;
        }

        public String getFLIGHT_TO() {
            return FLIGHT_TO;
        }

        public String getPAYMENT_AMT() {
            return PAYMENT_AMT;
        }

        public String getFLIGHT_DATE() {
            return FLIGHT_DATE;
        }

        public String getRESPONSE_ID() {
            return RESPONSE_ID;
        }
    }
}
