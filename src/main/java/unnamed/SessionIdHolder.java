package unnamed;

import android.media.metrics.LogSessionId;

/** A holder for a log session identifier, which is only available from API 31. */
public final class SessionIdHolder {

  /** Wrapper around the {@link LogSessionId} type which is only available from API 31. */
  public static final class SessionIdWrapper {

    /**
     * Assigned in the static block so that reading it forces this class to initialize.
     */
    public static final int UNSET;

    static {
      UNSET = 0;
      LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public final LogSessionId logSessionId;

    /** Creates a wrapper around the session identifier. */
    public SessionIdWrapper(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
    }
  }

  /**
   * Null when built through the no-arg constructor.
   */
  public final SessionIdWrapper sessionId;

  static {
    // Below API 31 only the null-id form is created, since LogSessionId is unavailable there.
    if (Util.SDK_INT < 31) {
      new SessionIdHolder();
    } else {
      // Reading the field initializes the wrapper class.
      int unset = SessionIdWrapper.UNSET;
    }
  }

  /** A holder with {@code null} session identifier. */
  public SessionIdHolder() {
    this((SessionIdWrapper) null);
    // Passes SDK_INT < 31 to checkState, tying the null-id form to API levels below 31.
    ConcurrentNavigableMapConstructor.checkState(Util.SDK_INT < 31);
  }

  public SessionIdHolder(LogSessionId logSessionId) {
    this(new SessionIdWrapper(logSessionId));
  }

  public SessionIdHolder(SessionIdWrapper sessionIdWrapper) {
    this.sessionId = sessionIdWrapper;
  }
}
