/*
 * Carries a status string and a public and private key, each as a string, read from a response.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class SecureKeyModel {

    @SerializedName("status")
    public String mStatus;

    @SerializedName("private_key")
    public String mPrivateKey;

    @SerializedName("public_key")
    public String mPublicKey;
}
