/*
 * Describes a booking payment result with its salt, method, payment and booking status, amount and
 * currency, and serves as its own response data.
 */
package com.belmelio.app.model

import java.io.Serializable

import unnamed.ResponseDataHolder

/**
 * Only booking_id and currency are declared nullable.
 */
data class ZeroPaymentModel(val booking_salt: String,
                            val payment_method: String,
                            val payment_status: String,
                            val booking_id: String?,
                            val amount: Double,
                            val currency: String?,
                            val booking_status: String) : Serializable, ResponseDataHolder<ZeroPaymentModel> {
    override fun retrieveResponseData(): ZeroPaymentModel {
        return this
    }
}
