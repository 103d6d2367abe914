/*
 * Holds the question and answer text of one FAQ entry.
 */
package com.belmelio.app.model.help

data class CommonFaqModelItem(
    val answer: String,
    val question: String
)
