/*
 * Wraps another media period and clips it to the window from startUs to endUs, where an endUs of
 * Long.MIN_VALUE means no end bound. Track selection swaps each caller-facing stream for a
 * ClippedSampleStream around the wrapped stream, so reads, skips and readiness pass through the
 * clip checks. pendingResetPositionUs is shared by the period and every wrapper. While it holds a
 * position, the wrappers read and skip nothing and report not ready, until readDiscontinuity hands
 * the position out and clears it. Load, buffered and discontinuity positions from the wrapped
 * period are cut at endUs, and seek tolerances are narrowed to stay inside the window.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public final class ClippedMediaPeriod implements SequenceableMediaPeriod, SequenceableMediaPeriod.SequenceableCallback {

    /**
     * The wrapped media period.
     */
    public final SequenceableMediaPeriod mediaPeriod;

    /**
     * Set by prepare. onPrepared and onContinueLoadingRequested pass this period to it instead of
     * the wrapped one, so it must be set before the wrapped period calls back.
     */
    public SequenceableMediaPeriod.SequenceableCallback callback;
    /**
     * Parallel to the streams array last passed to selectTracks, with null entries for tracks that
     * have no stream. It starts empty so that seekToUs works before any selection.
     */
    public ClippedSampleStream[] sampleStreams;
    /**
     * Position to report from readDiscontinuity, or the sentinel -9223372036854775807 meaning none
     * is pending. The constructor sets 0, which is not the sentinel, so a discontinuity is pending
     * until selectTracks or seekToUs replaces it.
     */
    public long pendingResetPositionUs;
    /**
     * Clip start in microseconds, set to 0 by the constructor. Only a non-zero value lets
     * needsInitialDiscontinuity return true and zeroes encoder delay in read formats.
     */
    public long startUs;
    /**
     * Clip end; Long.MIN_VALUE turns off every end check in this class.
     */
    public long endUs;

    /**
     * Creates a new clipping media period that provides a clipped view of the specified
     * {@code mediaPeriod}'s sample streams.
     *
     * @param mediaPeriod The media period to clip.
     */
    public ClippedMediaPeriod(ForwardingMediaPeriod mediaPeriod, long durationUs) {
        this.mediaPeriod = mediaPeriod;
        sampleStreams = new ClippedSampleStream[0];
        pendingResetPositionUs = 0;
        startUs = 0;
        endUs = durationUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Long.MIN_VALUE from the wrapped period means loading is finished, and a position at or
        // past endUs is reported the same way. For example, endUs 5000000 and a next load of
        // 5200000 gives Long.MIN_VALUE, so no loading is asked for beyond the clip.
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        if (nextLoadPositionUs == Long.MIN_VALUE
                || (endUs != Long.MIN_VALUE && nextLoadPositionUs >= endUs)) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs;
    }

    @Override
    public long selectTracks(PlaybackRenderer[] renderers, boolean[] streamResetFlags, SampleStream2[] streams, boolean[] mayRetainStreamFlags, long positionUs) {
        // Clip the provided streams to pass to the wrapped period.
        sampleStreams = new ClippedSampleStream[streams.length];
        SampleStream2[] internalStreams = new SampleStream2[streams.length];
        for (int i = 0; i < streams.length; i++) {
            // Each non-null stream handed in must be a ClippedSampleStream from an earlier call,
            // or the cast throws. Its inner stream is passed down, so the wrapped period sees only
            // its own streams.
            sampleStreams[i] = (ClippedSampleStream) streams[i];
            internalStreams[i] = sampleStreams[i] != null ? sampleStreams[i].sampleStream : null;
        }

        // Select tracks in the wrapped period.
        long enablePositionUs =
                mediaPeriod.selectTracks(
                        renderers, streamResetFlags, internalStreams, mayRetainStreamFlags, positionUs);

        // Keep a discontinuity at the enable position only when starting at a non-zero clip start
        // with a selected format whose samples are not all sync samples.
        if (hasPendingDiscontinuity()
                && positionUs == startUs
                && needsInitialDiscontinuity(renderers)) {
            // The pending state is tested before it is reassigned, so the constructor's initial 0
            // makes the first selection at startUs eligible to keep a discontinuity.
            pendingResetPositionUs = enablePositionUs;
        } else {
            pendingResetPositionUs = -9223372036854775807L;
        }

        // The wrapped period may move the enable position only within the clip window; any other
        // position fails the state check.
        Assertions2.checkState(
                enablePositionUs == positionUs
                        || (enablePositionUs >= startUs
                        && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)));
        // Update the clipping streams to reflect the new streams.
        for (int i = 0; i < streams.length; i++) {
            // A stream the wrapped period dropped is dropped here too. An unchanged inner stream
            // keeps its wrapper, and with it the sentEos flag, while a new inner stream gets a
            // fresh wrapper.
            if (internalStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (sampleStreams[i] == null || sampleStreams[i].sampleStream != internalStreams[i]) {
                sampleStreams[i] = new ClippedSampleStream(internalStreams[i]);
            }
            // Writes back into the caller's array, which carries the wrappers out of this call.
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public void onContinueLoadingRequested(LoadingSource source) {
        // Reports this period instead of the source, so the caller sees the clipped period.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek cancels any pending initial discontinuity, so the wrappers become readable again
        // at once.
        pendingResetPositionUs = -9223372036854775807L;
        if (sampleStreams.length > 0) {
            // Clear any EOS flags on clipping stream wrappers. They are set again once the wrapped
            // stream reads past the clip end.
            for (ClippedSampleStream clippedSampleStream : sampleStreams) {
                if (clippedSampleStream != null) {
                    clippedSampleStream.sentEos = false;
                }
            }
        }
        long seekUs = mediaPeriod.seekToUs(positionUs);
        // As in selectTracks, the resolved seek position must equal the request or fall inside the
        // clip window.
        Assertions2.checkState(seekUs == positionUs
                || (seekUs >= startUs && (endUs == Long.MIN_VALUE || seekUs <= endUs)));
        return seekUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekTolerance seekParameters) {
        if (positionUs == startUs) {
            // Attempts to seek to the clipping start should always result in a zero seek back offset.
            return startUs;
        }
        // Tolerances are limited so the adjusted position cannot leave the window. With startUs 0,
        // endUs 10000000, positionUs 9000000 and tolerances of 20000000 either way, before becomes
        // 9000000 and after becomes 1000000.
        long toleranceBeforeUs = ValueUtils.constrain(seekParameters.toleranceBeforeUs, 0L, positionUs - startUs);
        long toleranceAfterUs = ValueUtils.constrain(seekParameters.toleranceAfterUs,
                0L,
                endUs == Long.MIN_VALUE ? Long.MAX_VALUE : (endUs - positionUs));
        // A new SeekTolerance is built only when a limit changed; otherwise the caller's instance
        // is passed on.
        SeekTolerance clippedSeekParameters =
                toleranceBeforeUs != seekParameters.toleranceBeforeUs || toleranceAfterUs != seekParameters.toleranceAfterUs
                        ? new SeekTolerance(toleranceBeforeUs, toleranceAfterUs)
                        : seekParameters;
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, clippedSeekParameters);
    }

    @Override
    public long readDiscontinuity() {
        if (hasPendingDiscontinuity()) {
            long pendingResetPositionUs = this.pendingResetPositionUs;
            this.pendingResetPositionUs = -9223372036854775807L;
            // With the pending position cleared, this call reads the wrapped period's discontinuity,
            // which takes precedence over the pending one when set.
            long discontinuityPositionUs = readDiscontinuity();
            // Example: with 0 pending and no discontinuity from the wrapped period the result is
            // 0; if the wrapped period reports 3000000, that value wins and 0 is dropped.
            return discontinuityPositionUs != -9223372036854775807L ? discontinuityPositionUs : pendingResetPositionUs;
        }
        // Any position the wrapped period reports must lie in the window, or the state checks
        // throw.
        long positionUs = mediaPeriod.readDiscontinuity();
        if (positionUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        Assertions2.checkState(positionUs >= startUs);
        Assertions2.checkState(endUs == Long.MIN_VALUE || positionUs <= endUs);
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Cut at endUs as in getNextLoadPositionUs, so a buffer that has reached the clip end is
        // reported as the end of the source.
        if (bufferedPositionUs == Long.MIN_VALUE
                || (endUs != Long.MIN_VALUE && bufferedPositionUs >= endUs)) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public void onPrepared(SequenceableMediaPeriod source) {
        callback.onPrepared(this);
    }

    @Override
    public void prepare(SequenceableMediaPeriod.SequenceableCallback callback, long positionUs) {
        // The callback is stored before the wrapped period is prepared, because the wrapped period
        // may call onPrepared back into this object.
        this.callback = callback;
        mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public TrackGroupArray2 getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        mediaPeriod.maybeThrowPrepareError();
    }

    public final boolean hasPendingDiscontinuity() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    /**
     * Returns true only for a non-zero clip start with at least one non-null renderer whose
     * timeline values fail MimeTypeUtils.allSamplesAreSyncSamples. Null renderer slots are
     * skipped.
     */
    private boolean needsInitialDiscontinuity(PlaybackRenderer[] renderers) {
        if (startUs != 0) {
            for (PlaybackRenderer renderer : renderers) {
                if (renderer != null) {
                    com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c timeline = renderer.getTimeline();
                    if (!MimeTypeUtils.allSamplesAreSyncSamples(
                                timeline.gdEqxjFvvW, timeline.OHkyJggVkZ)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stream wrapper that blocks access while the enclosing period has a pending discontinuity and
     * turns reads past endUs into an end-of-stream buffer.
     */
    public final class ClippedSampleStream implements SampleStream2 {

        public final SampleStream2 sampleStream;

        /**
         * Set once end of stream has been signalled at the clip end. While set, each read returns
         * an end-of-stream buffer without touching the inner stream; seekToUs clears it.
         */
        public boolean sentEos;

        public ClippedSampleStream(SampleStream2 stream) {
            this.sampleStream = stream;
        }

        @Override
        public void maybeThrowError() throws IOException {
            sampleStream.maybeThrowError();
        }

        @Override
        public boolean isReady() {
            // Not ready while a discontinuity is pending, so a renderer cannot take samples before
            // readDiscontinuity hands out the reset position.
            return !hasPendingDiscontinuity() && sampleStream.isReady();
        }

        // Result codes: -3 nothing read, -4 buffer read, -5 format read; buffer flag 4 marks end of stream.
        @Override
        public int readData(ConfigApi formatHolder, DecoderInputBuffer buffer, int formatReadFlags) {
            if (hasPendingDiscontinuity()) {
                return -3;
            }
            if (sentEos) {
                buffer.eeCMkibgkg = 4;
                return -4;
            }
            int result = sampleStream.readData(formatHolder, buffer, formatReadFlags);
            if (result == -5) {
                com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c format =
                        (com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c) formatHolder.format;
                int encoderDelay = format.Ul0GALdUTZ;
                int encoderPadding = format.gtsFrwsFs6;
                // If the format has non-zero encoder delay or padding, adjust these so that they're zero
                // when clipping at the start or end of the period respectively.
                if (encoderDelay != 0 || encoderPadding != 0) {
                    // Example: delay 576 and padding 1000, with startUs 0 and a bounded endUs,
                    // become delay 576 and padding 0. The format is rebuilt only when one of the
                    // two was non-zero.
                    encoderDelay = startUs != 0 ? 0 : encoderDelay;
                    encoderPadding = endUs != Long.MIN_VALUE ? 0 : encoderPadding;
                    com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c.yUlEn2vg80 builder = format.yUlEn2vg80();
                    builder.AIUCEZprXH = encoderDelay;
                    builder.SGt9mF7ePk = encoderPadding;
                    formatHolder.format = builder.yUlEn2vg80();
                }
                return -5;
            }

            // End of stream is forced when a read buffer's ByJ19TNgPq value is at or past endUs.
            // It is also forced when nothing was read, the clipped buffered position reports the
            // end, and the buffer's SGt9mF7ePk flag is false. The buffer is reset with k1Spc8fWJz
            // before the end flag is set.
            if (endUs != Long.MIN_VALUE
                    && ((result == -4 && buffer.ByJ19TNgPq >= endUs)
                    || (result == -3
                    && getBufferedPositionUs() == Long.MIN_VALUE
                    && !buffer.SGt9mF7ePk))) {
                buffer.k1Spc8fWJz();
                buffer.eeCMkibgkg = 4;
                sentEos = true;
                return -4;
            }
            return result;
        }

        @Override
        public int skipData(long positionUs) {
            // Skipping is blocked under the same pending-discontinuity rule as reading.
            if (hasPendingDiscontinuity()) {
                return -3;
            }
            return sampleStream.skipData(positionUs);
        }

    }

}
