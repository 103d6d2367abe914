/*
 * Passes StateMonitor state changes into a BandwidthEstimator, locking on the estimator while it
 * changes several fields at once. An accepted state closes the current measurement window: it
 * reports a sample, then clears the accumulators and the track buffer.
 */
package unnamed;

public final class StateChangeListener implements StateMonitor.OnStateChangeListener {
    public final BandwidthEstimator estimator;

    public StateChangeListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }

    @Override // unnamed.StateMonitor.OnStateChangeListener
    public final void onStateChanged(int i) {
        BandwidthEstimator estimator = this.estimator;
        synchronized (estimator) {
            int oldState = estimator.state;
            // Ignores a repeated state, and ignores any change once a non-zero state is set unless
            // canReset is true.
            if ((oldState != 0 && !estimator.canReset) || oldState == i) {
                return;
            }
            estimator.state = i;
            // States 1, 0 and 8 are stored but skip the sample and the reset.
            if (i == 1 || i == 0 || i == 8) {
                return;
            }
            estimator.targetSize = estimator.computeTargetSize(i);
            long nowMs = estimator.clock.nowMs();
            // The elapsed time passed is 0 while sampleCount is still 0.
            estimator.reportSample(estimator.accumulatedMs, estimator.targetSize, estimator.sampleCount > 0 ? (int) (nowMs - estimator.lastUpdateMs) : 0);
            estimator.lastUpdateMs = nowMs;
            estimator.accumulatedMs = 0L;
            estimator.pendingBytes = 0L;
            estimator.pendingWindowMs = 0L;
            SampleBuffer buffer = estimator.trackBuffer;
            buffer.samples.clear();
            buffer.lastIndex = -1;
            buffer.readCount = 0;
            buffer.writeCount = 0;
        }
    }
}
