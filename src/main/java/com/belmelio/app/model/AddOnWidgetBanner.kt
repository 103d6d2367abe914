/*
 * Holds a widget's title and subtitle from JSON, and each stays null when its key is absent.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddOnWidgetBanner(
    @SerializedName("widget_title") var widgetTitle: String? = null,
    @SerializedName("widget_subtitle") var widgetSubtitle: String? = null
) : Serializable
