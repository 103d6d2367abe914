package unnamed;

import com.google.android.gms.internal.gtm.zzfc;

public final class PrefixUtils {
  /** Appends the index to the prefix, e.g. withIndex(4, "foo") returns foo4; logs and returns
   * an empty string when the index is not positive. */
  public static String withIndex(int index, String prefix) {
    if (index <= 0) {
      zzfc.zzb("index out of range for prefix", prefix);
      return "";
    }
    return prefix + index;
  }
}
