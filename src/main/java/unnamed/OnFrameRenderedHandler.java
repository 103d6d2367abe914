/*
 * MediaCodec frame-rendered listener that forwards each rendered presentation timestamp to a video
 * renderer. When AllocatorConstants.sdkInt is below 30, the timestamp is posted at the front of
 * the listener's handler queue. Otherwise the renderer processes the frame inline, but only if
 * this listener is still the renderer's current holder.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class OnFrameRenderedHandler implements MediaCodec.OnFrameRenderedListener {
    public final com.google.android.exoplayer2.mediacodec.iQYRwilBue renderer;
    public final com.google.android.exoplayer2.mediacodec.vZAIUmffYj.F8qdfC7KDZ listenerHolder;

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        com.google.android.exoplayer2.mediacodec.iQYRwilBue renderer = this.renderer;
        com.google.android.exoplayer2.mediacodec.vZAIUmffYj.F8qdfC7KDZ listener = this.listenerHolder;
        renderer.getClass();
        VideoRenderer.FrameRenderedListener frameRenderedListener = (VideoRenderer.FrameRenderedListener) listener;
        frameRenderedListener.getClass();
        if (AllocatorConstants.sdkInt < 30) {
            Handler handler = frameRenderedListener.handler;
            // The timestamp is passed split into its high and low 32 bits.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
            return;
        }
        VideoRenderer videoRenderer = frameRenderedListener.videoRenderer;
        // Callbacks that arrive from a holder which has since been replaced are ignored.
        if (frameRenderedListener == videoRenderer.currentHolder) {
            // Long.MAX_VALUE marks end of stream. It sets endOfStreamRendered instead of
            // processing a frame.
            if (presentationTimeUs != Long.MAX_VALUE) {
                try {
                    videoRenderer.handleRenderedTimestamp(presentationTimeUs);
                    videoRenderer.maybeNotifyVideoSizeChanged();
                    videoRenderer.decoderCounters.getClass();
                    videoRenderer.onProcessedOutputBuffer();
                    videoRenderer.processOutputUs(presentationTimeUs);
                    return;
                } catch (ExoPlaybackException e) {
                    videoRenderer.pendingPlaybackException = e;
                    return;
                }
            }
            videoRenderer.endOfStreamRendered = true;
        }
    }

    public OnFrameRenderedHandler(com.google.android.exoplayer2.mediacodec.iQYRwilBue renderer, com.google.android.exoplayer2.mediacodec.vZAIUmffYj.F8qdfC7KDZ listener) {
        this.renderer = renderer;
        this.listenerHolder = listener;
    }
}
