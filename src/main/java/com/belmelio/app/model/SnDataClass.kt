/*
 * Groups a success flag, error text, payload and device details together.
 */
package com.belmelio.app.model

/**
 * cts and bi are strings defaulting to "false"; deviceInfo alone has no default.
 */
data class SnDataClass(
    val success : Boolean? = false,
    var errorMsg: String?="",
    val payload: String? = "",
    val nonce: String? = "",
    val timeStamp : String? = "",
    val appPackageName : String? = "",
    val apkDSha: String? = "",
    val cts : String? = "false",
    val bi : String? = "false",
    val evaluationType : String? = "",
    val deviceInfo: DeviceInfo,
    val isGPlaySEnabled: Boolean? = false
)
