package com.mitavel.mdabali.Pojo;

/**
 * Credentials sent to log in or register.
 */
public class User {
    private String imei;
    private String cooperativeID;
    private String mobileno;
    private String pin;
    private String installationId;

    /**
     * This constructor takes imei then cooperativeID first, while the three-argument one starts
     * with mobileno, so the argument orders differ.
     */
    public User(String imei, String cooperativeID, String mobileno, String pin, String installationId) {
        this.imei = imei;
        this.cooperativeID = cooperativeID;
        this.mobileno = mobileno;
        this.pin = pin;
        this.installationId = installationId;
    }

    /** The user a history request is made for: no PIN and no installation id. */
    public User(String mobileno, String imei, String cooperativeID) {
        this.mobileno = mobileno;
        this.imei = imei;
        this.cooperativeID = cooperativeID;
    }

    public String getImei() {
        return imei;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }

    public String getMobileno() {
        return mobileno;
    }

    /**
     * Null for a user built with the three-argument constructor.
     */
    public String getPin() {
        return pin;
    }

    public String getInstallationId() {
        return installationId;
    }
}
