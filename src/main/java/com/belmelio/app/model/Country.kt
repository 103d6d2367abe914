/*
 * Pairs a country id and name with a selection flag that starts false.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder

data class Country(val id:Int,val name:String, var isSelected:Boolean = false):ResponseDataHolder<Country> {
    override fun retrieveResponseData(): Country = this
}
