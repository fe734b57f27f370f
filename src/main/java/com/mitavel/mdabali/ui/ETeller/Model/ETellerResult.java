package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** What every e-Teller call returns inside its Data text: "Success" or "Failure", a message, and the call's data. */
public class ETellerResult<T> {
    /**
     * T is the call's data type; a subclass fixes it, so Gson knows what to read Data into.
     */
    @SerializedName("ResultType")
    private String resultType;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private T data;

    public String getResultType() {
        return resultType;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
