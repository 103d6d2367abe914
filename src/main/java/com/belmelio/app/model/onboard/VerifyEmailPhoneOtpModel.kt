/*
 * Holds the server's reply to OTP verification, which Gson maps from snake_case keys. Missing keys
 * keep an empty token or false flags.
 */
package com.belmelio.app.model.onboard

import com.google.gson.annotations.SerializedName

data class VerifyEmailPhoneOtpModel(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("email_verified")
    val emailVerified: Boolean = false,
    @SerializedName("phone_verified")
    val phoneVerified: Boolean = false,
    @SerializedName("need_to_register")
    val needToRegister :Boolean = false
)
