/*
 * Gson fills these fields from a phone verification reply. The timer stays a string, and a missing
 * phone_verified leaves the boolean false.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckPhoneVerificationModel {
    @SerializedName("request_id")
    public String mRequestId;

    @SerializedName("msg")
    public String mMessage;

    @SerializedName("phone_verified")
    public boolean mIsPhoneVerified;

    @SerializedName("resend_otp_timer")
    public String resendTimeInSeconds;


}
