package unnamed

/**
 * String checks of the start and network code.
 */
object StringUtils2 {
    /** Null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * A loaded label: not empty and not still its own key (an unloaded label reads as the key).
     */
    @JvmStatic
    fun matchesKey(text: String?, key: String): Boolean = !text.isNullOrEmpty() && text != key
}
