package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * selected and checked are mutable and take part in equals and hashCode.
 */
data class FeedBackQuestion(val id: Int, val question: String, val question_type: String,@SerializedName("description") val description:String,var selected: Boolean, var checked: Boolean)
{
    /** The option id the KK feedback rows send (FeedbackBannerAdapter): the question's id. */
    val feedbackOptionId: String? get() = id.toString()

    /** The checked option ids of this row, comma-joined ("" once all are unchecked). */
    var selectedFeedbackOptionId: String? = null
}
