package com.belmelio.app.bl.data.intf

import android.os.Parcelable

/**
 * Extends Parcelable, so every implementation must be writable to a Parcel.
 */
interface AreaItemInterface: Parcelable {
    val areaType: Int
    val categoryType: Int
    val hotelAreaName: String?
    val itemSlug: String
    val itemUniqueSlug: String
    val searchEngineType: String?
    val itemScore: Double?
}
