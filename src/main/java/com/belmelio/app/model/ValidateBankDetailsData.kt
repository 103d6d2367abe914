/*
 * Gson-mapped Serializable bank validation result holding a success flag and account details,
 * which may be null.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ResponseDataHolder

data class ValidateBankDetailsData (
    @SerializedName("success") val success: Boolean,
    @SerializedName("account_details") val accountDetails: BankDetailsResponse?
) : Serializable,
    ResponseDataHolder<ValidateBankDetailsData> {
    /**
     * Returns itself as its own response data.
     */
    override fun retrieveResponseData() = this
}
