/*
 * Pairs a success string with the mutable feedback-question set.
 */
package com.belmelio.app.longstay.model

data class FeedbackQuestionModelWrapper (
        var success: String,
        var long_stay_feedback_question: FeedbackQuestionModel
)
