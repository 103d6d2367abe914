/*
 * Pairs a suggestion slug with its score, defaulting to empty and zero.
 */
package com.belmelio.app.model.apparea

data class SearchSuggestionModel (
    val slug: String? = "",
    val score: Double? = 0.0
)
