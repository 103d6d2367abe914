/*
 * Holds three fixed time readings and returns them through the ClockSource accessors: getStartTime
 * gives epochMillis, now gives elapsedRealtime, and nowNanos gives uptimeMillis. equals compares
 * those accessor values, and hashCode mixes the three longs.
 */
package unnamed;

/**
 * Represents the time at which an application was created.
 */
public final class StartupTime extends ClockSource {

  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClockSource with the same three accessor values counts as equal, not only another
    // StartupTime.
    if (o instanceof ClockSource) {
      ClockSource other = (ClockSource) o;
      return epochMillis == other.getStartTime()
          && elapsedRealtime == other.now()
          && uptimeMillis == other.nowNanos();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each long to 32 bits by XOR-ing its two halves and multiplies by 1000003 between
    // fields; e.g. 2^32 + 1 folds to 0.
    h ^= (int) ((epochMillis >>> 32) ^ epochMillis);
    h *= 1000003;
    h ^= (int) ((elapsedRealtime >>> 32) ^ elapsedRealtime);
    h *= 1000003;
    h ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
    return h;
  }

  @Override
  public final String toString() {
    return "StartupTime{epochMillis=" + epochMillis + ", elapsedRealtime=" + elapsedRealtime
        + ", uptimeMillis=" + uptimeMillis + "}";
  }

  @Override
  public final long getStartTime() {
    return epochMillis;
  }

  @Override
  public final long now() {
    return elapsedRealtime;
  }

  @Override
  public final long nowNanos() {
    return uptimeMillis;
  }
}
