/*
 * Pairs an unparsed Gson JsonObject of feedback question data with a success flag.
 */
package com.belmelio.app.longstay.model

import com.google.gson.JsonObject

data class LongStayFeedbackDataModel(val long_stay_feedback_question: JsonObject, val success: Boolean)
