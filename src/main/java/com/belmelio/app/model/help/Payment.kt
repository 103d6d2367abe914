/*
 * Holds a payment id and status, both defaulting to empty, and returns itself as the response
 * data.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class Payment(
    val paymentId: String = "",
    val status: String = ""
): ResponseDataHolder<Payment> {
    override fun retrieveResponseData(): Payment = this
}
