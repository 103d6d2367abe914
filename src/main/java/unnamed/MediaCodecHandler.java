package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on the given looper that carries out codec work sent to it by message code. Code 0
 * queues an input buffer, code 1 queues a secure input buffer, code 2 opens the owner's condition,
 * and any other code records an error. Runtime failures are stored in owner.error instead of being
 * thrown out of handleMessage. Each PendingBuffer is recycled after use.
 */
public final class MediaCodecHandler extends Handler {
    public final AsyncMediaCodec owner;

    public MediaCodecHandler(AsyncMediaCodec owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        AsyncMediaCodec owner = this.owner;

        // This stays null for codes 2 and above, so only messages that carry a PendingBuffer are
        // recycled.
        AsyncMediaCodec.PendingBuffer buffer = null;
        int what = message.what;
        AsyncMediaCodec.PendingBuffer pendingBuffer;
        switch (what) {
            case 0: {
                // For codes 0 and 1, message.obj must be a PendingBuffer. The cast sits outside
                // the try block.
                pendingBuffer = (AsyncMediaCodec.PendingBuffer) message.obj;
                buffer = pendingBuffer;
                int index = pendingBuffer.index;
                int offset = pendingBuffer.offset;
                int size = pendingBuffer.size;
                long presentationTimeUs = pendingBuffer.presentationTimeUs;
                int flags = pendingBuffer.flags;
                try {
                    // A RuntimeException from the codec is stored in owner.error rather than
                    // propagated.
                    owner.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    owner.error.set(e);
                }
                break;
            }
            case 1: {
                pendingBuffer = (AsyncMediaCodec.PendingBuffer) message.obj;
                buffer = pendingBuffer;
                int index = pendingBuffer.index;
                int offset = pendingBuffer.offset;
                MediaCodec.CryptoInfo cryptoInfo = pendingBuffer.cryptoInfo;
                long presentationTimeUs = pendingBuffer.presentationTimeUs;
                int flags = pendingBuffer.flags;
                try {
                    // AsyncMediaCodec.cryptoLock is held only when owner.secure is true. Otherwise
                    // the call runs without it.
                    if (!owner.secure) {
                        owner.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                    } else {
                        synchronized (AsyncMediaCodec.cryptoLock) {
                            owner.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                        }
                    }
                } catch (RuntimeException e3) {
                    owner.error.set(e3);
                }
                break;
            }
            case 2:
                // One looper runs its messages in the order they were sent. The condition
                // therefore opens only after every code 0 or 1 message sent before this one has
                // been handled.
                owner.condition.open();
                break;
            default:
                // An unknown code is recorded as an IllegalStateException whose message is the
                // code.
                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                owner.error.set(illegalStateException);
                break;
        }
        if (buffer != null) {
            // The buffer is recycled even when queueing failed, because the catch blocks do not
            // return early.
            AsyncMediaCodec.recycle(buffer);
        }
    }
}
