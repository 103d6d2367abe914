/*
 * Clock backed by android.os.SystemClock: elapsedRealtime includes time spent in deep sleep, while
 * uptimeMillis excludes it. createHandler wraps a new Handler on the given looper, and onIdle does
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class SystemClockSource implements Clock {
    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public final HandlerMessageDispatcher createHandler(final Looper looper, final Handler.Callback callback) {
        return new HandlerMessageDispatcher(new Handler(looper, callback));
    }

    @Override
    public final void onIdle() {
    }
}
