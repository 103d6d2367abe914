/*
 * Runs codec input work on the looper thread of a MediaCodecWrapper, switching on the message
 * code. Code 0 queues a plain input buffer, code 1 queues a secure buffer with its crypto info,
 * and code 2 opens the wrapper's condition variable so a thread blocked on it can go on. Any
 * RuntimeException from the codec, and any unknown code, is not thrown but stored in the wrapper's
 * shared pendingError, where the first error stored is kept. Input parameter objects are recycled
 * once handled.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecHandler extends Handler {
    public final MediaCodecWrapper asyncCodec;

    public AsyncCodecHandler(MediaCodecWrapper mediaCodecWrapper, Looper looper) {
        super(looper);
        this.asyncCodec = mediaCodecWrapper;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        MediaCodecWrapper mediaCodecWrapper = this.asyncCodec;
        // Throws NullPointerException here if the wrapper is null, before any message is read.
        mediaCodecWrapper.getClass();
        int what = message.what;
        MediaCodecWrapper.PendingCryptoInput pendingInput = null;
        if (what == 0) {
            pendingInput = (MediaCodecWrapper.PendingCryptoInput) message.obj;
            int index = pendingInput.index;
            int offset = pendingInput.offset;
            int size = pendingInput.size;
            long presentationTimeUs = pendingInput.presentationTimeUs;
            int flags = pendingInput.flags;
            try {
                mediaCodecWrapper.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                // The loop retries the compare-and-set only while the slot is still empty, so an
                // error already stored is never overwritten; with one error stored, a second one
                // is dropped.
                AtomicReference<RuntimeException> atomicReference = mediaCodecWrapper.pendingError;
                do {
                } while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null);
            }
        } else if (what != 1) {
            // Any code other than 0, 1 or 2, for example 5, is recorded as an
            // IllegalStateException whose message is "5".
            if (what != 2) {
                AtomicReference<RuntimeException> atomicReference2 = mediaCodecWrapper.pendingError;
                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                do {
                } while (!atomicReference2.compareAndSet(null, illegalStateException) && atomicReference2.get() == null);
            } else {
                mediaCodecWrapper.conditionVariable.open();
            }
        } else {
            pendingInput = (MediaCodecWrapper.PendingCryptoInput) message.obj;
            int index = pendingInput.index;
            int offset = pendingInput.offset;
            MediaCodec.CryptoInfo cryptoInfo = pendingInput.cryptoInfo;
            long presentationTimeUs = pendingInput.presentationTimeUs;
            int flags = pendingInput.flags;
            try {
                // The secure queue call runs while holding the class-wide poolLock, so it cannot
                // overlap with any other code that locks on it.
                synchronized (MediaCodecWrapper.poolLock) {
                    mediaCodecWrapper.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                }
            } catch (RuntimeException e2) {
                AtomicReference<RuntimeException> atomicReference3 = mediaCodecWrapper.pendingError;
                do {
                } while (!atomicReference3.compareAndSet(null, e2) && atomicReference3.get() == null);
            }
        }
        // Only codes 0 and 1 set pendingInput, and it is recycled even when queueing threw,
        // because the catch blocks fall through to here.
        if (pendingInput != null) {
            MediaCodecWrapper.recycle(pendingInput);
        }
    }
}
