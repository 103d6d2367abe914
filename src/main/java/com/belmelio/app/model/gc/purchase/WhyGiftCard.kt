/*
 * Gson-mapped holder pairing a title with a list of Data entries.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

data class WhyGiftCard(
    @SerializedName("title")
    var title: String?,
    @SerializedName("data")
    var data: List<Data>?
)
