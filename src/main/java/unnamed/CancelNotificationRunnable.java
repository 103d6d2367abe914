package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        // Calls cancel on the service's ByJ19TNgPq with the id captured when this runnable was
        // built.
        this.service.ByJ19TNgPq.cancel(this.notificationId);
    }
}
