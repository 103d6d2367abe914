/*
 * Schedules one runnable on a main-looper handler shared by all instances, and records when it was
 * scheduled. Each new schedule replaces the pending one. Subclasses supply execute, and cancel
 * clears the record and removes the pending post.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedPoster {

    public final dr9 owner;
    public final ma9 task;
    public volatile long lastScheduledAt;
    public static volatile gf9 handler;

    public final Handler getHandler() {
        gf9 internalHandler = handler;
        if (internalHandler != null) {
            return internalHandler;
        }
        synchronized (DelayedPoster.class) {
            if (handler == null)
                handler = new gf9(owner.F8qdfC7KDZ().getMainLooper());
            return handler;
        }
    }

    public DelayedPoster(dr9 owner) {
        kg5.REBH49npUj(owner);
        this.owner = owner;
        this.task = new ma9(0, this, this.owner);
    }

    public abstract void execute();

    public final void postDelayed2(long delay) {
        cancel();
        // A negative delay only cancels the pending post.
        if (delay >= 0) {
            ((T2fivTtZDu) this.owner.zzav()).getClass();
            // Holds the scheduling time in wall-clock milliseconds; cancel resets it to 0.
            lastScheduledAt = System.currentTimeMillis();
            if (!getHandler().postDelayed(task, delay)) {
                owner.vZAIUmffYj().yggwAhQSwA.vZAIUmffYj("Failed to schedule delayed post. time", delay);
            }
        }
    }

    public final void cancel() {
        lastScheduledAt = 0;
        getHandler().removeCallbacks(task);
    }

}
