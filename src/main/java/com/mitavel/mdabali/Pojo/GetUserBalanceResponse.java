package com.mitavel.mdabali.Pojo;

/**
 * Reply of the balance lookup for one access code.
 */
public class GetUserBalanceResponse {
    private String status;
    /**
     * The balance is a string as sent; parse it before any arithmetic.
     */
    private String balance;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }
}
