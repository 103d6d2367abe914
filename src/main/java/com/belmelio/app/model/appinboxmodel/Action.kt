package com.belmelio.app.model.appinboxmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are non-null, so links and url are required even when their flags are false.
 */
@Parcelize
data class Action(
    val hasLinks: Boolean,
    val hasUrl: Boolean,
    val links: List<Link>,
    val url: UrlX
) : Parcelable
