/*
 * Holds a time string with a type, an index and a selection flag; all four fields are var, so they
 * can change after construction.
 */
package com.belmelio.app.longstay.model

data class Time(
    var timeValue: String,
    var type: String,
    var index: Int,
    var isSelected: Boolean
)
