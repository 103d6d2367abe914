/*
 * Describes one form field as Gson reads it from JSON, mapping snake_case keys onto Kotlin
 * properties; only value and the three unannotated flags are var, so they can change after
 * parsing.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class FieldItem(
    @SerializedName("backend_key")
    val backendKey : String,
    @SerializedName("header_title")
    val headerTitle : String,
    @SerializedName("field_type")
    val fieldType: String,
    @SerializedName("value")
    var value : String,
    @SerializedName("keyboard_type")
    val keyboardType : String? = "",
    @SerializedName("placeholder")
    val placeholder : String,
    @SerializedName("percentage")
    val profilePercentage : Double? = 0.0,
    @SerializedName("mandatory")
    val isMandatory : Boolean? = false,
    @SerializedName("update_count")
    val updateCount : Int? = 0,
    @SerializedName("children")
    val childrenList : ArrayList<ArrayList<String>>? = arrayListOf<ArrayList<String>>(),

    var isUpdated : Boolean = false,
    var showErrorView : Boolean = false,
    var showProgressView : Boolean = false
)
