/*
 * Declares player load-control callbacks for prepare, stop and release. It also declares queries
 * that supply an allocator and back-buffer settings and decide track selection, whether to keep
 * loading and when to start playback.
 */
package unnamed;

public interface LoadController {

    void onPrepared();

    void onStopped();

    void onReleased();


    boolean retainBackBuffer();

    BufferAllocator getAllocator();

    long getBackBufferDurationUs();

    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    void selectTracks(RendererSupport[] audioRendererSupport, PlaybackRenderer[] trackSelections);

    boolean shouldStartPlayback(
            long bufferedDurationUs,
            float playbackSpeed,
            boolean rebuffering,
            long targetLiveOffsetUs);
}
