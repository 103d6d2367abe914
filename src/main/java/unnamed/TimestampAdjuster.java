/*
 * Shifts media sample timestamps so that the first sample lands on a chosen start time, and
 * unwraps 33-bit 90 kHz transport-stream PTS values before shifting them. The offset is fixed
 * lazily by the first call to adjustSampleTimestamp, and every later timestamp is moved by that
 * same amount. All methods synchronize on the instance, and the first adjustment calls notifyAll
 * once the offset is known. reset returns the adjuster to its unset state for a new start time.
 */
package unnamed;

public final class TimestampAdjuster {
    /**
     * Only read when the first-sample value is Long.MAX_VALUE - 1; the calling thread must set it
     * before its first adjustment.
     */
    public final ThreadLocal<Long> nextSampleTimestampUs = new ThreadLocal<>();
    public long firstSampleTimestampUs;
    public long lastUnadjustedTimestampUs;
    /**
     * Holds 0 for "no shift", -9223372036854775807 while the offset is still pending, or the
     * computed shift in microseconds.
     */
    public long timestampOffsetUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    public synchronized long getTimestampOffsetUs() {
        return this.timestampOffsetUs;
    }

    public synchronized long getFirstSampleTimestampUs() {
        long timestamp;
        timestamp = this.firstSampleTimestampUs;
        // Long.MAX_VALUE means no offset, Long.MAX_VALUE - 1 means the first timestamp comes from the calling thread
        if (timestamp == Long.MAX_VALUE || timestamp == 9223372036854775806L) {
            // Both special markers are reported to callers as -9223372036854775807, the same value
            // this class uses for "not set".
            timestamp = -9223372036854775807L;
        }
        return timestamp;
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        // A Long.MAX_VALUE start disables shifting entirely by using offset 0; any other start
        // leaves the offset pending until the first sample arrives.
        this.timestampOffsetUs = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        this.lastUnadjustedTimestampUs = -9223372036854775807L;
    }

    public synchronized long adjustTsTimestamp(long pts90Khz) {
        // An unset input passes through untouched and does not update the last timestamp.
        if (pts90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastUnadjustedTimestampUs != -9223372036854775807L) {
            // Pick the 33-bit wraparound of the PTS that lies closest to the last timestamp
            long lastPts = (this.lastUnadjustedTimestampUs * 90000) / 1000000;
            long closestWrapCount = (lastPts + 4294967296L) / 8589934592L;
            long ptsWrapBelow = ((closestWrapCount - 1) * 8589934592L) + pts90Khz;
            long ptsWrapAbove = pts90Khz + (closestWrapCount * 8589934592L);
            // Example: if the last timestamp gives lastPts 8589934000 and pts90Khz is 100,
            // closestWrapCount is 12884901296 / 8589934592 = 1. The candidates are then 100 and
            // 8589934692, and the second wins because it is only 692 ticks away.
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts) ? ptsWrapBelow : ptsWrapAbove;
        }
        // Converts 90 kHz ticks to microseconds, so 90000 ticks become 1000000 µs.
        return adjustSampleTimestamp((pts90Khz * 1000000) / 90000);
    }

    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // The first call that reaches here fixes the offset for good; later calls reuse it until
        // reset.
        if (this.timestampOffsetUs == -9223372036854775807L) {
            long baseTimestampUs = this.firstSampleTimestampUs;
            if (baseTimestampUs == 9223372036854775806L) {
                baseTimestampUs = this.nextSampleTimestampUs.get().longValue();
            }
            // Example: a first sample of 1000000 and timeUs of 5000000 give an offset of -4000000,
            // so 5000000 maps to 1000000 and 5500000 to 1500000.
            this.timestampOffsetUs = baseTimestampUs - timeUs;
            // Wakes any thread waiting on this adjuster's monitor now that the offset is known.
            notifyAll();
        }
        // The unshifted time is kept so the next PTS can pick its nearest wraparound.
        this.lastUnadjustedTimestampUs = timeUs;
        return timeUs + this.timestampOffsetUs;
    }
}
