/*
 * A 128-bit identifier kept as high and low longs. Ids are ordered by high, then by low, using
 * signed comparison, and are printed as 32 hex characters. The no-argument constructor sets both
 * halves to zero, so INVALID has zero in both.
 */
package unnamed;

public final class TraceId implements Comparable {

    public static final TraceId INVALID = new TraceId();

    public final long high;
    public final long low;

    public TraceId() {
        this.high = 0L;
        this.low = 0L;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-TraceId argument makes this cast throw ClassCastException.
        TraceId that = (TraceId) other;
        if (this.high == that.high) {
            if (this.low == that.low) {
                return 0;
            }
            // The comparison is signed: with equal highs, a low of 5 against 3 gives 1, and a
            // negative low sorts before any non-negative one.
            return this.low >= that.low ? 1 : -1;
        }
        return this.high >= that.high ? 1 : -1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other == this) {
            result = true;
        } else if (other instanceof TraceId) {
            if (this.high == ((TraceId) other).high && this.low == ((TraceId) other).low) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        long bits = this.high;
        // Each long is folded to an int by XORing its top 32 bits into its bottom 32, then the two
        // are combined with seed 31 and multiplier 31.
        int hash = (int) (bits ^ bits >>> 32) + 31;
        bits = this.low;
        return hash * 31 + (int) (bits ^ bits >>> 32);
    }

    @Override
    public final String toString() {
        // Each long fills 16 hex digits: high fills chars 0 to 15 and low fills chars 16 to 31.
        final char[] chars = new char[32];
        HexEncoder.writeHex(this.high, chars, 0);
        HexEncoder.writeHex(this.low, chars, 16);
        return "TraceId{traceId=" + new String(chars) + "}";
    }
}
