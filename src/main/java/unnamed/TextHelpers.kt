package unnamed

import kotlin.jvm.internal.Intrinsics

class TextHelpers() {

    companion object {
        /** Appends [number] and [suffix], then returns the whole text of [builder]. */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, number: Int, suffix: String): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        /** Formats [format] with the first [count] entries of [args]. */
        @JvmStatic
        fun formatFirst(args: Array<Any?>, count: Int, format: String, expression: String): String {
            // copyOf pads with nulls or truncates: with 3 args, a count of 2 passes two, and a
            // count of 5 adds two nulls.
            val result = String.format(format, *args.copyOf(count))
            // Throws NullPointerException naming [expression] if formatting gave null.
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun appendMessageAndLog(cause: Exception, builder: StringBuilder, tag: String, error: Exception) {
            builder.append(cause.message)
            ErrorLogger2.logError(tag, builder.toString(), error)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun throwNull(value: Any?) {
            // Always throws, whatever [value] is.
            throw NullPointerException()
        }

        /** Name of a run reason given by its 1-based position. */
        @JvmStatic
        fun runReasonName(value: Int): String = when (value) {
            // Any other value, including 0, yields the string "null" rather than a null reference.
            1 -> "INITIALIZE"
            2 -> "SWITCH_TO_SOURCE_SERVICE"
            3 -> "DECODE_DATA"
            else -> "null"
        }

        /** Name of a JSON token given by its 1-based position. */
        @JvmStatic
        fun jsonTokenName(value: Int): String = when (value) {
            // As above, out-of-range values yield the string "null".
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

        /** Returns [value] when it is between 1 and 4, otherwise throws. */
        @JvmStatic
        fun requireKnownValue(value: Int): Int = when (value) {
            // Values outside 1..4 throw NullPointerException, not IllegalArgumentException.
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }
}
