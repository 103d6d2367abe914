/*
 * Immutable pair of a data string and an optional, nullable eTag.
 */
package unnamed

data class InternalData(
    val data: String,
    val eTag: String?
)
