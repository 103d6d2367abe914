/*
 * Gson-mapped wrapper for the "bank_list" array of UserBankInfo entries, null when absent.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import unnamed.ResponseDataHolder

data class UserBankListResponse(
    @SerializedName("bank_list") val userBankList: ArrayList<UserBankInfo> ?= null
) :
    ResponseDataHolder<UserBankListResponse> {
    /**
     * Returns the instance itself as its response data.
     */
    override fun retrieveResponseData() = this
}
