/*
 * An immutable value tagged with a time and a TimeUnit. Two instances are equal only when value,
 * time and unit all match. A null unit is rejected at construction.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {

  public final T value;
  public final long time;
  public final TimeUnit unit;

  public TimedValue(T value, long time, TimeUnit unit) {
    this.value = value;
    this.time = time;
    // The check runs after value and time are assigned, but the throw still aborts construction.
    if (unit == null) {
      throw new NullPointerException("unit is null");
    }
    this.unit = unit;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof TimedValue)) {
      return false;
    }
    TimedValue<?> that = (TimedValue<?>) other;
    return ObjectHelper.objectEquals(this.value, that.value)
        && time == that.time
        && ObjectHelper.objectEquals(unit, that.unit);
  }

  @Override
  public final int hashCode() {
    final T value;
    // Standard 31-multiplier hash: the value's hash (0 for null) times 31, plus the folded time,
    // times 31, plus the unit's hash. The unit needs no null check because the constructor rejects
    // null.
    int hashCode = (value = this.value) != null ? value.hashCode() : 0;
    hashCode = hashCode * 31;
    long original = time;
    int hashCodeTime = (int) (original ^ (original >>> 31));
    hashCode += hashCodeTime;
    hashCode *= 31;
    hashCode += unit.hashCode();
    return hashCode;
  }

  @Override
  public final String toString() {
    return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
  }
}
