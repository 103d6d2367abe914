/*
 * Sets up performance monitoring when constructed. It copies the enabled setting from the context
 * into the config defaults and initialises the tracker. It registers a lifecycle monitor with the
 * Application at most once, then adds a startup listener. App start tracing starts on the executor
 * only when a clock source is given, and gauge collection starts last in every case.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public final class PerfInitializer {
    public PerfInitializer(final ComponentRegistry componentRegistry, final ClockSource clockSource, final Executor executor) {
        super();
        componentRegistry.checkNotDeleted();
        final Context context = componentRegistry.context;
        final PerfConfig config = PerfConfig.getInstance();
        config.getClass();
        final boolean enabled = PerfUtils.isEnabled(context);
        PerfConfig.defaults.enabled = enabled;
        config.tracker.init(context);
        final AppLifecycleMonitor monitor = AppLifecycleMonitor.getInstance();
        synchronized (monitor) {
            // The check under the monitor's lock prevents registering the callbacks twice. If the
            // application context is not an Application, the flag stays false.
            if (!monitor.isRegistered) {
                final Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(monitor);
                    monitor.isRegistered = true;
                }
            }
        }
        // A new listener is added on every construction, even when the monitor was already
        // registered.
        monitor.addListener(new PerfStartupListener());
        if (clockSource != null) {
            final AppStartTrace trace = AppStartTrace.getInstance();
            trace.registerActivityLifecycleCallbacks(context);
            executor.execute(new AppStartTrace.StartFromBackgroundRunnable(trace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
