/*
 * Holds an add-on purchase result, whose booking_add_on_data may be null.
 */
package com.belmelio.app.addons.model

import java.io.Serializable

data class PurchaseAddonsResponse(
        val booking_add_on_data: BookingAddOnData?,
        val success: Boolean
) : Serializable
