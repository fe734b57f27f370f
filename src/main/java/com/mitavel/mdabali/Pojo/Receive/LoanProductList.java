package com.mitavel.mdabali.Pojo.Receive;

/**
 * Reply of the loan product list lookup.
 */
public class LoanProductList {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
