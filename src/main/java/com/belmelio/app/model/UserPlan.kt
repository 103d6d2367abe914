/*
 * Serializable holder of three nullable strings, one named currency.
 */
package com.belmelio.app.model

import java.io.Serializable

data class UserPlan(
    val k: String?,
    val v: String?,
    val currency: String?
) : Serializable
