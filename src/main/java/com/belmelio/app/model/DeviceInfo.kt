/*
 * Gathers the running device's build details into one value, with most defaults read from
 * android.os.Build when an instance is created.
 */
package com.belmelio.app.model

import android.os.Build

/**
 * Callers may override any default; deviceBase defaults to 1, the three id fields default to empty
 * strings, and deviceBuildTime holds Build.TIME milliseconds as text.
 */
data class DeviceInfo(
    val deviceName: String? = Build.MODEL,
    val deviceOS: Int? = Build.VERSION.SDK_INT,
    val deviceVersion: String? = Build.VERSION.RELEASE,
    val deviceId: String? = Build.ID,
    val deviceManufacturer: String? = Build.MANUFACTURER,
    val deviceType: String? = Build.TYPE,
    val deviceUser: String? = Build.USER,
    val deviceBase: Int? = 1,
    val deviceIncremental: String? = Build.VERSION.INCREMENTAL,
    val deviceBoard: String? = Build.BOARD,
    val deviceBrand: String? = Build.BRAND,
    val deviceHost: String? = Build.HOST,
    val deviceFingerprint: String? = Build.FINGERPRINT,
    val deviceBootLoader: String? = Build.BOOTLOADER,
    val deviceBuildTime: String? = Build.TIME.toString(),
    val deviceUuId: String? = "",
    val deviceCustomId: String = "",
    val deviceAid: String? = ""
)
