/*
 * Bundles NudgeArr entries with a rate plan code and hotel details, all Serializable.
 */
package com.belmelio.app.model

import java.io.Serializable

/**
 * The list and rate_plan_code are val; the other fields stay mutable.
 */
data class NudgeData(val nudge_arr: ArrayList<NudgeArr>?,
                     val rate_plan_code: kotlin.String?,
                     var hotelName: String?,
                     var hotelPriceCurrency: String?,
                     var hotelPrice: String?,
                     var rank: Int,
                     var pah: Boolean,
                     var source: String?) : Serializable
