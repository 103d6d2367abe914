/*
 * Tracks whether successive values advance by a steady step. Each Window2 takes the second
 * sample's difference as its baseline. It then flags any of 15 rotating slots whose later
 * difference strays from that baseline by more than 1,000,000. TimeStabilizer.isStable reports
 * only the primary window.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStabilizer {
    public Window2 primaryWindow;

    public Window2 secondaryWindow;

    public long lastSampleTime;

    public int sampleIndex;

    public boolean hasPendingUpdate;

    public TimeStabilizer() {
        Window2 window = new Window2();
        this.primaryWindow = window;
        window = new Window2();
        this.secondaryWindow = window;
        this.lastSampleTime = -9223372036854775807L;
    }

    public final boolean isStable() {
        return this.primaryWindow.isStable();
    }

    public static final class Window2 {
        public long sampleCount;
        public long firstValue;
        public long lastValue;
        public long baseline;
        public long totalDelta;
        public long valueCount;
        public int outlierCount;
        /**
         * One flag per slot. outlierCount always equals the number of true entries, because the
         * two are changed together.
         */
        public final boolean[] outlierFlags;

        public Window2() {
            this.outlierFlags = new boolean[15];
        }

        /**
         * Clears the counts and flags but keeps firstValue, lastValue and baseline. The first
         * sample after a reset overwrites firstValue, and the second sets a new baseline.
         */
        public final void reset() {
            this.sampleCount = 0L;
            this.valueCount = 0L;
            this.totalDelta = 0L;
            this.outlierCount = 0;
            Arrays.fill(this.outlierFlags, false);
        }

        public final boolean isStable() {
            // Requires at least 16 samples and no slot currently flagged.
            return this.sampleCount > (long) 15 && this.outlierCount == 0;
        }

        public final void addSample(long value) {
            int windowSize = 15;
            long size = (long) windowSize;
            int outlierThreshold = 1000000;

            long currentSampleCount = this.sampleCount;
            if (currentSampleCount == 0L) {
                this.firstValue = value;
            } else if (currentSampleCount == 1L) {
                long delta = value - this.firstValue;

                this.baseline = delta;
                this.totalDelta = delta;
                this.valueCount = 1L;
            } else {
                long delta = value - this.lastValue;
                long outlierIndex = currentSampleCount % size;
                int index = (int) outlierIndex;
                // Example: with baseline 1,000, lastValue 5,000 and value 6,000,500, delta is
                // 5,995,500 and the deviation is 5,994,500. That exceeds 1,000,000, so slot
                // sampleCount % 15 is flagged. A later in-range sample landing on the same slot
                // clears it.
                long dev = Math.abs(delta - this.baseline);
                long threshold = (long) outlierThreshold;
                boolean[] flags = this.outlierFlags;
                if (dev <= threshold) {
                    this.valueCount += 1L;
                    this.totalDelta += delta;
                    if (flags[index]) {
                        flags[index] = false;
                        this.outlierCount -= 1;
                    }
                } else if (!flags[index]) {
                    flags[index] = true;
                    this.outlierCount += 1;
                }
            }
            this.sampleCount++;
            this.lastValue = value;
        }
    }
}
