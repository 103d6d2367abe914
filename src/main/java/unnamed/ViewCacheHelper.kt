/*
 * Static helpers for string concatenation, hash mixing and fixed code-to-value tables; none keep
 * state between calls.
 */
package unnamed

import android.content.Context
import android.widget.ImageView

class ViewCacheHelper {

    companion object {
        /**
         * The tag comes from the image view's context via AppUtil.classTag.
         */
        @JvmStatic
        fun contextTag(v: ImageView, message: String): String {
            ErrorLogger2()
            val c: Context = v.getContext()
            return AppUtil.classTag(c)
        }

        /**
         * Null inputs append as the text null, so concatTwo(null, "x") yields nullx.
         */
        @JvmStatic
        fun concatTwo(a: String?, b: String?): StringBuilder {
            val prefix = StringBuilder()
            prefix.append(a)
            prefix.append(b)
            val result: StringBuilder = prefix
            return result
        }

        /**
         * The first argument seeds the builder constructor, which throws on null; later nulls
         * append as null.
         */
        @JvmStatic
        fun concatFive(token: String?, key: String?, errorMsg: String?, planId: String?, packageId: String?): StringBuilder {
            val uri = StringBuilder(token)
            uri.append(key)
            uri.append(errorMsg)
            uri.append(planId)
            uri.append(packageId)
            val txn: StringBuilder = uri
            return txn
        }

        @JvmStatic
        fun concatThree(apiToken: String?, accessKey: String?, errorMsg: String?): StringBuilder {
            val params = StringBuilder(apiToken)
            params.append(accessKey)
            params.append(errorMsg)
            val result: StringBuilder = params
            return result
        }

        /**
         * Adds the seed to the list's hash, then multiplies, wrapping on Int overflow: hash 10,
         * seed 5 and multiplier 31 give 465.
         */
        @JvmStatic
        fun hashCombine(list: List<*>, resultHash: Int, hash: Int): Int {
            val nextSeed = (list.hashCode() + resultHash) * hash
            return nextSeed
        }

        /**
         * Unknown policies yield the string null, not a null reference.
         */
        @JvmStatic
        fun backoffName(policy: Int): String {
            val rowId = when (policy) {
                1 -> "EXPONENTIAL"
                2 -> "LINEAR"
                else -> "null"
            }
            return rowId
        }

        /**
         * Case-sensitive: L, M, Q and H give 1 to 4. Null throws NullPointerException, and any
         * other name, such as lowercase l, throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseErrorCorrectionLevel(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            val bitSize = when (name) {
                "L" -> 1
                "M" -> 2
                "Q" -> 3
                "H" -> 4
                else -> throw IllegalArgumentException(
                    "No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".plus(name)
                )
            }
            return bitSize
        }

        /**
         * Maps 1 to 1, 2 to 0, 3 to 3 and 4 to 2; anything else throws NullPointerException.
         */
        @JvmStatic
        fun remapBitMode(bitMode: Int): Int {
            val prefix = when (bitMode) {
                1 -> 1
                2 -> 0
                3 -> 3
                4 -> 2
                else -> throw NullPointerException()
            }
            return prefix
        }
    }
}
