package com.belmelio.app.model.appinboxmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same fields as AndroidX, but a distinct type; the two are not interchangeable.
 */
@Parcelize
data class Android(
    val og: String,
    val replacements: String,
    val text: String
): Parcelable
