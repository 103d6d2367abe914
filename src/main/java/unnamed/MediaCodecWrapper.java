/*
 * Drives a MediaCodec from a handler thread, coordinating with that thread through a blocking
 * condition, and keeps a process-wide pool of reusable input records. Callers hand records back
 * via recycle. flush syncs the calling thread with the handler and is skipped until started is
 * set.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues work for a {@link MediaCodec} on a dedicated handler thread.
 */
public final class MediaCodecWrapper {
    /**
     * Shared by every wrapper; access is guarded by locking on the deque itself, as recycle does.
     */
    public static final ArrayDeque<PendingCryptoInput> pendingInputPool = new ArrayDeque<>();
    public static final Object cryptoInfoLock = new Object();
    public CodecHandler handler;
    public boolean started;
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public final BlockingCondition condition;
    public final AtomicReference<RuntimeException> pendingException;

    public MediaCodecWrapper(MediaCodec mediaCodec, HandlerThread handlerThread) {
        BlockingCondition blockingCondition = new BlockingCondition();
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.condition = blockingCondition;
        this.pendingException = new AtomicReference<>();
    }

    static public void recycle(PendingCryptoInput pendingCryptoInput) {
        ArrayDeque<PendingCryptoInput> arrayDeque = pendingInputPool;
        synchronized (arrayDeque) {
            arrayDeque.add(pendingCryptoInput);
        }
    }

    /* Clears pending messages, posts message 2 and waits until the condition opens again. */
    public final void flush() {
        if (this.started) {
            try {
                this.handler.removeCallbacksAndMessages(null);
                BlockingCondition blockingCondition = this.condition;
                synchronized (blockingCondition) {
                    // The condition is closed before the message is posted, so block waits for the
                    // handler's response to this message rather than returning on an earlier
                    // opening.
                    blockingCondition.open = false;
                }
                this.handler.obtainMessage(2).sendToTarget();
                blockingCondition.block();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an unchecked
                // exception.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class PendingCryptoInput {
        public int flags;
        public long presentationTimeUs;
        public int size;
        public int offset;
        public int index;
        /**
         * Allocated once per record, so a recycled record carries its CryptoInfo along for reuse.
         */
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
