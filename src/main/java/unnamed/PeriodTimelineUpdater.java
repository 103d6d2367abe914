/*
 * Reacts to a child source's new timeline by rewrapping it as a single-period timeline on the
 * forwarding source, then seeking or creating the pending period. It has three branches. An
 * already prepared source keeps its uids and seeks to the pending position. An unprepared source
 * whose new timeline passes gCVa3kcuVT keeps the old uids or takes dummy ones. Any other case
 * resolves a position from period 0, rewraps, seeks and builds deferred period info. All branches
 * then mark the source as having a timeline and prepared, publish the timeline, and create and
 * possibly prepare the real child period.
 */
package unnamed;

import android.util.Pair;

import com.fentavio.storyly.exoplayer2.common.aNgOu9YURb;

public final class PeriodTimelineUpdater implements ChildMediaSource.SourceInfoListener {
    public final MediaSourceForwarder holder;
    public final Object extra;

    @Override
    public final void onTimelineChanged(aNgOu9YURb newTimeline) {
        MediaSourceForwarder forwarder = this.holder;
        // getClass forces a NullPointerException here if no holder was given.
        forwarder.getClass();
        ExoPlayerSource mediaSource = (ExoPlayerSource)forwarder;
        // extra is always null from the constructor, so this cast only yields null.
        Void unusedExtra = (Void)this.extra;
        ChildMediaSource.SourceInfoProvider pendingSourceInfo = null;
        long positionUs;
        // Once prepared, only the wrapped timeline changes and the previous uid and periodUid are
        // carried over.
        if (mediaSource.isPrepared) {
            ExoPlayerSource.SinglePeriodTimeline current = mediaSource.sourceTimeline;
            mediaSource.sourceTimeline = new ExoPlayerSource.SinglePeriodTimeline(newTimeline, current.uid, current.periodUid);
            ForwardingMediaPeriod preparedPeriod = mediaSource.mediaPeriod;
            if (preparedPeriod != null) {
                positionUs = preparedPeriod.pendingInitialPositionUs;
                mediaSource.seekTo(positionUs);
            }
        } else if (newTimeline.gCVa3kcuVT()) {
            if (mediaSource.hasTimeline) {
                ExoPlayerSource.SinglePeriodTimeline previous = mediaSource.sourceTimeline;
                mediaSource.sourceTimeline = new ExoPlayerSource.SinglePeriodTimeline(newTimeline, previous.uid, previous.periodUid);
            } else {
                // With no earlier timeline there are no uids to keep, so dummy window and period
                // uids are used.
                Object dummyUid = aNgOu9YURb.F8qdfC7KDZ.ujvFQ6t15P;
                Object dummyPeriodUid = ExoPlayerSource.SinglePeriodTimeline.DUMMY_PERIOD_UID;
                mediaSource.sourceTimeline = new ExoPlayerSource.SinglePeriodTimeline(newTimeline, dummyUid, dummyPeriodUid);
            }
        } else {
            aNgOu9YURb.F8qdfC7KDZ period = mediaSource.period;
            // Fills the shared period object for index 0 of the new timeline; its two fields are
            // copied into locals straight away.
            newTimeline.k1Spc8fWJz(0, period);
            long durationUs_abs = period.NMyv9ke6EP;
            Object uid_abs = period.eeCMkibgkg;
            ForwardingMediaPeriod mediaPeriod = mediaSource.mediaPeriod;
            long positionUs_abs;
            Object periodUid;
            Pair positionUs_abs2;
            if (mediaPeriod != null) {
                aNgOu9YURb currentTimeline = mediaSource.sourceTimeline;
                periodUid = mediaPeriod.sourceInfoProvider.periodUid;
                aNgOu9YURb.vZAIUmffYj window = mediaSource.window;
                currentTimeline.jlFRFHM5KJ(periodUid, window);
                positionUs = mediaPeriod.startPositionUs;
                // The period's start position is shifted by the window field, e.g. a start of 1000
                // plus 500 gives 1500.
                positionUs_abs = positionUs + window.ByJ19TNgPq;
                positionUs = positionUs_abs;
                // A pending position equal to the old default falls back to the new default
                long previousDurationUs = mediaSource.sourceTimeline.k1Spc8fWJz(0, period).NMyv9ke6EP;
                if (positionUs == previousDurationUs) {
                    positionUs = durationUs_abs;
                }
            } else {
                positionUs = durationUs_abs;
            }

            // Converts window index 0 and the chosen position into a pair of uid (first) and
            // position as a Long (second).
            positionUs_abs2 = newTimeline.REBH49npUj(mediaSource.period, mediaSource.window, 0, positionUs);
            Object uid = positionUs_abs2.first;
            long updatedPositionUs = (Long)positionUs_abs2.second;
            if (mediaSource.hasTimeline) {
                ExoPlayerSource.SinglePeriodTimeline previous = mediaSource.sourceTimeline;
                mediaSource.sourceTimeline = new ExoPlayerSource.SinglePeriodTimeline(newTimeline, previous.uid, previous.periodUid);
            } else {
                // For the first timeline, the uid read from period 0 and the uid from the resolved
                // pair become the wrapper's ids.
                mediaSource.sourceTimeline = new ExoPlayerSource.SinglePeriodTimeline(newTimeline, uid_abs, uid);
            }

            ForwardingMediaPeriod seekPeriod = mediaSource.mediaPeriod;
            if (seekPeriod != null) {
                mediaSource.seekTo(updatedPositionUs);
                ChildMediaSource.SourceInfoProvider provider = seekPeriod.sourceInfoProvider;
                periodUid = provider.periodUid;
                // A period created against the dummy period uid is moved onto the real period uid
                // once the wrapper has one.
                if (mediaSource.sourceTimeline.periodUid != null && periodUid.equals(ExoPlayerSource.SinglePeriodTimeline.DUMMY_PERIOD_UID)) {
                    periodUid = mediaSource.sourceTimeline.periodUid;
                }

                // The resulting info is held until after the timeline is published, when the real
                // child period is created from it.
                pendingSourceInfo = provider.createPeriod(periodUid);
            }
        }

        // Both flags are set before publishing, so any later timeline change takes the prepared
        // branch.
        mediaSource.hasTimeline = true;
        mediaSource.isPrepared = true;
        mediaSource.refreshSourceInfo(mediaSource.sourceTimeline);
        if (pendingSourceInfo != null) {
            positionUs = mediaSource.mediaPeriod.pendingInitialPositionUs;
            // This sentinel (Long.MIN_VALUE + 1) means no pending position was set, so the
            // period's start position is used instead.
            if (positionUs == -9223372036854775807L) {
                positionUs = mediaSource.mediaPeriod.startPositionUs;
            }

            ChildMediaSource childSource = mediaSource.mediaPeriod.source;
            childSource.getClass();
            ForwardingMediaPeriod mediaPeriod = mediaSource.mediaPeriod;
            // The child source builds the real period with the forwarding period's allocator, and
            // that period becomes the wrapped one.
            SequenceableMediaPeriod mediaPeriod2 = childSource.createPeriod(pendingSourceInfo, mediaPeriod.allocator, positionUs);
            ForwardingMediaPeriod targetPeriod = mediaSource.mediaPeriod;
            targetPeriod.wrappedPeriod = mediaPeriod2;
            // The new period is prepared here only if the forwarding period already has a
            // callback; otherwise it is left unprepared.
            if (targetPeriod.callback != null) {
                mediaPeriod2.prepare(targetPeriod, positionUs);
            }
        }

    }

    public PeriodTimelineUpdater(MediaSourceForwarder holder) {
        this.holder = holder;
        // extra is fixed to null for every instance.
        this.extra = null;
    }
}
