/*
 * Wraps a nullable list of QaData, and every part of it implements Serializable.
 */
package com.belmelio.app.longstay.model

import java.io.Serializable

data class QuestionAnswerModel(
val qa_data:ArrayList<QaData>?
):Serializable
