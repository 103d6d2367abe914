package com.belmelio.app.model.appinboxmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Mirrors Android field for field; a change to one does not carry to the other.
 */
@Parcelize
data class AndroidX(
    val og: String,
    val replacements: String,
    val text: String
): Parcelable
