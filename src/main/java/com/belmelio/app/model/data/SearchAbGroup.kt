/*
 * Holds one segment entry whose fields may all be null; Gson reads the JSON key user_segment into
 * userSegment.
 */
package com.belmelio.app.model.data

import com.google.gson.annotations.SerializedName

data class SearchAbGroup(
    var name: String?,
    @SerializedName("user_segment")
    var userSegment: String?,
    var segment: String?,
    var expiry: String?,
    var group: String?
)
