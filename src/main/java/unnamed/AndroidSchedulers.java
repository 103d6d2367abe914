/*
 * Creates one Scheduler2 around a Handler on the main Looper and publishes it as MAIN_THREAD. The
 * static initializer reads it from the holder class and rejects null, so mainThread() returns that
 * same instance on every call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AndroidSchedulers {
    public static final Scheduler2 MAIN_THREAD;
    static {
        Scheduler2 r;
        try {
            r = MainThreadHolder.scheduler;
            if (r == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable error) {
            // Any Throwable from the lookup or the null check is passed to m41.DAXN0HBf7c and its
            // result is thrown, so class initialization fails.
            throw m41.DAXN0HBf7c(error);
        }
        MAIN_THREAD = r;

    }

    /** A {@link Scheduler2} which executes actions on the Android main thread. */
    public static Scheduler2 mainThread() {
        Scheduler2 scheduler = MAIN_THREAD;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

    public static final class MainThreadHolder {
        public static final Scheduler2 scheduler = new Scheduler2(new Handler(Looper.getMainLooper()));
    }
}
