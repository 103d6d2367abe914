/*
 * Holds a single class_style string and nothing else.
 */
package com.belmelio.app.longstay.model

data class ResidentialFacility(
    val class_style: String
)
