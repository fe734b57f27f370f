package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** The e-Teller server's token reply (password grant). */
public class GetTokenResponse {
    /**
     * This key is lower-case with an underscore, unlike the capitalised keys of the other e-Teller
     * models.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
