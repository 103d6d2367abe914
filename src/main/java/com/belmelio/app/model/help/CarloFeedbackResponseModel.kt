/*
 * Holds a feedback reply's message and status flag, and returns itself as its own response data.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class CarloFeedbackResponseModel(val message: String, val status: Boolean) : ResponseDataHolder<CarloFeedbackResponseModel>{
    override fun retrieveResponseData(): CarloFeedbackResponseModel {
        return  this
    }
}
