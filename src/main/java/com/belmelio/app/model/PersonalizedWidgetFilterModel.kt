/*
 * Pairs a backend key with a value, both nullable and defaulting to empty strings, and compares
 * and hashes them by content.
 */
package com.belmelio.app.model

data class PersonalizedWidgetFilterModel(val backend_key: String? = "", val value: String? = "") {

    override fun toString(): String {
        return "PersonalizedWidgetFilterModel(backend_key=$backend_key, value=$value)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizedWidgetFilterModel) return false

        if (backend_key != other.backend_key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backend_key?.hashCode() ?: 0
        // Null fields count as 0, so a null backend_key with value "a" gives 31 * 0 + 97 = 97.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
