package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** The Header part of an e-Teller call: the cooperative it is for. */
public class ClientAliasModel {
    /**
     * Goes out under the key ClientAlias, whatever the Java field is called.
     */
    @SerializedName("ClientAlias")
    private String clientAlias;

    public void setClientAlias(String clientAlias) {
        this.clientAlias = clientAlias;
    }
}
