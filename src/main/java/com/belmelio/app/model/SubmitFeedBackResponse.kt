/*
 * Carries one submitted feedback record, with booking and user identifiers, and serves as its own
 * response data through ResponseDataHolder.
 */
package com.belmelio.app.model

import java.io.Serializable

import unnamed.ResponseDataHolder

data class SubmitFeedBackResponse(
    val booking_id: Int,
    val feedback: String,
    val feedback_type: String,
    val id: Int,
    val response: String,
    val user_email: Any,
    val user_id: String
):Serializable, ResponseDataHolder<SubmitFeedBackResponse> {
    /**
     * Returns this same instance, so callers of the holder receive the whole record.
     */
    override fun retrieveResponseData(): SubmitFeedBackResponse {
        return this
    }
}
