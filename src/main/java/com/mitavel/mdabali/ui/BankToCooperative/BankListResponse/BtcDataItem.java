/*
 * One bank entry; BankToCooperativeActivity displays institutionName and sends institutionCode as
 * institution_code in the payment.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BankListResponse;

/** One bank of the bank-to-cooperative list. */
public class BtcDataItem {
    private String institutionCode;
    private String institutionName;
    private String logoUrl;

    public String getInstitutionCode() {
        return institutionCode;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
