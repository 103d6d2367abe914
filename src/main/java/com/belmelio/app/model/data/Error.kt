/*
 * Holds an error's code and message, both as non-null strings.
 */
package com.belmelio.app.model.data

data class Error(
    val code: String,
    val message: String
)
