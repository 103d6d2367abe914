/*
 * Overall add-on totals, Serializable so Java serialization can carry instances.
 */
package com.belmelio.app.addons.model

import java.io.Serializable

data class AddOnsAmount(
    val overall_total_amount: Double,
    val overall_total_amount_paid: Double,
    val overall_total_amount_to_be_paid: Double
) : Serializable
