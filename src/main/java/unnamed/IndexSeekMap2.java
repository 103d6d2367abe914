package unnamed;

import android.util.Pair;

/**
 * A seek map over two parallel arrays of sample points, with lookups done by linear interpolation
 * between neighbouring entries. getSeekPoints clamps the time to the duration, converts it to
 * milliseconds, and interpolates with positions as the x array and timesUs as the y array.
 * getPositionUs interpolates the other way round and converts the result to microseconds.
 */
public final class IndexSeekMap2 implements SeekMap3 {
    public final long durationUs;
    public final long[] timesUs;
    public final long[] positions;

    public IndexSeekMap2(long durationUs, long[] positions, long[] times) {
        // The constructor's positions argument is stored in timesUs and its times argument in
        // positions. The unset-duration fallback reads the last entry of times.
        this.timesUs = positions;
        this.positions = times;
        // -9223372036854775807L marks an unset duration
        this.durationUs = durationUs == -9223372036854775807L
                ? TimeUtil.msToUs(times[times.length - 1])
                : durationUs;
    }

    public static Pair<Long, Long> interpolate(long x, long[] xArray, long[] yArray) {
        // For example, take xArray {0, 1000}, yArray {0, 5000} and x 250. With i 0, the proportion
        // is 0.25 and the result is (250, 1250).
        int i = AllocatorConstants.binarySearchFloor(xArray, x, true);
        long x1 = xArray[i];
        long y1 = yArray[i];
        int nextIndex = i + 1;
        // When the floor entry is the last one, the pair holds x1 rather than x, so the caller
        // gets that entry's x value back.
        if (nextIndex == xArray.length) {
            return Pair.create(x1, y1);
        }
        long x2 = xArray[nextIndex];
        // Equal neighbouring x values would divide by zero, so the proportion falls back to 0,
        // which yields y1.
        double proportion = x2 == x1 ? 0.0 : ((double) x - x1) / (x2 - x1);
        long y = (long) (proportion * (yArray[nextIndex] - y1)) + y1;
        return Pair.create(x, y);
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long msToUs;
        Pair msPair = interpolate(
                TimeUtil.usToMs(AllocatorConstants.clamp(timeUs, 0L, this.durationUs)),
                this.positions, this.timesUs);
        msToUs = TimeUtil.msToUs((Long) msPair.first);
        long longValue = (Long) msPair.second;
        TimePosition position = new TimePosition(msToUs, longValue);
        return new SeekMap.SeekPoints(position, position);
    }

    @Override
    public final long getPositionUs(long timeUs) {
        Long positionMs = (Long) interpolate(
                timeUs, this.timesUs, this.positions).second;
        return TimeUtil.msToUs(positionMs);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getUnknownDurationUs() {
        return -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
