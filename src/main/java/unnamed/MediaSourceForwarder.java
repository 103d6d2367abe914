/*
 * Media source that wraps one child source, storing it in childSources under the null key together
 * with a caller and a ForwardingEventListener. prepareChildSource registers that listener on
 * handler for both media and DRM events, starts the child's preparation, and disables the child at
 * once when mediaSourceList is empty. onEnabled and onDisabled later pass enable or disable to
 * each stored child through its caller. Child events go through updateMediaPeriodInfo, which
 * remaps the period id and renews the dispatchers, before reaching this source's own dispatchers.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;

public abstract class MediaSourceForwarder<T> extends BaseMediaSource
{
    /**
     * prepareChildSource stores its child under the null key; onEnabled and onDisabled walk every
     * value.
     */
    public final HashMap<T, ChildSourceHolder<T>> childSources = new HashMap<>();

    /**
     * Must be set before prepareChildSource, whose getClass calls throw NullPointerException when
     * it is null; both listener registrations receive it.
     */
    public Handler handler;

    public MediaTransferListener transferListener;

    public final void prepareChildSource(ChildMediaSource childSource)
    {
        HashMap<T, ChildSourceHolder<T>> map = this.childSources;
        // Checks that no holder is stored yet under the null key, which the put below would
        // otherwise overwrite.
        Logger3.checkArgument(!map.containsKey(null));
        // The same caller is kept in the holder, so onEnabled and onDisabled pass the instance
        // used at preparation.
        PeriodTimelineUpdater caller = new PeriodTimelineUpdater(this);
        ForwardingEventListener listener = new ForwardingEventListener();
        map.put(null, new ChildSourceHolder<>(childSource, caller, listener));
        Handler handler = this.handler;
        // getClass serves as a null check; a missing handler throws here, but only after the
        // holder has already been put in the map.
        handler.getClass();
        childSource.registerEventListener(handler, listener);
        Handler handler2 = this.handler;
        handler2.getClass();
        childSource.registerDrmEventListener(handler2, listener);
        MediaTransferListener transferListener = this.transferListener;
        SessionId sessionIdHolder = this.sessionIdHolder;
        Logger3.checkNotNull(sessionIdHolder);
        childSource.startPreparation(caller, transferListener, sessionIdHolder);
        // When mediaSourceList is empty, the child is disabled right after preparation starts;
        // onEnabled later calls enable on it through the same caller.
        if (mediaSourceList.isEmpty())
        {
            childSource.disable(caller);
        }
    }

    @Override
    public final void onEnabled()
    {
        // Calls enable on each stored child with the caller it was prepared with; an empty map
        // does nothing.
        for (ChildSourceHolder<T> childSourceHolder : this.childSources.values())
        {
            childSourceHolder.mediaSource.enable(childSourceHolder.caller);
        }
    }

    @Override
    public final void onDisabled()
    {
        for (ChildSourceHolder<T> childSourceHolder : this.childSources.values())
        {
            childSourceHolder.mediaSource.disable(childSourceHolder.caller);
        }
    }

    /**
     * Keeps the child, its caller and its listener together, so the lifecycle loops reach the
     * child and its caller from one map value.
     */
    public static final class ChildSourceHolder<T>
    {
        public final MediaSourceForwarder<T>.ForwardingEventListener listener;
        public final ChildMediaSource mediaSource;
        public final ChildMediaSource.SourceCaller caller;

        public ChildSourceHolder(ChildMediaSource childSource, PeriodTimelineUpdater caller, MediaSourceForwarder<T>.ForwardingEventListener listener)
        {
            this.mediaSource = childSource;
            this.caller = caller;
            this.listener = listener;
        }
    }

    /**
     * Receives media and DRM events from the child and re-sends them through this source's
     * dispatchers, after remapping the period id in updateMediaPeriodInfo.
     */
    public final class ForwardingEventListener implements MediaEventListener, com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj
    {
        public MediaEventListener.Dispatcher mediaEventInfo;
        public com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80 drmEventInfo;
        public final T placeholderId;

        public ForwardingEventListener()
        {
            this.placeholderId = null;
            // Both dispatchers start at window 0 with no period id; the first event with other
            // values replaces them.
            this.mediaEventInfo = new MediaEventListener.Dispatcher(MediaSourceForwarder.this.eventDispatcher.listeners, 0, null);
            this.drmEventInfo = new com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80(MediaSourceForwarder.this.drmEventDispatcher.F8qdfC7KDZ, 0, null);
        }

        /**
         * Like the other callbacks, this first refreshes the dispatchers for window i and the
         * period id, then forwards state unchanged.
         */
        @Override
        public final void LLVerSH7vQ(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, int state)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.drmEventInfo.DAXN0HBf7c(state);
            }
        }

        @Override
        public final void Jh4nQBMnap(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.drmEventInfo.F8qdfC7KDZ();
            }
        }

        /**
         * Empty body: this callback forwards nothing.
         */
        @Override
        public final void DAXN0HBf7c()
        {
        }

        @Override
        public final void onLoadCompleted(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, RequestMetadata loadEventInfo, PathSnapshot mediaLoadData)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.mediaEventInfo.loadCompleted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onUpstreamDiscarded(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, PathSnapshot mediaLoadData)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.mediaEventInfo.upstreamDiscarded(adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onLoadError(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, RequestMetadata loadEventInfo, PathSnapshot mediaLoadData, IOException error, boolean wasCanceled)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.mediaEventInfo.loadError(loadEventInfo, adjustMediaLoadData(mediaLoadData), error, wasCanceled);
            }
        }

        @Override
        public final void DJpyM0BWVa(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.drmEventInfo.vZAIUmffYj();
            }
        }

        @Override
        public final void onDownstreamFormatChanged(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, PathSnapshot mediaLoadData)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.mediaEventInfo.downstreamFormatChanged(adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void MFOf3lbUZd(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.drmEventInfo.yUlEn2vg80();
            }
        }

        @Override
        public final void onLoadCanceled(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, RequestMetadata loadEventInfo, PathSnapshot mediaLoadData)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.mediaEventInfo.loadCanceled(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void xKq1wqi3OK(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.drmEventInfo.u8DNSCV9wE();
            }
        }

        @Override
        public final void onLoadStarted(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, RequestMetadata loadEventInfo, PathSnapshot mediaLoadData)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.mediaEventInfo.loadStarted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void AIUCEZprXH(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId, Exception error)
        {
            if (updateMediaPeriodInfo(i, mediaPeriodId))
            {
                this.drmEventInfo.iQYRwilBue(error);
            }
        }

        /**
         * Copies y with new offsets only when they differ from y's. Both offsets are read straight
         * from y here, so the comparison holds and y itself is returned.
         */
        public final PathSnapshot adjustMediaLoadData(PathSnapshot y)
        {
            long startOffset = y.startOffset;
            MediaSourceForwarder<T> mediaSourceForwarder = MediaSourceForwarder.this;
            mediaSourceForwarder.getClass();
            long endOffset = y.endOffset;
            mediaSourceForwarder.getClass();
            if (startOffset == y.startOffset && endOffset == y.endOffset)
            {
                return y;
            }
            return new PathSnapshot(y.startIndex, y.startLine,
                    (com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c) y.startValue, y.endIndex, y.payload,
                    startOffset, endOffset);
        }

        /**
         * Always returns true, so each callback forwards its event. Its work is remapping the
         * period id and keeping the two dispatchers current.
         */
        public final boolean updateMediaPeriodInfo(int i, ChildMediaSource.SourceInfoProvider mediaPeriodId)
        {
            BaseMediaSource mediaSource = MediaSourceForwarder.this;
            ChildMediaSource.SourceInfoProvider childPeriodId;
            if (mediaPeriodId != null)
            {
                // Casts the outer source to UidMaskingSource, so for a non-null period id any
                // other subclass throws ClassCastException here.
                UidMaskingSource maskingSource = (UidMaskingSource) mediaSource;
                maskingSource.getClass();
                Void id = (Void) this.placeholderId;
                // If the masked timeline's replacedPeriodUid equals the child's periodUid, the
                // forwarded id carries PLACEHOLDER_PERIOD_UID. A null replacedUid leaves every uid
                // as is.
                Object replacedUid = maskingSource.maskedTimeline.replacedPeriodUid;
                Object periodUid = mediaPeriodId.periodUid;
                // The replaced period uid is reported as the placeholder uid
                childPeriodId = mediaPeriodId.withPeriodUid(replacedUid != null && replacedUid.equals(periodUid)
                        ? UidMaskingSource.MaskedTimeline.PLACEHOLDER_PERIOD_UID : periodUid);
            }
            else
            {
                // A null period id is forwarded as null and still compared against the stored
                // dispatcher's id.
                childPeriodId = null;
            }
            mediaSource.getClass();
            MediaEventListener.Dispatcher mediaEventInfo = this.mediaEventInfo;
            // Dispatchers are rebuilt only on a change. For example, two loads in window 2 for the
            // same period reuse the dispatcher made by the first, while an event in window 3
            // builds a new one.
            if (mediaEventInfo.windowIndex != i || !Util.areEqual(mediaEventInfo.mediaPeriodId, childPeriodId))
            {
                this.mediaEventInfo = new MediaEventListener.Dispatcher(mediaSource.eventDispatcher.listeners, i, childPeriodId);
            }
            com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80 drmEventInfo = this.drmEventInfo;
            // Same check for the DRM dispatcher, whose window index and period id sit in its
            // yUlEn2vg80 and vZAIUmffYj fields.
            if (drmEventInfo.yUlEn2vg80 != i || !Util.areEqual(drmEventInfo.vZAIUmffYj, childPeriodId))
            {
                this.drmEventInfo = new com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80(mediaSource.drmEventDispatcher.F8qdfC7KDZ,
                        i, childPeriodId);
            }
            return true;
        }
    }
}
