/*
 * Holds a feedback id and two separate boolean flags, success and status, which cannot be changed.
 */
package com.belmelio.app.longstay.model

data class SubmitFeedBackModel(
    val long_stay_feedback_id:Int,
    val success:Boolean,
    val status:Boolean
)
