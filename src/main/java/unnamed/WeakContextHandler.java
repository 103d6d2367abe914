/*
 * Handler that turns message codes into callback calls while its weakly held context is still
 * alive: 1 calls onStart, 2 calls onCancel, 3 calls onResult with msg.obj, and -1 calls onError.
 * Any other code is ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakContextHandler<T> extends Handler {
    public final WeakReference<Context> context;
    public final HandlerCallback callback;

    public WeakContextHandler(Context context, HandlerCallback dialogCallback) {
        this.context = new WeakReference<>(context);
        this.callback = dialogCallback;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages are dropped once the context has been garbage-collected, and also when no
        // callback was given.
        if (context == null || this.context.get() == null) return;

        if (callback != null) {
            switch (msg.what) {
                case 1:
                    callback.onStart();
                    break;
                case 3:
                    // An exception thrown by onResult is turned into onError, so it never reaches
                    // the looper thread.
                    try {
                        callback.onResult(msg.obj);
                    } catch (Exception e) {
                        callback.onError();
                    }
                    break;
                case 2:
                    callback.onCancel();
                    break;
                case -1:
                    callback.onError();
                    break;
            }
        }
    }
}
