package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * selected and checked are mutable and take part in equals and hashCode.
 */
data class FeedBackQuestion(val id: Int, val question: String, val question_type: String,@SerializedName("description") val description:String,var selected: Boolean, var checked: Boolean)
