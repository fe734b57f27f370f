/*
 * Every field is a string set once by the constructor, and none changes afterwards because there
 * are no setters. Implementing Serializable lets a whole search be placed in an Intent extra or
 * Bundle.
 */
package com.mitavel.mdabali.Pojo;

import java.io.Serializable;

/** The search the user made: places, dates, nationality, one way ("1") or round trip ("2"), passengers. */
public class FlightSearchInfo implements Serializable {
    private String from;
    private String to;
    private String departDate;
    private String returnDate;
    private String nationality;
    private String ways;
    /**
     * Passenger counts are kept as text, so a caller that needs numbers must parse them.
     */
    private String child;
    private String adult;
    private String fromCode;
    private String toCode;

    /**
     * Takes ten strings in a fixed order, with child before adult and the two codes last. Swapped
     * arguments still compile but mislabel the search.
     */
    public FlightSearchInfo(String from, String to, String departDate, String returnDate, String nationality, String ways,
                            String child, String adult, String fromCode, String toCode) {
        this.from = from;
        this.to = to;
        this.departDate = departDate;
        this.returnDate = returnDate;
        this.nationality = nationality;
        this.ways = ways;
        this.child = child;
        this.adult = adult;
        this.fromCode = fromCode;
        this.toCode = toCode;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getWays() {
        return ways;
    }

    public String getChild() {
        return child;
    }

    public String getAdult() {
        return adult;
    }
}
