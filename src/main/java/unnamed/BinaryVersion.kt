package unnamed

/**
 * A version made of a major, a minor and a patch number, optionally followed by extra numbers.
 *
 * Missing main numbers are stored as -1.
 */
public abstract class BinaryVersion(public vararg val numbers: Int) {

    /**
     * Absent positions read as -1, so numbers (1, 4) give major 1, minor 4, patch -1.
     */
    public val major: Int = numbers.getOrElse(0) { -1 }
    public val minor: Int = numbers.getOrElse(1) { -1 }
    public val patch: Int = numbers.getOrElse(2) { -1 }

    public val extraNumbers: List<Int> =
        if (numbers.size > 3) {
            // The 1024 limit is checked only once more than three numbers are given.
            if (numbers.size > 1024) {
                throw IllegalArgumentException(
                    "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
                )
            }
            // The copy keeps extraNumbers fixed even if the numbers array is later changed.
            numbers.asList().subList(3, numbers.size).toList()
        }
        else
            emptyList()

    /**
     * Runtime classes must match, so two different subclasses with equal numbers are never equal.
     */
    override fun equals(other: Any?): Boolean =
        other != null &&
            javaClass == other.javaClass &&
            major == (other as BinaryVersion).major &&
            minor == other.minor &&
            patch == other.patch &&
            extraNumbers == other.extraNumbers

    /**
     * Uses the same fields as equals, so equal versions hash alike.
     */
    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    /**
     * Printing stops at the first -1: (1, -1, 3) prints "1", and no numbers print "unknown".
     */
    override fun toString(): String = numbers.takeWhile { it != -1 }.let {
        if (it.isEmpty()) "unknown" else it.joinToString(".")
    }

    /**
     * Returns `true` if this version is considered compatible with [ourVersion].
     *
     * If this major version is 0, both major versions must be 0 and the minor versions must be equal.
     * Otherwise the major versions must be equal and this minor version must not be greater than the one of [ourVersion].
     */
    public fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
        if (major == 0) {
            ourVersion.major == 0 && minor == ourVersion.minor
        }
        else {
            major == ourVersion.major && minor <= ourVersion.minor
        }

    /**
     * Compares major, then minor, then patch; extra numbers are ignored. 1.2.0 is at least 1.1.9.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        this.major > major
            || this.major == major && (
            this.minor > minor
                || this.minor == minor && (
                this.patch >= patch
                )
            )
}
