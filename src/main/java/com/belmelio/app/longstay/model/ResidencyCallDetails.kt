/*
 * Carries whether to show a call button, along with a non-null contact number.
 */
package com.belmelio.app.longstay.model

data class ResidencyCallDetails(
    val show_call_button:Boolean,
    val contact_no:String
)
