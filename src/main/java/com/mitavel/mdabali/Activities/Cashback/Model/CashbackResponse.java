/*
 * Status, message and a nested Data with two double totals, read only through getters; the class
 * has no setters and no constructor that takes values.
 */
package com.mitavel.mdabali.Activities.Cashback.Model;

/**
 * Reply of the cashback summary lookup.
 */
public class CashbackResponse {
    private String status;
    private String message;
    /**
     * Stays null unless set, so getData can return null.
     */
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

    /**
     * Both totals default to 0.0 when not set, so a missing value reads as zero, not null.
     */
    public static class Data {
        private double totalCommissionAmount;
        private double totalTaxAmount;

        public double getTotalCommissionAmount() {
            return totalCommissionAmount;
        }

        public double getTotalTaxAmount() {
            return totalTaxAmount;
        }
    }
}
