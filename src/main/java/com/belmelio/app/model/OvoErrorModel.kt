/*
 * Carries a response code with optional message and invoice text, both empty by default.
 */
package com.belmelio.app.model

data class OvoErrorModel (
    val responseCode : String,
    val ovoRespString : String? = "",
    val ovoInvoice : String? = ""
)
