/*
 * Mutable holder of six feedback-option strings; as a data class it compares, copies and prints by
 * value.
 */
package com.belmelio.app.longstay.model

data class FeedbackQuestionModel (
        var location_needs_to_be_better: String,
        var need_more_information_by_visiting: String,
        var other: String,
        var other_feedback_option_text: String,
        var photos_and_other_information_are_not_clear: String,
        var prices_are_high: String
)
