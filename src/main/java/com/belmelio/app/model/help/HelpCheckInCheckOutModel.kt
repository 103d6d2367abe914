/*
 * Holds check-in and check-out times, empty unless given, a nullable ec_ls_info list and purchase
 * data.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class HelpCheckInCheckOutModel(
    val check_in_time: String = "",
    val check_out_time: String = "",
    val ec_ls_info: List<EcLsInfoItem>?,
    val purchased_data: PurchaseData
) : ResponseDataHolder<HelpCheckInCheckOutModel> {
    override fun retrieveResponseData(): HelpCheckInCheckOutModel = this
}
