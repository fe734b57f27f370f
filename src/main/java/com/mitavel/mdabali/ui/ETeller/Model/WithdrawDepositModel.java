/*
 * Collects a branch withdraw or deposit request for Gson to serialize under the capitalised keys
 * in its annotations. Most fields are write-only: callers set the branch code, transaction option,
 * source of fund, customer code and deposit files, and only the account number and amount can be
 * read back. Every scalar value is a string, including the amount.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The Data part of a branch withdraw or deposit request. */
public class WithdrawDepositModel {
    @SerializedName("BrCode")
    private String brCode;
    @SerializedName("AccountNo")
    private String accountNo;
    @SerializedName("TranOption")
    private String tranOption;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("SourceOfFund")
    private String sourceOfFund;
    @SerializedName("CustomerCode")
    private String customerCode;
    /**
     * Stays null unless setDepositFiles is called; the setter stores the list reference it is
     * given.
     */
    @SerializedName("DepositFiles")
    private List<DepositFilesItem> depositFiles;

    public void setBrCode(String brCode) {
        this.brCode = brCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setTranOption(String tranOption) {
        this.tranOption = tranOption;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSourceOfFund(String sourceOfFund) {
        this.sourceOfFund = sourceOfFund;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setDepositFiles(List<DepositFilesItem> depositFiles) {
        this.depositFiles = depositFiles;
    }
}
