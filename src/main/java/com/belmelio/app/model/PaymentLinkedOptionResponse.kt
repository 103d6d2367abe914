/*
 * Holds the list of linked e-wallet accounts read from the JSON key linked_accounts; equality,
 * hashing and text output all depend on that one list.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PaymentLinkedOptionResponse(
        @SerializedName("linked_accounts")
        var linkedAccounts: List<EWalletResponse>? = null) {
    override fun toString(): String {
        return "PaymentLinkedOptionResponse(linkedAccounts=$linkedAccounts)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentLinkedOptionResponse) return false

        if (linkedAccounts != other.linkedAccounts) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0; otherwise the list's own hash, built from each element in
        // order, is used.
        return linkedAccounts?.hashCode() ?: 0
    }
}
