/*
 * Injected holder for an executor, logger, settings store and error monitor, each assigned once in
 * the constructor and read through public final fields.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class AsyncDependencies {
    public final Executor executor;
    public final ErrorMonitor errorMonitor;
    public final SettingsStore store;
    public final AppLogger scheduler;

    @Inject
    public AsyncDependencies(Executor executor, AppLogger scheduler, SettingsStore store, ErrorMonitor errorMonitor) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.store = store;
        this.errorMonitor = errorMonitor;
    }
}
