/*
 * Runnable that puts a WorkManager foreground service into the foreground with a notification id,
 * notification and service type captured at construction, so the call can be handed to whatever
 * thread runs it.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {

    public final SystemForegroundService service;
    public final Notification notification;
    public final int notificationId;
    public final int foregroundServiceType;

    public ForegroundStarter(SystemForegroundService systemForegroundService, int notificationId, Notification notification,
        int foregroundServiceType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int i = Build.VERSION.SDK_INT;
        // The startForeground overload that takes a service type exists from API 29; older
        // releases only accept id and notification, so the type is dropped there.
        if (i >= 29) {
            this.service.startForeground(this.notificationId, this.notification,
                this.foregroundServiceType);
        } else {
            this.service.startForeground(this.notificationId, this.notification);
        }
    }
}
