/*
 * Response holding show_card and success flags; it serves as its own ResponseDataHolder payload.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder

data class IncompleteBookingStatus(val show_card:Boolean,val success:Boolean): ResponseDataHolder<IncompleteBookingStatus> {
    /**
     * Hands back this same instance.
     */
    override fun retrieveResponseData(): IncompleteBookingStatus {
        return this
    }

}
