/*
 * Pairs a sort option's name with its id; both default empty.
 */
package com.belmelio.app.model

data class SortByModel(
    val name: String? = "",
    val id: String? = ""
)
