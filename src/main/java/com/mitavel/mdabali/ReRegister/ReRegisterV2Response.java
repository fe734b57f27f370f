/*
 * A read-only reply holder with four private fields, getters and no setters. The user details
 * reuse LoginV2Response.Userdetail, so registration and login give the same detail shape.
 */
package com.mitavel.mdabali.ReRegister;

import com.mitavel.mdabali.Login.LoginV2Response;

/**
 * Reply of the v2 re-registration and of the re-registration OTP check.
 */
public class ReRegisterV2Response {
    private String status;
    private boolean otpService;
    private String message;
    private LoginV2Response.Userdetail userdetail;

    public String getStatus() {
        return status;
    }

    public boolean isOtpService() {
        return otpService;
    }

    public String getMessage() {
        return message;
    }

    public LoginV2Response.Userdetail getUserdetail() {
        return userdetail;
    }
}
