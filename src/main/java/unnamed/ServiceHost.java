/*
 * Holds the application context, a ServiceHelper bound to this host and a thread-safe listener
 * list, with a volatile static slot for a shared instance. The constructor keeps the application
 * context, not the passed one. checkWorkerThread throws unless the caller runs on a
 * PriorityThread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.internal.gtm.zzax;

import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint({"StaticFieldLeak"})
public final class ServiceHost {
    public static volatile ServiceHost instance;

    public final Context appContext;

    public final ServiceHelper serviceHelper;

    public final CopyOnWriteArrayList listeners;

    public Thread.UncaughtExceptionHandler uncaughtHandler;

    public volatile zzax tracker;

    public ServiceHost(Context context) {
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.serviceHelper = new ServiceHelper(this);
        this.listeners = new CopyOnWriteArrayList();
        new ServiceDefaults();
    }

    public static void checkWorkerThread() {
        if (!(Thread.currentThread() instanceof PriorityThread)) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
