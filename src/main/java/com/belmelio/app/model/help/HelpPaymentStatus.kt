/*
 * Pairs a success flag, false unless given, with a payment; returns itself as response data.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class HelpPaymentStatus(
    val success: Boolean = false,
    val payment: Payment
) : ResponseDataHolder<HelpPaymentStatus> {
    override fun retrieveResponseData(): HelpPaymentStatus = this
}
