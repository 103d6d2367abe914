/*
 * Plain holder for three nullable color strings: background, border and text.
 */
package com.belmelio.app.model.gc.purchase

data class StatusColor(
    val background: String?,
    val border: String?,
    val text: String?
)
