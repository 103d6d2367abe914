/*
 * A media period that stands in for a child period that may not exist yet. It forwards calls to
 * wrappedPeriod once that is set and reports itself, not the child, to the stored callback. A
 * pending initial position, when set, replaces startPositionUs for prepare and for the first track
 * selection made at the start position. prepare must run before onPrepared or
 * onContinueLoadingRequested, since both use the stored callback.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingMediaPeriod implements MediaPeriod, MediaPeriod.MediaPeriodCallback {
    public ChildMediaSource source;
    public MediaPeriod wrappedPeriod;
    public MediaPeriodCallback callback;
    public final Allocator allocator;
    public final long startPositionUs;
    public final ChildMediaSource.SourceInfoProvider sourceInfoProvider;
    /**
     * getAdjustedPosition and prepare read this value without clearing it; only selectTracks
     * consumes it.
     */
    public long pendingInitialPositionUs;

    public ForwardingMediaPeriod(ChildMediaSource.SourceInfoProvider sourceInfoProvider, Allocator allocator, long startPositionUs) {
        this.sourceInfoProvider = sourceInfoProvider;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // -9223372036854775807L marks an unset position
        this.pendingInitialPositionUs = -9223372036854775807L;
    }

    public final long getAdjustedPosition(long original) {
        return pendingInitialPositionUs != -9223372036854775807L ? pendingInitialPositionUs : original;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long newPosition = pendingInitialPositionUs;
        // Example: start 0 and pending 5,000,000. A call at position 0 forwards 5,000,000 and
        // clears the pending value, while a call at any other position forwards that position and
        // leaves the pending value in place.
        if (newPosition != -9223372036854775807L && positionUs == startPositionUs) {
            pendingInitialPositionUs = -9223372036854775807L;
        } else {
            newPosition = positionUs;
        }

        return wrappedPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, newPosition);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        // The child's events are sent on with this period as the source, so the callback only ever
        // sees the wrapper.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        // Before the child exists, errors come from the source's info refresh instead.
        if (wrappedPeriod != null) {
            wrappedPeriod.maybeThrowPrepareError();
        } else if (source != null) {
            source.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Without a child, only the callback is saved and nothing is prepared yet.
        if (wrappedPeriod != null) {
            long newPos = pendingInitialPositionUs == -9223372036854775807L ? startPositionUs : pendingInitialPositionUs;
            wrappedPeriod.prepare(this, newPos);
        }
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        callback.onPrepared(this);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        // Unlike isLoading and continueLoading, this method and the other plain forwards below
        // expect wrappedPeriod to be set.
        wrappedPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        wrappedPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public long seekToUs(long positionUs) {
        return wrappedPeriod.seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, ClippingRange clippingRange) {
        return wrappedPeriod.getAdjustedSeekPositionUs(positionUs, clippingRange);
    }

    @Override
    public boolean isLoading() {
        return wrappedPeriod != null && wrappedPeriod.isLoading();
    }

    @Override
    public long getNextLoadPositionUs() {
        return wrappedPeriod.getNextLoadPositionUs();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return wrappedPeriod != null && wrappedPeriod.continueLoading(positionUs);
    }

    @Override
    public TrackGroupArray2 getTrackGroups() {
        return wrappedPeriod.getTrackGroups();
    }

    @Override
    public long readDiscontinuity() {
        return wrappedPeriod.readDiscontinuity();
    }

    @Override
    public long getBufferedPositionUs() {
        return wrappedPeriod.getBufferedPositionUs();
    }
}
