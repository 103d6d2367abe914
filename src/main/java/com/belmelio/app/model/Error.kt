/*
 * Plain pair of a non-null error code and message.
 */
package com.belmelio.app.model

data class Error(
        val code: String,
        val message: String
)
