package unnamed

/**
 * Text helpers of the settings handling.
 */
object StringUtil {
    /** Drops line breaks and other control characters, e.g. from a key sent in the settings. */
    @JvmStatic
    fun sanitize(text: String): String = text.filter { it >= ' ' }
}
