/*
 * Immutable record of one employee's contact fields; equality and hashing compare all six values.
 */
package com.belmelio.app.rfb.model

data class EmployeeListModelItem(
    val email: String,
    val first_name: String,
    val last_name: String,
    val phone: String,
    val gender: String,
    val country_id: Int
)
