/*
 * Callback interface for video renderer events. Its EventDispatcher pairs an optional Handler with
 * a listener. dispatchDecoderCounters takes the counters' lock and then posts an EventRunnable
 * with code 13 holding the counters. With a null handler nothing is posted.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Format;

/** A listener for video renderer events. */
public interface VideoRendererListener {

  void onEnabled(DecoderCounters decoderCounters);

  void onDecoderCreated(String decoderName);

  void onDecoderInitialized(
      long initializedTimestampMs, long initializationDurationMs, String decoderName);

  void onInputFormatChanged(Format format, FormatCallback decoderReuseEvaluation);

  void onDroppedFrames(int count, long elapsedMs);

  void onFrameProcessingOffset(int count, long processingOffsetUs);

  void onRenderedFirstFrame(long renderTimeMs, Object output);

  void onDisabled(DecoderCounters decoderCounters);

  void onError(Exception error);

  @Deprecated
  void onFrameRendered();

  void onVideoSizeChanged(VideoSize videoSize);

  final class EventDispatcher {

    public final Handler handler;
    public final VideoRendererListener listener;

    public EventDispatcher(
            Handler handler, com.google.android.exoplayer2.RWCR8ajbLh.vZAIUmffYj listener) {
      this.handler = handler;
      this.listener = listener;
    }

    public final void dispatchDecoderCounters(DecoderCounters decoderCounters){
      // Taking and releasing the counters' lock makes updates made under that lock by other
      // threads visible before the counters are handed on.
      synchronized (decoderCounters) {
        // Do nothing.
      }
      Handler handler = this.handler;
      if (handler == null) {
        return;
      }
      // The event is delivered later on the handler's thread, not during this call.
      handler.post(new EventRunnable(13, this, decoderCounters));

    }
  }
}
