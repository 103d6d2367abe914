/*
 * Holds a mutable nullable reaction and a mutable set of StoryIndex values, with value equality
 * over both fields.
 */
package unnamed

class ConditionalInteractive(
    var reaction: Int? = null,
    val affectedStories: MutableSet<StoryIndex> = mutableSetOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionalInteractive) return false

        if (reaction != other.reaction) return false
        if (affectedStories != other.affectedStories) return false

        return true
    }

    override fun hashCode(): Int {
        // A null reaction hashes as 0, so two instances with null reactions and equal sets get the
        // same hash.
        var result = reaction?.hashCode() ?: 0
        result = 31 * result + affectedStories.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConditionalInteractive(reaction=$reaction, affectedStories=$affectedStories)"
    }
}
