/*
 * Appends a millisecond count to a StringBuilder as compact units from days down to milliseconds,
 * leaving out any unit whose value is zero.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    }

    public static final StringBuilder sharedBuilder = new StringBuilder(33);

    public static void appendDuration(long duration, StringBuilder sb) {
        // Zero is the only input that yields "0s"; any other value writes at least one unit.
        if (duration == 0) {
            sb.append("0s");
            return;
        }

        // Reserves 27 more chars up front for the appends below.
        sb.ensureCapacity(sb.length() + 27);

        boolean toCap = false;
        if (duration < 0) {
            sb.append("-");

            // Negating Long.MIN_VALUE overflows back to itself, so it is clamped and flagged
            // instead.
            if (duration == Long.MIN_VALUE) {
                duration = Long.MAX_VALUE;
                toCap = true;
            } else {
                duration = -duration;
            }

        }

        // Each unit divides the remainder and then keeps its modulus: 90061001 gives 1d1h1m1s1ms,
        // and -1500 gives -1s500ms.
        long days = duration / 86400000L;
        if (days >= 1) {
            sb.append(days);
            sb.append("d");
            duration %= 86400000L;
        }

        // Long.MIN_VALUE was clamped to Long.MAX_VALUE; use the exact remainder of its magnitude after whole days
        if (toCap) {
            duration = 25975808L;
        }

        long hours = duration / 3600000L;
        if (hours >= 1) {
            sb.append(hours);
            sb.append("h");
            duration %= 3600000L;
        }

        long minutes = duration / 60000L;
        if (minutes >= 1) {
            sb.append(minutes);
            sb.append("m");
            duration %= 60000L;
        }

        long seconds = duration / 1000L;
        if (seconds >= 1) {
            sb.append(seconds);
            sb.append("s");
            duration %= 1000L;
        }

        final long millis = duration;
        if (millis > 0) {
            sb.append(millis);
            sb.append("ms");
        }
    }
}
