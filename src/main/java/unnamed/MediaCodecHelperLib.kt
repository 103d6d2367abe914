/*
 * Gives the codec layer a selector and a release step, plus static helpers used elsewhere. As a
 * MediaCodecSelector it returns the decoder list from MediaCodecUtil without filtering it. As a
 * ListenerList.Event it releases and then closes each ReleasableResource it is handed. The
 * companion's helpers are stateless: they join strings, inflate layouts after a null check, create
 * models through a factory, and check or map int codes where 0 means a missing value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.kErDvHR9sT.iQYRwilBue
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.belmelio.app.ui.home.NewHomeFragment
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class MediaCodecHelperLib() : ListenerList.Event, MediaCodecSelector {

    /**
     * All four arguments are ignored, so this builds the same stateless instance as the
     * no-argument constructor.
     */
    constructor(
        mode: Int,
        first: iQYRwilBue?,
        second: iQYRwilBue?,
        config: ReleasableResource.Config?
    ) : this()

    /**
     * A failed query propagates as DecoderQueryException.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        secure: Boolean,
        tunneling: Boolean
    ): List<MediaCodecInfo> = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)

    /**
     * Any listener that is not a ReleasableResource fails the cast with ClassCastException;
     * release always runs before close.
     */
    override fun invoke(listener: Any?) {
        val resource = listener as ReleasableResource
        resource.release()
        resource.close()
    }

    companion object {
        /**
         * Holds 1 through 40 in order, the pool that firstValues copies from.
         */
        @JvmField
        val sequence = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40)

        @JvmStatic
        fun appendTwo(sb: StringBuilder, str: String, str2: String): String {
            // Writes into the caller's builder and returns all of its content; a builder holding
            // "a", given "b" and "c", returns "abc".
            sb.append(str).append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun resolveFragmentName(fragment: NewHomeFragment): String {
            ErrorLogger2()
            return AppUtil.classTag(fragment)
        }

        @JvmStatic
        fun putNonNull(key: String, expression: String, map: HashMap<String, String>, mapKey: String) {
            val value = StringLookup.lookup(key)
            // A null lookup result throws a NullPointerException carrying the expression text, so
            // the map is written only with non-null values.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            map[mapKey] = value
        }

        @JvmStatic
        fun concatWithBuilder(first: String, second: String, third: String): String =
            StringBuilder(first).append(second).append(third).toString()

        @JvmStatic
        fun inflate(parent: ViewGroup?, paramName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            Intrinsics.checkNotNullParameter(parent, paramName)
            // The argument check throws on a null parent before its context is read.
            return LayoutInflater.from(parent!!.context).inflate(layoutId, root, attachToRoot)
        }

        @JvmStatic
        fun <T : ScreenModel> createModel(
            factory: ScreenModelProvider.Factory,
            modelClass: Class<T>,
            extras: ModelExtras
        ): ScreenModel = factory.create(modelClass)

        /**
         * String templates render null as "null", so concat(null, "a", "b") gives "nullab".
         */
        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String = first + second + third

        // Ordinals start at 1; 0 stands for a missing value.
        @JvmStatic
        fun ordinalEquals(ordinal: Int, other: Int): Boolean {
            if (ordinal == 0) {
                throw NullPointerException()
            }
            return ordinal == other
        }

        @JvmStatic
        fun compareOrdinals(first: Int, second: Int): Int {
            if (first == 0 || second == 0) {
                throw NullPointerException()
            }
            // The sign of the result gives the order; for example, compareOrdinals(2, 5) returns
            // -3.
            return first - second
        }

        @JvmStatic
        fun firstValues(count: Int): IntArray {
            val values = IntArray(count)
            // firstValues(3) returns [1, 2, 3]. A count above 40 makes the copy throw, and a
            // negative count makes the array allocation throw.
            System.arraycopy(sequence, 0, values, 0, count)
            return values
        }

        @JvmStatic
        fun configStatusName(status: Int): String = when (status) {
            1 -> "OK"
            2 -> "BAD_CONFIG"
            else -> "null"
        }

        @JvmStatic
        fun isFinalState(status: Int): Boolean = when (status) {
            1, 2, 3 -> false
            4, 5 -> true
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun backendStatusName(status: Int): String = when (status) {
            1 -> "OK"
            2 -> "TRANSIENT_ERROR"
            3 -> "FATAL_ERROR"
            4 -> "INVALID_PAYLOAD"
            else -> "null"
        }

        @JvmStatic
        fun toIndex(ordinal: Int): Int {
            if (ordinal == 0) {
                throw NullPointerException()
            }
            // Turns a 1-based ordinal into an index; for example, 3 becomes 2.
            return ordinal - 1
        }
    }
}
