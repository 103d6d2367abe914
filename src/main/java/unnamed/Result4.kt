/*
 * Holds a result as an untyped value, which may be an ordinary value or a Failure marker. Closed
 * is a Failure that carries an optional exception and compares by that exception. Equality and
 * hashing delegate to the held value.
 */
package unnamed

class Result4<out T>(
    @JvmField val value: Any?
) {
    /**
     * Only Closed prints bare, so the shared FAILURE prints as "Value(Failed)".
     */
    override fun toString(): String =
        when(value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }

    /**
     * Failure does not override equals, so plain instances compare by identity and only FAILURE
     * equals itself.
     */
    open class Failure {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val exception: Throwable?): Failure() {
        override fun equals(other: Any?): Boolean = other is Closed && exception == other.exception
        override fun hashCode(): Int = exception?.hashCode() ?: 0
        override fun toString(): String = "Closed($exception)"
    }

    companion object {
        @JvmField
        val FAILURE: Failure = Failure()
    }

    override fun equals(other: Any?): Boolean =
        other is Result4<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0
}
