/*
 * Abstract time source giving a start time, current time and nanoseconds.
 */
package unnamed;

public abstract class ClockSource {

  public abstract long startTime();

  public abstract long now();

  public abstract long nowNanos();

}
