package unnamed

import java.io.Serializable

/**
 * value holds either a plain success value or a Failure. Serializing works only when value itself
 * is serializable.
 */
class Result<out T>(val value: Any?) : Serializable {

    /**
     * Returns a string `Success(v)` if this instance represents success
     * where `v` is a string representation of the value or a string `Failure(x)` if
     * it is a failure where `x` is a string representation of the exception.
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }

    /**
     * A null value hashes to 0, and two null values are equal.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        // T is erased, so results of different types holding equal values are equal.
        var ifMainCond: Boolean = other is Result<*>
        if (ifMainCond) {
            other as Result<*>
            ifMainCond = this.value == other.value
        }
        return ifMainCond
    }

    companion object {
        /**
         * Returns the encapsulated exception if [value] is a [Failure], or `null` otherwise.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }
    }

    /**
     * Represents failure [exception].
     */
    class Failure(
            val exception: Throwable
        ) : Serializable {

        /**
         * Exceptions are compared with their own equals, which is identity unless overridden.
         */
        override fun equals(other: Any?): Boolean =
            other is Failure &&
            exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
