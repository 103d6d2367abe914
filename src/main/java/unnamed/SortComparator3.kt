/*
 * Compares two values in one of two ways, chosen by methodKind.
 */
package unnamed

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

class SortComparator3(
  private val innerObject: Any,
  private val methodKind: Int
) : Comparator<Any?> {
  override fun compare(left: Any?, right: Any?): Int {
    return if (methodKind == 0) {
      val lThis: MediaCodecUtil.ScoreProvider<Any?> = innerObject as MediaCodecUtil.ScoreProvider<Any?>
      // Right minus left puts higher scores first. For example, scores 5 and 3 give -2, so left
      // sorts earlier.
      lThis.getScore(right) - lThis.getScore(left)
    } else {
      // Any other methodKind delegates to the function and truncates its result to Int.
      val lThis2: Function2<Any?, Any?, Number> = innerObject as Function2<Any?, Any?, Number>
      lThis2.invoke(left, right).toInt()
    }
  }
}
