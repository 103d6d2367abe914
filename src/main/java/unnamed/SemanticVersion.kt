/*
 * Models a version whose major part is always 1, packing major, minor and patch into one Int code
 * of 8 bits each that drives comparison, equality and hashing.
 */
package unnamed

// immutable
class SemanticVersion(val minor: Int,
                      val patch: Int) : Comparable<SemanticVersion> {
    val major: Int = 1

    val code: Int

    init {
        require(major in 0..0xFF && minor in 0..0xFF && patch in 0..0xFF) { "Version components are out of range: $major.$minor.$patch" }
        // Example: CURRENT is 1.7.20, giving 65536 + 1792 + 20 = 67348.
        code = ((major shl 16) + (minor shl 8) + patch)
    }

    // 版本之间的比较
    override fun compareTo(other: SemanticVersion): Int {
        // Codes stay below 2^24, so the subtraction cannot overflow, and its sign orders the
        // versions.
        return (code - other.code)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val fc = other as? SemanticVersion ?: return false
        return (code == fc.code)
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        val CURRENT = SemanticVersion(7, 20)
    }
}
