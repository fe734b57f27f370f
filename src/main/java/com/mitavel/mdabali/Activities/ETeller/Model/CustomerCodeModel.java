package com.mitavel.mdabali.Activities.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** The Data part of the e-Teller account call: whose accounts. */
public class CustomerCodeModel {
    /**
     * Sent under the key CustomerCode, whatever the field is called.
     */
    @SerializedName("CustomerCode")
    private String customerCode;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }
}
