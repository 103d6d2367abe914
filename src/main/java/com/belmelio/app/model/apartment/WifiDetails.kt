/*
 * Carries a network name, a separate name field and a password, which Gson parses from wifi_name,
 * name and password, and it is Serializable so it can be passed between components. Equality
 * checks all three fields in order, and the hash combines their hashes with a multiplier of 31.
 */
package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WifiDetails(
        @SerializedName("wifi_name")
        var wifiName: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("password")
        var password: String? = null
): Serializable {
        override fun toString(): String {
                return "WifiDetails(wifiName=$wifiName, name=$name, password=$password)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WifiDetails) return false
                if (this.wifiName != other.wifiName) return false
                if (this.name != other.name) return false
                if (this.password != other.password) return false
                return true
        }

        override fun hashCode(): Int {
                // A null field adds 0 to the hash, so an instance with every field null hashes to
                // 0.
                var result = wifiName.hashCode()
                result = result * 31 + name.hashCode()
                result = result * 31 + password.hashCode()
                return result
        }
}
