/*
 * Gson target for a response with a message, a request id and a phone number.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class AccountVerificationModel {

    @SerializedName("msg")
    public String mMessage;

    @SerializedName("request_id")
    public String mRequestId;

    @SerializedName("phone")
    public String mPhone;
}
