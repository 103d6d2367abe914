/*
 * Reports uncaught exceptions through a reporter and always passes them on to the previous handler
 * afterwards. A flag marks that handling is in progress.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final UncaughtReporter reporter;
    public final pt6 target;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AtomicBoolean handling;
    public final da0 filter;

    public SafeUncaughtExceptionHandler(m90 reporter, mt6 target, Thread.UncaughtExceptionHandler handler, da0 filter) {
        this.reporter = reporter;
        this.target = target;
        this.defaultHandler = handler;
        this.handling = new AtomicBoolean(false);
        this.filter = filter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        this.handling.set(true);
        // Reporting needs both a thread and a throwable, and is skipped when the filter check
        // returns true.
        boolean shouldReport = thread != null && e != null;

        try {
            if (shouldReport && this.filter.vZAIUmffYj()) {
                shouldReport = false;
            }

            if (shouldReport) {
                UncaughtReporter currentReporter = this.reporter;
                pt6 currentTarget = this.target;
                ((m90) currentReporter).yUlEn2vg80(currentTarget, thread, e);
            }
        } catch (Exception ex) {
            // Reporting failures are ignored so that the default handler still runs.
        } finally {
            // Runs in finally so the default handler gets the exception even if the filter or
            // reporter throws; handling is cleared only after it returns.
            this.defaultHandler.uncaughtException(thread, e);
            this.handling.set(false);
        }
    }

    public interface UncaughtReporter {
    }
}
