/*
 * Wraps one list of Question objects, and forms a single element of the carlo_arr list in
 * CarloQuestionAnswerModel.
 */
package com.belmelio.app.carlo.model

import com.belmelio.app.model.help.Question

data class CarloArr(
    val questions: List<Question>
)
