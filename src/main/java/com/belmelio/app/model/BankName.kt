/*
 * A bank's name and code, both nullable.
 */
package com.belmelio.app.model

import java.io.Serializable

data class BankName(
    val name: String?,
    val code: String?
):Serializable{
    /**
     * A null name gives the text "null", because toString on a nullable String returns "null" for
     * null.
     */
    override fun toString(): String {
        return name.toString()
    }
}
