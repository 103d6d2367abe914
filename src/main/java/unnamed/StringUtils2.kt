package unnamed

/**
 * String checks of the start and network code.
 */
object StringUtils2 {
    /** Null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
