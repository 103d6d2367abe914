package com.belmelio.app.model

/**
 * One entry of the phone country-code pickers: the dialling code, the country's name and its
 * flag. Two entries are equal when their dialling codes are, so a model built from a parsed
 * number's code alone finds the picker position (indexOf).
 */
class CountryModel(val countryCode: Int) {
    var name: String = ""
    var iso: String = ""
    var resId: Int = 0

    val countryCodeStr: String
        get() = "+$countryCode"

    override fun equals(other: Any?): Boolean = other is CountryModel && other.countryCode == countryCode

    override fun hashCode(): Int = countryCode

    override fun toString(): String = "$name ($countryCodeStr)"
}
