/*
 * Holds the same three string fields as LoginV2Response.Userdetail, set once by the constructor
 * and read only through getters.
 */
package com.mitavel.mdabali.Pojo;

/**
 * Logged-in user, kept as JSON in GlobalState.
 */
public class RegisterReturn {
    private String username;
    private String mobile;
    private String customercode;

    /**
     * The argument order is username, mobile, customercode. All three are strings, so a swap still
     * compiles.
     */
    public RegisterReturn(String username, String mobile, String customercode) {
        this.username = username;
        this.mobile = mobile;
        this.customercode = customercode;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCustomercode() {
        return customercode;
    }
}
