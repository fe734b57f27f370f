package com.mitavel.mdabali.Pojo;

/** A bank transfer's recipient: the bank and the receiver's name and account, kept for reuse. */
public class BankTransferParameters {
    /**
     * All fields are final, so a changed recipient needs a new object.
     */
    private final String bankname;
    private final String receiverName;
    private final String receiverAccountNumber;

    /**
     * Values are stored as given; nothing here checks the account number.
     */
    public BankTransferParameters(String bankname, String receiverName, String receiverAccountNumber) {
        this.bankname = bankname;
        this.receiverName = receiverName;
        this.receiverAccountNumber = receiverAccountNumber;
    }

    public String getBankname() {
        return bankname;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverAccountNumber() {
        return receiverAccountNumber;
    }
}
