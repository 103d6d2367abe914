package unnamed

abstract class Visibility(
    val name: String,
    val isPublicAPI: Boolean
) {

    /**
     * Returns 0 for the same visibility, the difference of both ranks otherwise,
     * or null when the two are not comparable.
     */
    open fun compareVisibility(visibility: Visibility): Int? {
        if (this === visibility) return 0
        val first = Visibilities.order[this]
        val second = Visibilities.order[visibility]
        // Distinct objects with equal ranks, or with either rank missing, give null; ranks 3 and 1
        // give 2.
        return if (first != null && second != null && first != second) first - second else null
    }

    open fun normalize(): Visibility {
        return this
    }

    /**
     * Final, so subclasses change the text only through displayName.
     */
    final override fun toString(): String = displayName

    open val displayName: String
        get() = name

}
