/*
 * Bundles several unrelated single-method callbacks into one class: the constructor's target and
 * argument are cast to whatever each implemented method expects, and kind chooses the branch in
 * invoke. apply checks a SQLite database for events under a context, and execute records success
 * for a batch through an event store. onTaskComplete chains two futures, invoke fires player
 * listener events, and selectTracks builds video track infos limited by a viewport pixel cap.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import com.fentavio.storyly.exoplayer2.common.Format;
import com.fentavio.storyly.exoplayer2.common.PlaybackException;

public final class CompositeCallback implements ListenerRegistry.Callback2, TrackSelector.TrackInfo.Factory, SyncGuard.ErrorMonitor, LogStore.Function, ChainedFuture.Listener {
    /**
     * Selects the invoke branch: 0 and 1 pick fixed listener events, and any other value reports
     * the PlaybackException held in argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CompositeCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        LogStore eventStore = (LogStore) target;
        ContextKey context = (ContextKey) argument;
        SQLiteDatabase db = (SQLiteDatabase) input;
        Long contextId = LogStore.getContextId(db, context);
        // A context with no stored id cannot have events, so the query is skipped and false is
        // returned.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // SELECT 1 with LIMIT 1 stops at the first matching row, since only existence is tested;
        // the cursor is handed to withCursor to produce the result.
        return LogStore.withCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new ConfigurableCallbackHandler(9));
    }

    @Override
    public final Object execute() {
        DataHolder adSDK = (DataHolder) target;
        Iterable store = (Iterable) argument;
        adSDK.eventStore.recordSuccess(store);
        return null;
    }

    @Override
    public final void onTaskComplete(Exception error, Object result, ChainedFuture.ListenerNode node) {
        RetryAction2 future = (RetryAction2) target;
        ChainedFuture chainedFuture = (ChainedFuture) argument;
        // The next future is completed only when this task succeeded; if that completion throws,
        // its exception replaces the null error so it still reaches chainedFuture below.
        if (error == null) {
            try {
                ((ChainedFuture) future.next).complete(null, result, null);
            } catch (Exception e) {
                error = e;
            }
        }
        // chainedFuture is completed in every path, with the original error, the one caught above,
        // or none.
        chainedFuture.complete(error, result, node);
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onSeekProcessed();
                return;
            case 1:
                PlayerEventListener eventListener = (PlayerEventListener) listener;
                // Case 1 fires two callbacks on the same listener, renderer disabled first.
                eventListener.onRendererDisabled();
                eventListener.onStaticMetadataLegacy();
                return;
            default:
                PlaybackException playbackError = (PlaybackException) argument;
                ((PlayerEventListener) listener).onPlayerErrorChanged(playbackError);
                return;
        }
    }

    @Override
    public final TrackUtil selectTracks(int rendererIndex, TrackGroup rendererTrackGroup, int[] rendererFormatSupports) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) target;
        int[] mixedMimeTypeSupports = (int[]) argument;
        int rendererMixedMimeTypeAdaptationSupport = mixedMimeTypeSupports[rendererIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // A pixel cap is computed only when both viewport sides are set; Integer.MAX_VALUE means
        // unset and leaves the cap unlimited.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int trackIndex = 0; trackIndex < rendererTrackGroup.length; trackIndex++) {
                Format format = rendererTrackGroup.formats[trackIndex];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int targetWidth;
                        int targetHeight;
                        // swap the viewport sides when its orientation may change to match the video's
                        if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            targetWidth = viewportHeight;
                            targetHeight = viewportWidth;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division: scaledWidth
                        // >= scaledHeight means the video is at least as wide, relative to its
                        // height, as the target, so it fills the target width and its height is
                        // scaled with rounding up. Example: a 1280x720 track in a 1920x1080
                        // viewport gives 1382400 on both sides, so the fitted size is 1920 by
                        // (1382400+1279)/1280 = 1080.
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        Point maxVideoSizeInViewport;
                        if (scaledWidth >= scaledHeight) {
                            maxVideoSizeInViewport = new Point(targetWidth, (scaledHeight + width - 1) / width);
                        } else {
                            maxVideoSizeInViewport = new Point((scaledWidth + height - 1) / height, targetHeight);
                        }
                        int pixels = format.width * height;
                        // A track covers the viewport when both sides reach 98% of the fitted
                        // size, truncated; the smallest covering track's pixel count becomes the
                        // cap. In the example 1280 < 1881, so the 720p track is skipped, while a
                        // 1920x1080 track sets the cap to 2073600.
                        if (format.width >= ((int) (maxVideoSizeInViewport.x * 0.98f)) && height >= ((int) (maxVideoSizeInViewport.y * 0.98f)) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        TrackUtil.Builder builder = new TrackUtil.Builder<>();
        for (int trackIndex = 0; trackIndex < rendererTrackGroup.length; trackIndex++) {
            Format format2 = rendererTrackGroup.formats[trackIndex];
            int width2 = format2.width;
            int height2;
            // -1 marks an unknown width or height.
            int pixelCount = (width2 == -1 || (height2 = format2.height) == -1) ? -1 : width2 * height2;
            // With no cap every track passes; with a cap, tracks of unknown size fail and the rest
            // pass if no larger than the cap, so in the example any track up to 2073600 pixels is
            // flagged as within.
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
            builder.add(new TrackSelector.VideoTrackInfo(rendererIndex, rendererTrackGroup, trackIndex, parameters, rendererFormatSupports[trackIndex], rendererMixedMimeTypeAdaptationSupport, withinMaxPixels));
        }
        return builder.build();
    }
}
