/*
 * Holds a status flag, optional help lines, and account-linked and phone-required flags from JSON,
 * plus a phone number without a serialized name.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class TokenizationDetail(
    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("help_text")
    var helpText: List<String>? = null,

    @SerializedName("account_linked")
    var accountLinked: Boolean = false,
    @SerializedName("phone_required")
    var phoneRequired: Boolean = false,

    var phoneNumber:String? = null
)
