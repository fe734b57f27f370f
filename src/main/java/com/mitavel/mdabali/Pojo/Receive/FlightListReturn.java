/*
 * Nested holder for a search reply. The top level has a string status and a message, plus a Data
 * object with its own boolean status, the two flight lists and three ids kept as strings. Every
 * class down to Outbound implements Serializable, so a whole reply or a single flight can be
 * placed in an Intent extra or Bundle. Inbound extends Outbound without adding members, so both
 * lists hold items with the same fields, and code written for Outbound also accepts Inbound items.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the flight search: the flights out and, for a round trip, back, with the booking, log
 * and gateway ids that the booking of a chosen flight sends on.
 */
public class FlightListReturn implements Serializable {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Separate from the outer string status. This one is a boolean read through getStatus, so
         * code must not confuse the two.
         */
        private boolean status;
        private List<Outbound> outbound;
        /**
         * Like outbound, this list stays null when nothing fills it, so a caller should check it
         * before iterating.
         */
        private List<Inbound> inbound;
        /**
         * The three ids are kept as opaque strings. Nothing here parses or checks them.
         */
        private String booking_id;
        private String gateway_id;
        private String log_id;

        public boolean getStatus() {
            return status;
        }

        public List<Outbound> getOutbound() {
            return outbound;
        }

        public List<Inbound> getInbound() {
            return inbound;
        }

        public String getBooking_id() {
            return booking_id;
        }

        public String getGateway_id() {
            return gateway_id;
        }

        public String getLog_id() {
            return log_id;
        }

        /** A flight of the search; fares are for one passenger, the total for all of them. */
        public static class Outbound implements Serializable {
            private String flight_id;
            private String airline_name;
            private String airline_logo;
            private String flight_no;
            private String flight_class_code;
            private String departure_time;
            private String arrival_time;
            /**
             * All money fields are strings, so a caller must parse them before adding or comparing
             * them. A value that is not filled reads as null.
             */
            private String fare_total;
            private String adult_fare;
            private String child_fare;
            private String fuel_surcharge;
            private String tax;
            private String free_baggage;
            /**
             * Defaults to false when not filled.
             */
            private boolean refundable;

            public String getFlight_id() {
                return flight_id;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public String getAirline_logo() {
                return airline_logo;
            }

            public String getFlight_no() {
                return flight_no;
            }

            public String getFlight_class_code() {
                return flight_class_code;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getFare_total() {
                return fare_total;
            }

            public String getAdult_fare() {
                return adult_fare;
            }

            public String getChild_fare() {
                return child_fare;
            }

            public String getFuel_surcharge() {
                return fuel_surcharge;
            }

            public String getTax() {
                return tax;
            }

            public String getFree_baggage() {
                return free_baggage;
            }

            public boolean isRefundable() {
                return refundable;
            }
        }

        /** A flight back, shown in the same list as the flights out. */
        public static class Inbound extends Outbound {
        }
    }
}
