/*
 * Singleton Executor that runs every submitted task on the Android main thread by posting it to a
 * handler bound to the main looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @SuppressLint("ThreadPoolCreation")
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable r) {
        // Tasks run later, in posting order, never inline. Post's boolean result is dropped, so a
        // task refused because the looper is quitting is lost without notice.
        mainHandler.post(r);
    }
}
