/*
 * Holds a site's deposit title, description, terms text and status code, which Gson reads from
 * JSON by the SerializedName keys, and it is Serializable so it can be passed between components.
 * Equality and hashing are written out by hand over the same four fields, so two instances with
 * matching values compare equal and hash alike.
 */
package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SiteDeposit(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("deposit_amount_tnc")
        var depositAmountTnc: String? = null,
        @SerializedName("security_deposit_status")
        var securityDepositStatus: Int = 0
): Serializable {
        override fun toString(): String {
                return "SiteDeposit(title=$title, description=$description," +
                        " depositAmountTnc=$depositAmountTnc, securityDepositStatus=$securityDepositStatus)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SiteDeposit) return false
                if (this.title != other.title) return false
                if (this.description != other.description) return false
                if (this.depositAmountTnc != other.depositAmountTnc) return false
                if (this.securityDepositStatus != other.securityDepositStatus) return false
                return true
        }

        override fun hashCode(): Int {
                // The nullable hashCode gives 0 for a null field. With all three strings null and
                // a status of 5, the result goes 0, 0, 0, then 0*31+5 = 5.
                var result = title.hashCode()
                result = result * 31 + description.hashCode()
                result = result * 31 + depositAmountTnc.hashCode()
                result = result * 31 + securityDepositStatus
                return result
        }
}
