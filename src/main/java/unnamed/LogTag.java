package unnamed;

import androidx.annotation.NonNull;

/** Checks that a log tag does not exceed the maximum length. */
public final class LogTag {
  /**
   * The longest tag the constructor accepts: 23 characters pass and 24 fail.
   */
  static final int MAX_TAG_LENGTH = 23;

  public LogTag(@NonNull String tag) {
    Checks.checkArgument(
        tag.length() <= MAX_TAG_LENGTH,
        "tag \"%s\" is longer than the %d character maximum",
        tag,
        MAX_TAG_LENGTH);
  }
}
