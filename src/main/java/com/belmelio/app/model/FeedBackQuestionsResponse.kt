/*
 * Holds three lists of feedback questions, named no, yes and longstay_list_feedback, and returns
 * itself as its own response data.
 */
package com.belmelio.app.model

import java.io.Serializable

import unnamed.ResponseDataHolder

data class FeedBackQuestionsResponse(val no: List<FeedBackQuestion>, val yes: List<FeedBackQuestion>, val longstay_list_feedback: List<FeedBackQuestion>):Serializable ,
    ResponseDataHolder<FeedBackQuestionsResponse> {override fun retrieveResponseData(): FeedBackQuestionsResponse {
    return this
}
}
