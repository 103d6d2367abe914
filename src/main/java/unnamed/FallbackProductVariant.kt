/*
 * Serializable optional name/value pair, both null by default, written under the short keys "n"
 * and "v".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.storyly.data.FallbackProductVariant")
data class FallbackProductVariant(
    @SerialName("n")
    val name: String? = null,
    @SerialName("v")
    val value: String? = null
)
