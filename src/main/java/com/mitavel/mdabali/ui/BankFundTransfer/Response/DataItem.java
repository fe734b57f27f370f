package com.mitavel.mdabali.ui.BankFundTransfer.Response;

/** A bank that money can be transferred to. */
public class DataItem {
    /**
     * Named like the reply's BANK_NAME key, because Gson matches keys to field names.
     */
    private String BANK_NAME;

    public String getBANKNAME() {
        return BANK_NAME;
    }
}
