/*
 * Carries the Data part of a payment request as a plain bean: callers fill it through setters, and
 * the Gson annotations give each field its capitalised JSON key. Every value is a String, so a
 * seven-day request serializes as "ValidDays":"7" rather than as a number, and the amount also
 * travels as text. Only the account number, beneficiary name and mobile, valid days and amount can
 * be read back; the instruction, description and customer code have setters only and leave the
 * object through serialization alone.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** The Data part of a payment request: who may draw the amount from the account, and for how many days. */
public class PaymentRequestModel {
    @SerializedName("AccountNo")
    private String accountNo;
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @SerializedName("BeneficiaryMobileNo")
    private String beneficiaryMobileNo;
    @SerializedName("InstructionDuringPayment")
    private String instructionDuringPayment;
    /**
     * The day count is kept as text; nothing here parses it or checks its range.
     */
    @SerializedName("ValidDays")
    private String validDays;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Description")
    private String description;
    @SerializedName("CustomerCode")
    private String customerCode;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryMobileNo() {
        return beneficiaryMobileNo;
    }

    public void setBeneficiaryMobileNo(String beneficiaryMobileNo) {
        this.beneficiaryMobileNo = beneficiaryMobileNo;
    }

    public void setInstructionDuringPayment(String instructionDuringPayment) {
        this.instructionDuringPayment = instructionDuringPayment;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }
}
