/*
 * Serializable template groups that Gson fills from the JSON all and popular arrays, either of
 * which may be null.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GcTemplateModel(
    @SerializedName("all")
    var all: List<TemplatesData>?,
    @SerializedName("popular")
    var popular: List<TemplatesData>?
):Serializable
