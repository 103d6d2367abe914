/*
 * Immutable key/value string pair; equal instances need matching key and value.
 */
package com.belmelio.app.longstay.model

data class GenderModel (
    val key : String ,
    val value : String
)
