/*
 * Maps playback times to byte offsets through two parallel arrays, where timesUs[i] and offsets[i]
 * form one seek point. getSeekPoints searches the times and getTimeUsAtOffset searches the
 * offsets, each with binarySearchFloor, then reads the same index from the other array. Seeking is
 * always reported as possible.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap3 {
    public final long[] offsets;
    public final long[] timesUs;
    public final long durationUs;
    public final long firstTimeUs;

    /**
     * The arrays are stored as passed, not copied, so they must stay equal in length and sorted
     * for the two searches to pair up.
     */
    public ChunkSeekMap(long[] timesUs, long[] offsets, long durationUs, long firstTimeUs) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.firstTimeUs = firstTimeUs;
    }

    @Override
    public final SeekMap2.SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int binarySearchFloor = AllocatorConstants.binarySearchFloor(times, timeUs, true);
        long pointTimeUs = times[binarySearchFloor];
        SeekPosition point = new SeekPosition(pointTimeUs, this.offsets[binarySearchFloor]);
        // A second point is returned only when the found entry lies strictly before timeUs and a
        // later entry exists; for times {0,1000,2000} and a search landing on index 1 for 1500,
        // the pair is 1000 and 2000.
        if (pointTimeUs < timeUs && binarySearchFloor != times.length - 1) {
            int i = binarySearchFloor + 1;
            return new SeekMap2.SeekPoints(point, new SeekPosition(times[i], this.offsets[i]));
        }
        return new SeekMap2.SeekPoints(point, point);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getFirstTimeUs() {
        return this.firstTimeUs;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUsAtOffset(long offset) {
        return this.timesUs[AllocatorConstants.binarySearchFloor(this.offsets, offset, true)];
    }
}
