/*
 * Gson-mapped FAQ section built from the JSON keys title and data, both nullable.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

data class FrequentlyAskedQuestions(
    @SerializedName("title")
    var title: String?,
    @SerializedName("data")
    var data: List<Data>?
)
