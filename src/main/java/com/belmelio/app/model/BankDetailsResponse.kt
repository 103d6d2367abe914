/*
 * A Gson-mapped reply with status, code, account number and account holder name; unlike the other
 * models here, it is not Serializable.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class BankDetailsResponse(
	@SerializedName("status")
	val status: String,
	@SerializedName("code")
	val code: String,
	@SerializedName("account_number")
	val accountNumber: String,
	@SerializedName("account_holder_name")
	val accountHolderName: String
)
