package unnamed

open class FloatParser : StringConverter() {
    companion object {
        /**
         * Tries to parse the supplied string as float, but returns null if not able to parse correctly
         */
        @JvmStatic
        fun String.parseFloatOrNull(): Float? {
            return try {
                // Only strings matching FloatValueRegex reach toFloat, and a NumberFormatException
                // from it still yields null.
                if (FloatValueRegex.value.matches(this)) {
                    toFloat()
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
