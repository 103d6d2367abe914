/*
 * Wraps an Android Handler behind MessageDispatcher and recycles PooledMessage wrappers through a
 * shared static list. An obtain method fills a wrapper with a fresh Message. Sending through the
 * dispatcher or the wrapper clears the Message and returns the wrapper to the list. Each wrapper
 * must be sent once before it is filled again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class HandlerMessageDispatcher implements MessageDispatcher {
    // Reusable message wrappers, holding at most 50 entries
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * Takes the most recently returned wrapper from the end of the list, or makes a new one when
     * the list is empty. It locks the shared static list because any dispatcher instance may touch
     * it.
     */
    public static PooledMessage obtain() {
        ArrayList p = pool;
        synchronized (p) {
            return p.isEmpty()
                    ? new PooledMessage()
                    : (PooledMessage) p.remove(p.size() - 1);
        }
    }

    @Override
    public final PooledMessage obtainMessage(int what) {
        PooledMessage msg = obtain();
        msg.message = handler.obtainMessage(what);
        return msg;
    }

    @Override
    public final boolean sendMessageAtFrontOfQueue(DispatchedMessage dispatchedMessage) {
        PooledMessage msg = (PooledMessage) dispatchedMessage;
        Message message = msg.message;
        // Throws NullPointerException if this wrapper has already been sent and its message
        // cleared.
        message.getClass();
        boolean result = handler.sendMessageAtFrontOfQueue(message);
        // Drops the Message reference so a pooled wrapper does not keep an already queued message.
        msg.message = null;
        ArrayList p = pool;
        synchronized (p) {
            // Once the list holds 50 wrappers, this wrapper is not stored and is left for garbage
            // collection.
            if (p.size() < 50) {
                p.add(msg);
            }
            return result;
        }
    }

    @Override
    public final PooledMessage obtainMessageWithArgs(int arg1, int arg2) {
        PooledMessage msg = obtain();
        // Always uses what = 1, so the caller supplies only the two integer arguments.
        msg.message = handler.obtainMessage(1, arg1, arg2);
        return msg;
    }

    @Override
    public final PooledMessage obtainMessageWithObject(int what, Object obj) {
        PooledMessage msg = obtain();
        msg.message = handler.obtainMessage(what, obj);
        return msg;
    }

    @Override
    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    @Override
    public final void removeCallbacks() {
        // A null token makes the Handler remove every pending callback and message.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    @Override
    public final boolean sendEmptyMessageAtTime(long time) {
        // Uses what = 2, the same code that removeMessages clears and that differs from the code
        // hasMessages checks.
        return handler.sendEmptyMessageAtTime(2, time);
    }

    @Override
    public final void removeMessages() {
        handler.removeMessages(2);
    }

    @Override
    public final boolean hasMessages() {
        return handler.hasMessages(0);
    }

    public static final class PooledMessage implements DispatchedMessage {
        public Message message;

        @Override
        public final void sendToTarget() {
            Message msg = message;
            // Fails with NullPointerException on a second send, because message is cleared after
            // the first.
            msg.getClass();
            msg.sendToTarget();
            message = null;
            ArrayList p = pool;
            synchronized (p) {
                if (p.size() < 50) {
                    p.add(this);
                }
            }
        }
    }
}
