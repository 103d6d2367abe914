package unnamed;

/** Timeout constants. */
public final class TimeoutConstants {
  public static final int DEFAULT_FLAGS = 0;

  /** Default timeout: 60 seconds. */
  public static final long TIMEOUT_MS = 1000 * 60;
}
