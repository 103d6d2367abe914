/*
 * Wraps CarloArr entries for lookup by key.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class HelpQuestionDataModel(
    val carlo_arr: List<CarloArr>,
) : ResponseDataHolder<HelpQuestionDataModel> {
    override fun retrieveResponseData(): HelpQuestionDataModel = this

    /**
     * Throws unless exactly one entry has carlo_key equal to key.
     */
    fun getFilteredCarloQuestion(key: String): CarloArr {
        return carlo_arr.single { it.carlo_key == key }
    }
}
