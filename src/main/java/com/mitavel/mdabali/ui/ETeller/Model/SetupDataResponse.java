package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** Every e-Teller reply: its result as JSON text, read into the model of the call. */
public class SetupDataResponse {
    /**
     * Data holds JSON as a string, not an object, so it needs a second parse into the call's
     * model.
     */
    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
