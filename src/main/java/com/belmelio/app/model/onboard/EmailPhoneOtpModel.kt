/*
 * Holds the server's reply to an email or phone OTP request, which Gson maps from snake_case keys.
 */
package com.belmelio.app.model.onboard

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use.
 * Missing keys then keep false, an empty string or zero.
 */
data class EmailPhoneOtpModel(
    @SerializedName("email_verified")
    val emailVerified: Boolean = false,
    @SerializedName("phone_verified")
    val phoneVerified: Boolean = false,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("resend_otp_timer")
    val resendOtpTimer: String = "",
    @SerializedName("request_id")
    val requestId: String = "",
    @SerializedName("msisdn")
    val msisdn: String = "",
    @SerializedName("retry_count")
    val retryCount : Int = 0

)
