/*
 * Holds a plan's currency and pricing figures as fixed values, while the token and id stay
 * reassignable; the class is Serializable for Java serialization.
 */
package com.belmelio.app.longstay.model

import java.io.Serializable

data class Plan(
    val currency_symbol: String,
    val name: String,
    val partial_amount: Double,
    val partial_percent: Double,
    val saving_percentage: Double,
    val total_tarrif: Double,
    var ca_token: String,
    var id: Int
) : Serializable
