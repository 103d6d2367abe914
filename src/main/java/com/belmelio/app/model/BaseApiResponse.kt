/*
 * Carries an API call's success flag, message and error text as a Serializable value.
 */
package com.belmelio.app.model

import java.io.Serializable

import unnamed.ResponseDataHolder

data class BaseApiResponse(
    val success: Boolean,
    val message: String,
    val error: String
) : Serializable, ResponseDataHolder<BaseApiResponse> {

    /**
     * Returns the object itself, because the response body is already the data that
     * ResponseDataHolder callers ask for.
     */
    override fun retrieveResponseData(): BaseApiResponse = this

}
