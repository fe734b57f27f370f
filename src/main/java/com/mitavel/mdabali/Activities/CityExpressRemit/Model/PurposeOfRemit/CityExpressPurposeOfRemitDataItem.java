package com.mitavel.mdabali.Activities.CityExpressRemit.Model.PurposeOfRemit;

/** One purpose of remittance: its text shows in the spinner, its value is what the send request carries. */
public class CityExpressPurposeOfRemitDataItem {
    private String text;
    private String value;

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Only the spinner label; the send request takes getValue instead.
        return text;
    }
}
