/*
 * Gson model pairing a title with the Data entries from "data".
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

data class CreateGreetingCardsSteps(
    @SerializedName("title")
    var title: String?,
    @SerializedName("data")
    var data: List<Data>?
)
