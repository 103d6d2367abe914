/*
 * Tracks whether timestamps arrive at a steady interval. SampleWindow takes the gap between its
 * first two samples as the reference. It then marks each later gap that differs from that
 * reference by more than 1,000,000 in one of 15 slots picked by sample count. AdaptiveTimer
 * reports stable when its main window has seen more than 15 samples and no slot is marked.
 */
package unnamed;

import java.util.Arrays;

public final class AdaptiveTimer {
    public int counter;
    public SampleWindow window = new SampleWindow();
    public SampleWindow spareWindow = new SampleWindow();
    public long lastEventTime = -9223372036854775807L;
    public boolean started;

    public final boolean isStable() {
        return this.window.isStable();
    }

    public static final class SampleWindow {
        private static final int MAX_SAMPLE_OFFSETS = 15;
        public long sumDeltas;
        public long count;
        /**
         * addSample sets this only from the second sample's gap, and every later gap is compared
         * against that fixed value.
         */
        public long meanDelta;
        public long lastTimestamp;
        public long baseline;
        public final boolean[] outlierFlags = new boolean[MAX_SAMPLE_OFFSETS];
        public long validCount;
        public int outlierCount;

        // Records a timestamp and flags recent intervals that stray from the first one
        public final void addSample(long timestamp) {
            if (this.count == 0L) {
                this.baseline = timestamp;
            } else if (this.count == 1L) {
                long delta = timestamp - this.baseline;
                this.meanDelta = delta;
                this.sumDeltas = delta;
                this.validCount = 1L;
            } else {
                long delta = timestamp - this.lastTimestamp;
                // The slot cycles through 0..14 by sample count, so sample 3 and sample 18 share
                // slot 3. A flag set for one gap is cleared only by an in-range gap 15 samples
                // later.
                int index = (int) (this.count % (long) this.outlierFlags.length);
                long abs = Math.abs(delta - this.meanDelta);
                // A gap exactly 1,000,000 away from meanDelta counts as in range. Re-marking a
                // slot that is already flagged does not raise outlierCount a second time.
                if (!(abs <= 1000000)) {
                    if (!this.outlierFlags[index]) {
                        this.outlierFlags[index] = true;
                        this.outlierCount++;
                    }
                } else {
                    this.validCount++;
                    this.sumDeltas += delta;
                    if (this.outlierFlags[index]) {
                        this.outlierFlags[index] = false;
                        this.outlierCount--;
                    }
                }
            }
            this.count++;
            this.lastTimestamp = timestamp;
        }

        /**
         * baseline, meanDelta and lastTimestamp keep their old values here, but the next two
         * samples overwrite them before any of them is read.
         */
        public final void reset() {
            this.count = 0L;
            this.validCount = 0L;
            this.sumDeltas = 0L;
            this.outlierCount = 0;
            Arrays.fill(this.outlierFlags, false);
        }

        public final boolean isStable() {
            return this.count > 15L && this.outlierCount == 0;
        }
    }
}
