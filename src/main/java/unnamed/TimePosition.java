/*
 * Immutable pair of a timeUs value and a position, compared by value; ZERO is a shared instance
 * with both values zero.
 */
package unnamed;

public final class TimePosition {
    public static final TimePosition ZERO = new TimePosition(0, 0);
    public final long position;
    public final long timeUs;

    /**
     * Arguments come time first, then position, although the fields are declared the other way
     * round.
     */
    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimePosition.class != obj.getClass()) {
            return false;
        }
        TimePosition timePosition = (TimePosition) obj;
        if (this.timeUs == timePosition.timeUs && this.position == timePosition.position) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int before combining, so values that differ only in their
        // upper 32 bits hash alike. For example, timeUs 1 and 4294967297 both contribute 31.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    @Override
    public final String toString() {
        long timeUs = this.timeUs;
        long position = this.position;
        StringBuilder sb = new StringBuilder(60);
        sb.append("[timeUs=");
        sb.append(timeUs);
        sb.append(", position=");
        sb.append(position);
        sb.append("]");
        return sb.toString();
    }
}
