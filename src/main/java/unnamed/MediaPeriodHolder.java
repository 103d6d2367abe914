/*
 * Holds one media period in a linked chain of holders, together with its renderers, sample streams
 * and current track selection result. The constructor registers the period's owner with the media
 * source list, creates the period, and clips it when the info carries an end position.
 * selectTracks computes a new result, and applyTrackSelection installs it: it disables the old
 * selections, enables the new ones, lets the period rebuild the sample streams and records whether
 * any real track is active. getBufferedPositionUs reads that state. release disables the
 * selections and hands the period back to the list.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Objects;

public final class MediaPeriodHolder {
    /**
     * Successor in the chain; null marks this holder as the last one.
     */
    public MediaPeriodHolder next;
    /**
     * Added to period positions to convert them to renderer time, as in
     * getStartPositionRendererTime.
     */
    public long rendererPositionOffsetUs;
    public final Renderer[] renderers;
    public final TrackSelector trackSelector;
    /**
     * Either the period created by the source, or that period wrapped in a vZAIUmffYj when info
     * has an end position.
     */
    public final com.google.android.exoplayer2.source.xgPBpldabL mediaPeriod;
    public final Object uid;
    public MediaPeriodInfo info;
    public TrackGroupArray trackGroups;
    public final SampleStream[] sampleStreams;
    /**
     * Per-renderer flags rebuilt by applyTrackSelection and passed to the period along with
     * sampleStreams.
     */
    public final boolean[] mayRetainStreamFlags;
    public final com.google.android.exoplayer2.gCVa3kcuVT mediaSourceList;
    /**
     * Starts as the empty result given to the constructor; only applyTrackSelection replaces it.
     */
    public TrackSelectionSnapshot trackSelectorResult;
    public boolean prepared;
    public boolean isLoading;
    /**
     * Set by applyTrackSelection when a renderer whose track type is not 7 received a sample
     * stream.
     */
    public boolean hasEnabledTracks;

    public MediaPeriodHolder(Renderer[] renderers, long rendererPositionOffsetUs, TrackSelector trackSelector, DefaultAllocator allocator, com.google.android.exoplayer2.gCVa3kcuVT mediaSourceList, MediaPeriodInfo info, TrackSelectionSnapshot emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        com.google.android.exoplayer2.source.REBH49npUj.yUlEn2vg80 periodId = info.id;
        this.uid = periodId.yUlEn2vg80;
        this.info = info;
        // No track groups are known yet; selectTracks uses whatever trackGroups holds at call
        // time.
        this.trackGroups = TrackGroupArray.SGt9mF7ePk;
        this.trackSelectorResult = emptyTrackSelectorResult;
        // Both arrays have one slot per renderer and are indexed like renderers.
        this.sampleStreams = new SampleStream[renderers.length];
        this.mayRetainStreamFlags = new boolean[renderers.length];
        long endPositionUs = info.endPositionUs;
        // The period uid pairs the uid of the owning media source holder with the child period uid.
        Pair periodUidPair = (Pair) periodId.yUlEn2vg80;
        Object holderUid = periodUidPair.first;
        com.google.android.exoplayer2.source.REBH49npUj.yUlEn2vg80 childPeriodId = periodId.vZAIUmffYj(periodUidPair.second);
        // Looks up the owning holder by the pair's first element; an unknown uid makes
        // requireNonNull throw NullPointerException before anything is registered.
        com.google.android.exoplayer2.gCVa3kcuVT.F8qdfC7KDZ holder = (com.google.android.exoplayer2.gCVa3kcuVT.F8qdfC7KDZ) mediaSourceList.F8qdfC7KDZ.get(holderUid);
        Objects.requireNonNull(holder);
        mediaSourceList.xgPBpldabL.add(holder);
        // The child source is enabled only when the list has an entry for this holder.
        com.google.android.exoplayer2.gCVa3kcuVT.vZAIUmffYj childSource = mediaSourceList.jlFRFHM5KJ.get(holder);
        if (childSource != null) {
            childSource.yUlEn2vg80.enable(childSource.vZAIUmffYj);
        }
        holder.F8qdfC7KDZ.add(childPeriodId);
        // The period is created with the id built from the pair's second element and starts at
        // info.startPositionUs.
        com.google.android.exoplayer2.source.xgPBpldabL period = holder.yUlEn2vg80.createPeriod(childPeriodId, allocator, info.startPositionUs);
        // Records in the list's vZAIUmffYj map which holder owns the new period.
        mediaSourceList.vZAIUmffYj.put(period, holder);
        mediaSourceList.F8qdfC7KDZ();
        // Clipping applies only when endPositionUs differs from the sentinel -9223372036854775807;
        // the wrapper spans 0 to endPositionUs.
        this.mediaPeriod = endPositionUs != -9223372036854775807L ? new com.google.android.exoplayer2.source.vZAIUmffYj(period, true, 0L, endPositionUs) : period;
    }

    public final long getBufferedPositionUs() {
        // Before preparation no buffered data is known, so the start position is reported instead.
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        // Without enabled tracks the value is forced to Long.MIN_VALUE, and that value from either
        // source is replaced by durationUs; for example, a prepared holder with no enabled tracks
        // and durationUs 5_000_000 returns 5_000_000.
        long bufferedPositionUs = this.hasEnabledTracks ? this.mediaPeriod.vLskkcEOI2() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? this.info.durationUs : bufferedPositionUs;
    }

    public final void enableTrackSelectionsInResult() {
        MediaPeriodHolder mediaPeriodHolder = this.next;
        // Only a holder without a successor updates its track selections.
        if (mediaPeriodHolder == null) {
            int i = 0;
            while (true) {
                TrackSelectionSnapshot trackSelectionSnapshot = this.trackSelectorResult;
                if (i >= trackSelectionSnapshot.length) {
                    return;
                }
                boolean rendererEnabled = trackSelectionSnapshot.isRendererEnabled(i);
                // Only renderers that the result marks as enabled are touched, and a null
                // selection is skipped.
                com.google.android.exoplayer2.trackselection.vZAIUmffYj selection = this.trackSelectorResult.selections[i];
                if (rendererEnabled && selection != null) {
                    selection.REBH49npUj();
                }
                i++;
            }
        }
    }

    /**
     * Returns a fresh result without storing it; the caller installs it through
     * applyTrackSelection.
     */
    public final TrackSelectionSnapshot selectTracks(float playbackSpeed, com.google.android.exoplayer2.uYAamOe9D4 timeline) throws ExoPlaybackException {
        com.google.android.exoplayer2.source.REBH49npUj.yUlEn2vg80 periodId = this.info.id;
        TrackSelectionSnapshot result = this.trackSelector.selectTracks(this.renderers, this.trackGroups);
        // Each non-null selection receives the playback speed through aNgOu9YURb.
        for (com.google.android.exoplayer2.trackselection.vZAIUmffYj selection : result.selections) {
            if (selection != null) {
                selection.aNgOu9YURb(playbackSpeed);
            }
        }
        return result;
    }

    public final void release() {
        // Selections are disabled before the period is released.
        disableTrackSelectionsInResult();
        com.google.android.exoplayer2.source.xgPBpldabL period = this.mediaPeriod;
        try {
            // A wrapped period is released through its eeCMkibgkg field; otherwise the period
            // itself is passed to the list.
            if (period instanceof com.google.android.exoplayer2.source.vZAIUmffYj) {
                this.mediaSourceList.u8DNSCV9wE(((com.google.android.exoplayer2.source.vZAIUmffYj) period).eeCMkibgkg);
            } else {
                this.mediaSourceList.u8DNSCV9wE(period);
            }
        } catch (RuntimeException e) {
            SharedUtils.logErrorWithStack("Period release failed.", e);
        }
    }

    public final void disableTrackSelectionsInResult() {
        MediaPeriodHolder mediaPeriodHolder = this.next;
        // Only a holder without a successor updates its track selections.
        if (mediaPeriodHolder == null) {
            int i = 0;
            while (true) {
                TrackSelectionSnapshot trackSelectionSnapshot = this.trackSelectorResult;
                if (i >= trackSelectionSnapshot.length) {
                    return;
                }
                boolean rendererEnabled = trackSelectionSnapshot.isRendererEnabled(i);
                com.google.android.exoplayer2.trackselection.vZAIUmffYj selection = this.trackSelectorResult.selections[i];
                if (rendererEnabled && selection != null) {
                    selection.F8qdfC7KDZ();
                }
                i++;
            }
        }
    }

    public final void updateClipping() {
        com.google.android.exoplayer2.source.xgPBpldabL period = this.mediaPeriod;
        // Only a wrapped period has bounds to update; an unwrapped period is left as it is.
        if (period instanceof com.google.android.exoplayer2.source.vZAIUmffYj) {
            long endPositionUs = this.info.endPositionUs;
            // An unset end position clips at the end of the source.
            if (endPositionUs == -9223372036854775807L) {
                endPositionUs = Long.MIN_VALUE;
            }
            com.google.android.exoplayer2.source.vZAIUmffYj clippingPeriod = (com.google.android.exoplayer2.source.vZAIUmffYj) period;
            // The bounds become 0 to endPositionUs; for example, an info end of 4_000_000 gives 0
            // to 4_000_000, and an unset end gives 0 to Long.MIN_VALUE.
            clippingPeriod.ByJ19TNgPq = 0L;
            clippingPeriod.yggwAhQSwA = endPositionUs;
        }
    }

    /**
     * Installs newTrackSelectorResult and returns the position reported by the period;
     * streamResetFlags is passed through to the period unchanged.
     */
    public final long applyTrackSelection(TrackSelectionSnapshot newTrackSelectorResult, long positionUs, boolean forceRecreate, boolean[] streamResetFlags) {
        int i2 = 0;
        while (true) {
            boolean mayRetain = true;
            // newTrackSelectorResult.length must not exceed renderers.length, because
            // mayRetainStreamFlags has one slot per renderer.
            if (i2 >= newTrackSelectorResult.length) {
                break;
            }
            boolean[] retainFlags = this.mayRetainStreamFlags;
            // A stream may be kept only when forceRecreate is false and slot i2 of the new result
            // is equivalent to the current one; forceRecreate true always gives false.
            if (forceRecreate || !newTrackSelectorResult.isEquivalent(this.trackSelectorResult, i2)) {
                mayRetain = false;
            }
            retainFlags[i2] = mayRetain;
            i2++;
        }
        // Renderers of track type 7 get no sample stream from the period.
        for (int i = 0; i < this.renderers.length; i++) {
            if (((com.google.android.exoplayer2.iQYRwilBue) this.renderers[i]).eeCMkibgkg == 7) {
                this.sampleStreams[i] = null;
            }
        }
        // The old result is disabled before it is replaced and the new one is enabled afterwards,
        // so each selection gets a matching disable and enable.
        disableTrackSelectionsInResult();
        this.trackSelectorResult = newTrackSelectorResult;
        enableTrackSelectionsInResult();
        // The period fills sampleStreams in place, and its return value becomes this method's
        // result.
        long newPositionUs = this.mediaPeriod.l6BZxWyjBs(newTrackSelectorResult.selections, this.mayRetainStreamFlags, this.sampleStreams, streamResetFlags, positionUs);
        int i3 = 0;
        while (i3 < this.renderers.length) {
            if (((com.google.android.exoplayer2.iQYRwilBue) this.renderers[i3]).eeCMkibgkg == 7 && this.trackSelectorResult.isRendererEnabled(i3)) {
                // After the period call, each enabled renderer of type 7 gets an EmptySampleStream
                // in place of a period stream.
                this.sampleStreams[i3] = new EmptySampleStream();
            }
            i3++;
        }
        // Recomputed from scratch on every call; it ends up true only if some renderer not of type
        // 7 holds a stream.
        this.hasEnabledTracks = false;
        int i4 = 0;
        while (true) {
            SampleStream[] streams = this.sampleStreams;
            if (i4 >= streams.length) {
                return newPositionUs;
            }
            SampleStream sampleStream = streams[i4];
            // Consistency rule: a slot without a stream must have no selection, and a slot with a
            // stream must be enabled in the new result.
            if (!(sampleStream != null)) {
                Checks.checkState(newTrackSelectorResult.selections[i4] == null);
            } else {
                Checks.checkState(newTrackSelectorResult.isRendererEnabled(i4));
                if (((com.google.android.exoplayer2.iQYRwilBue) this.renderers[i4]).eeCMkibgkg != 7) {
                    this.hasEnabledTracks = true;
                }
            }
            i4++;
        }
    }

    public final long getStartPositionRendererTime() {
        // For example, startPositionUs 2_000_000 with an offset of 1_000_000 gives 3_000_000.
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }
}
