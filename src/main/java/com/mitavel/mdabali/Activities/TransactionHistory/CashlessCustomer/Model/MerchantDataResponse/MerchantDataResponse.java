package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse;

import java.util.List;

/** Reply listing the merchants the user has paid by QR, for the QR history filter. */
public class MerchantDataResponse {
    private String status;
    private String message;
    private List<MerchantDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MerchantDataItem> getData() {
        return data;
    }
}
