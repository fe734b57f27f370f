/*
 * Every field is final and is set once by the seven-argument constructor. The six-argument form
 * delegates to it with chequeNumber set to null.
 */
package com.mitavel.mdabali.Pojo;

/**
 * The fields of one mobile banking request: who asks, with which PIN and access code, the request
 * type, and the cheque number for a cheque stop.
 */
public class MobileBankingParameters {
    private final String mobile;
    private final String cooperativeID;
    private final String imei;
    private final String pin;
    private final String type;
    private final String accessCode;
    private final String chequeNumber;

    /**
     * Passes null for the cheque number, so getChequeNumber returns null for any object built this
     * way.
     */
    public MobileBankingParameters(String mobile, String cooperativeID, String imei, String pin, String type, String accessCode) {
        this(mobile, cooperativeID, imei, pin, type, accessCode, null);
    }

    /**
     * All seven parameters are strings in a fixed order. Swapping two of them, such as pin and
     * type, still compiles but puts the values in the wrong fields.
     */
    public MobileBankingParameters(String mobile, String cooperativeID, String imei, String pin, String type, String accessCode, String chequeNumber) {
        this.mobile = mobile;
        this.cooperativeID = cooperativeID;
        this.imei = imei;
        this.pin = pin;
        this.type = type;
        this.accessCode = accessCode;
        this.chequeNumber = chequeNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }

    public String getImei() {
        return imei;
    }

    public String getPin() {
        return pin;
    }

    public String getType() {
        return type;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }
}
