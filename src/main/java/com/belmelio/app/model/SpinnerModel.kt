/*
 * Holds an immutable pair of strings: a name and a code.
 */
package com.belmelio.app.model

data class SpinnerModel(
    val name: String,
    val code: String
)
