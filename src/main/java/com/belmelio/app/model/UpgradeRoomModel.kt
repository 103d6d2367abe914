/*
 * Wraps an upgrade offer with a success flag.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder

data class UpgradeRoomModel(
    val data: UpgradeRoomData,
    val success: Boolean
): ResponseDataHolder<UpgradeRoomModel> {
    /**
     * Returns itself, so the whole model is the response data.
     */
    override fun retrieveResponseData(): UpgradeRoomModel = this
}
