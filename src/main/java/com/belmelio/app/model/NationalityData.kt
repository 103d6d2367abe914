/*
 * Wraps a country list where both the list and each entry may be null.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder

data class NationalityData(
    val countries: List<Country?>?
) : ResponseDataHolder<NationalityData> {
    override fun retrieveResponseData(): NationalityData {
        return this
    }
}
