/*
 * Data class holding one mutable text label, compared by value.
 */
package com.belmelio.app.longstay.model

data class Label(
	var label: String
)
