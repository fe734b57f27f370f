package com.mitavel.mdabali.Utils.Slip.Model;

/** One labelled row of a confirmation dialog or a slip; slips receive the rows as JSON. */
public class BaseSlipModel {
    /**
     * Gson reads slip rows by field name, so these must match the JSON keys.
     */
    private String title;
    private String value;

    public BaseSlipModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
