package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** The Data part of a history call: "E" branch requests or "P" payment requests of the customer between two dates. */
public class ETellerPaymentHistoryRequest {
    /**
     * Each field stays null until set. By default Gson leaves null fields out of the JSON.
     */
    @SerializedName("CustomerCode")
    private String customerCode;
    @SerializedName("TranType")
    private String tranType;
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
