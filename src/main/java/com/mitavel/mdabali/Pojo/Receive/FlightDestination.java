package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/** Reply of the destination request: the places served, each a name and its airport code. */
public class FlightDestination {
    private List<flightlist> data;

    /**
     * Null when the reply has no data array; check it before iterating.
     */
    public List<flightlist> getData() {
        return data;
    }

    public static class flightlist {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
