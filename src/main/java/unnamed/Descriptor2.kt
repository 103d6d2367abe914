package unnamed

/**
 * Represents a descriptor definition that can be rendered into a human-readable string.
 */
sealed class Descriptor2 {
    abstract val name: String
    abstract val desc: String

    /**
     * Renders the descriptor into its string representation.
     */
    abstract fun toDisplayString(): String

    /**
     * Final, so every subtype prints exactly its display string, including inside string
     * templates.
     */
    final override fun toString(): String = toDisplayString()

    /**
     * Descriptor that renders the name and description separated by a colon.
     */
    data class ColonDescriptor(
        override val name: String,
        override val desc: String
    ) : Descriptor2() {
        override fun toDisplayString(): String = "$name:$desc"
    }

    /**
     * Descriptor that concatenates the name and description without separators.
     */
    data class ConcatDescriptor(
        override val name: String,
        override val desc: String
    ) : Descriptor2() {
        /**
         * With no separator, name "ab" and desc "c" render "abc", the same as name "a" and desc
         * "bc".
         */
        override fun toDisplayString(): String = name + desc
    }
}
