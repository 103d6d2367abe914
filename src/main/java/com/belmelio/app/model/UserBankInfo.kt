/*
 * Gson-mapped bank account record whose fields, including the token, are all nullable and default
 * to null, so any missing JSON key leaves its field null.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class UserBankInfo (
    @SerializedName("ifsc_code") val ifscCode: String ?= null,
    @SerializedName("account_number") val accountNumber: String ?= null,
    @SerializedName("branch_name") val branchName: String ?= null,
    @SerializedName("bank_name") val bankName: String ?= null,
    @SerializedName("customer_name") val customerName: String ?= null,
    @SerializedName("token") val token: String ?= null
)
