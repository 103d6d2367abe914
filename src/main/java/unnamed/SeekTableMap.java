/*
 * Maps between playback time and byte position for a stream whose table has 100 entries, one per
 * percent of duration. Each entry holds a byte position scaled to 0..256 of the data size.
 * getSeekPoints interpolates from time to bytes, and getTimeUs inverts that with a search over the
 * table. Without a table the stream is not seekable: seeking goes to the first frame and every
 * position maps to time zero. A data size of -1 leaves the end position unknown.
 */
package unnamed;

public final class SeekTableMap implements ProgressiveSeekMap {

    public final long dataSize;
    public final long durationUs;
    public final long endPosition;
    public final int firstFrameOffset;
    public final long startPosition;
    public final long[] seekTable;


    public SeekTableMap(long startPosition, int firstFrameOffset, long durationUs, long dataSize,
                        long[] seekTable) {
        this.startPosition = startPosition;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        endPosition = dataSize != -1 ? startPosition + dataSize : -1;
    }

    @Override
    public long getEndPosition() {
        return endPosition;
    }

    @Override
    public SeekPositionMap.SeekPointPair getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPoint seekPoint = new SeekPoint(0, startPosition + firstFrameOffset);
            return new SeekPositionMap.SeekPointPair(seekPoint, seekPoint);
        }
        timeUs = NumberUtil.clamp(timeUs, 0, durationUs);
        // Example: durationUs 10,000,000 and timeUs 2,550,000 give percent 25.5; with entries 25
        // and 26 of 60 and 64, the scaled value is 60 + 4 * 0.5 = 62, which is 62/256 of the data
        // size.
        double percent = (timeUs * 100.0d) / durationUs;
        // Seek table entries hold the byte position as a fraction scaled to 0..256.
        double firstPercent = percent <= 0.0d ? 0.0d
                : (percent >= 100.0d ? 256 : getSeekTableValue(seekTable, (int) percent, percent));
        // Clamped so the target is never before the first frame or past the last data byte.
        long positionOffset =
                NumberUtil.clamp(
                        Math.round((firstPercent / 256.0d) * dataSize),
                        firstFrameOffset,
                        dataSize - 1);
        SeekPoint seekPoint = new SeekPoint(timeUs, startPosition + positionOffset);
        return new SeekPositionMap.SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    private double getSeekTableValue(long[] seekTable, int index, double percent) {
        Checks.checkNotNull(seekTable);
        double leftPoint = seekTable[index];
        // After the last entry, the right edge is the end of the data, 256.
        double rightPoint = index == 99 ? 256 : seekTable[index + 1];
        return leftPoint + ((rightPoint - leftPoint) * (percent - index));
    }

    @Override
    public long getTimeUs(long position) {
        position -= startPosition;
        if (!isSeekable() || position <= firstFrameOffset) {
            return 0L;
        }

        Checks.checkNotNull(seekTable);
        // Turns the byte offset back into the 0..256 scale and searches the table for the matching
        // percent index.
        double originalPercent = 256.0d * position / dataSize;
        int percentIndex = NumberUtil.binarySearchFloor(seekTable, (long) originalPercent, true);

        long leftTimePoint = durationUs * percentIndex / 100;
        long leftPercentPoint = seekTable[percentIndex];
        long rightTimePoint = durationUs * (percentIndex + 1) / 100;
        long rightPercentPoint = percentIndex == 99 ? 256 : seekTable[percentIndex + 1];

        // Equal neighbouring entries would divide by zero, so the left time point is used.
        double scaledPercentPoint = leftPercentPoint == rightPercentPoint ? 0.0d
                : ((double) originalPercent - leftPercentPoint)
                / (rightPercentPoint - leftPercentPoint);
        long estimatedTimeUs =
                leftTimePoint + Math.round(scaledPercentPoint * (rightTimePoint - leftTimePoint));
        return estimatedTimeUs;
    }

}
