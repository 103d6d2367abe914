/*
 * Maps the carlo_arr JSON key to a list of CarloArr entries, each carrying its own questions.
 */
package com.belmelio.app.carlo.model

import com.google.gson.annotations.SerializedName

/**
 * Uses the same carlo_arr key as CarloKeysModel, but expects a JSON array here rather than an
 * object.
 */
data class CarloQuestionAnswerModel(
    @SerializedName("carlo_arr")
    val carloArr: List<CarloArr>
)
