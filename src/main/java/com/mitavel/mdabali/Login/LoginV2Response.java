/*
 * Holds a status, a message, an OTP flag and nested user details, exposed through getters only. No
 * constructor or setter writes them, so fields that are not filled read as null, or false for
 * isOtp.
 */
package com.mitavel.mdabali.Login;

/**
 * Reply of the v2 login and of the login OTP check.
 */
public class LoginV2Response {
    private String status;
    private boolean isOtp;
    private String message;
    private Userdetail userdetail;

    public String getStatus() {
        return status;
    }

    public boolean isIsOtp() {
        return isOtp;
    }

    public String getMessage() {
        return message;
    }

    public Userdetail getUserdetail() {
        return userdetail;
    }

    /**
     * Carries the same three string fields as RegisterReturn.
     */
    public static class Userdetail {
        private String username;
        private String mobile;
        private String customercode;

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
}
