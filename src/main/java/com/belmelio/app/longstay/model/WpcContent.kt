/*
 * Pairs an optional text with an optional style value; either one may be null.
 */
package com.belmelio.app.longstay.model

data class WpcContent(

    val text: String?,
    val class_style: String?,
)
