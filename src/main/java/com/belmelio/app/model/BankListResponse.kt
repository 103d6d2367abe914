/*
 * Wraps the list of banks read from the JSON key bank_list.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ResponseDataHolder

data class BankListResponse(
    @SerializedName("bank_list")
    val bankList: List<BankName>
) : Serializable, ResponseDataHolder<BankListResponse> {
    /**
     * Returns itself, so the wrapper and the data it holds are the same object.
     */
    override fun retrieveResponseData(): BankListResponse = this
}
