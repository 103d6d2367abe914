/*
 * Holds a status and a message, both null by default, and returns itself as its response data.
 */
package com.belmelio.app.model

import java.io.Serializable
import unnamed.ResponseDataHolder

data class CreateLateCheckoutResponseModel(
	var status: String? = null,
	var message: String? = null
):Serializable,ResponseDataHolder<CreateLateCheckoutResponseModel>{
	override fun retrieveResponseData(): CreateLateCheckoutResponseModel =this
}
