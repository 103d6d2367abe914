/*
 * Holds the response to a login verification step, which Gson fills from the JSON keys shown: the
 * phone number, status, attempt count, expiry and resend timing strings, and whether the phone is
 * verified.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * Time values such as expiresAt stay raw strings, and none has a default.
 */
data class MFAUserLoginModel(

    @SerializedName("uid")
    var uid: String,
    @SerializedName("resourceUri")
    var resourceUri: String,
    @SerializedName("msisdn")
    var msisdn: Long,
    @SerializedName("status")
    var status: String,
    @SerializedName("attempt")
    var attempt: Int,
    @SerializedName("expiresAt")
    var expiresAt: String,
    @SerializedName("nextSmsAfter")
    var nextSmsAfter: String,
    @SerializedName("request_id")
    var requestId: String,
    @SerializedName("resend_otp_timer")
    var resendOtpTimer: String,
    @SerializedName("phone_verified")
    var phoneVerified: Boolean
)
