/*
 * Gson-mapped OAuth token response. The numeric fields are boxed Integers, so they stay null when
 * their keys are absent instead of reading as 0.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class OAuthTokenModel {
    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("token_type")
    public String mTokenType;

    @SerializedName("expires_in")
    public Integer mExpiresIn;

    @SerializedName("created_at")
    public Integer mCreatedAt;
}
