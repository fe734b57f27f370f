package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse;

/** A merchant of the QR history filter; the spinner shows its name. */
public class MerchantDataItem {
    private String MERCHANT_CODE;
    private String MERCHANT_NAME;

    public String getMERCHANTCODE() {
        return MERCHANT_CODE;
    }

    @Override
    public String toString() {
        return MERCHANT_NAME;
    }
}
