package com.mitavel.mdabali.Help;

/**
 * One row of a help dialog: the step text and its serial label.
 */
public class HelpModel {
    private String text;
    private String sn;

    /**
     * Both values are stored exactly as passed, null included; nothing checks or trims them.
     */
    public HelpModel(String text, String sn) {
        this.text = text;
        this.sn = sn;
    }

    public String getText() {
        return text;
    }

    public String getSn() {
        return sn;
    }
}
