package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Container for the fallback products.
 */
@Serializable
@SerialName("com.fentavio.storyly.data.FallbackProductData")
data class FallbackProductData(
    val products: List<mo8>? = null
)
