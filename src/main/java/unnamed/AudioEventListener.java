/*
 * Declares one listener contract that merges several inherited listener interfaces with audio,
 * decoder, DRM, dropped-frame, track, bandwidth and snapshot callbacks, so a single implementation
 * can receive all of them. It also carries onPlayerAttached, which receives a player with a
 * Looper, and a release method.
 */
package unnamed;

import android.os.Looper;

public interface AudioEventListener extends com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj, EventDispatcher,
        MetadataOutput.Listener, com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj {

    void onPlayerAttached(com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU player, Looper applicationLooper);

    void release();

    void onAudioDisabled(DecoderCounters counters);

    void onAudioDecoderCounters(DecoderCounters counters);

    void onAudioError(Exception error);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioSinkUnderrun();

    /**
     * Has the same parameter pair as onAudioFormatChanged; an implementation can tell the two
     * apart only by which method is called.
     */
    void onAudioDecoderInputChanged(com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c format, PlaybackCallback decoderReuseEvaluation);

    void onDroppedFrames(int count, long elapsedMs);

    void onAudioDecoderDisabled(DecoderCounters counters);

    void onDecoderInitialized(String decoderName);

    void onDecoderError(Exception error);

    void onDrmError(Exception error);

    void onTracksChanged(ImmutableList2 trackGroups, ChildMediaSource.SourceInfoProvider trackSelections);

    void onAudioFormatChanged(com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c format, PlaybackCallback decoderReuseEvaluation);

    void onDecoderReleased(String decoderName);

    void onRenderedFirstFrame(long renderTimeMs, Object output);

    /**
     * Unlike onDroppedFrames, this variant takes a long count plus an int total alongside the
     * elapsed milliseconds.
     */
    void onDroppedFramesCount(long droppedFrames, long elapsedMs, int totalRenderedFrames);

    void onDecoderInitializedAt(long elapsedRealtimeMs, long initializationDurationMs, String decoderName);

    void onAudioPositionUpdate(int sessionToken, long elapsedMs);

    void onBandwidthUpdated(long totalBytes, long timeToLoadMs, String priority);

    void onAudioSinkStarted(long elapsedMs);

    void onAudioSnapshot(AudioSnapshot audioSnapshot);


}
