package unnamed;

/**
 * Base of the app's background jobs run on TaskExecutor (RecentSearchSaver): run() does the
 * subclass's work.
 */
public abstract class BackgroundTask implements Runnable {

    public abstract void doWork();

    @Override
    public final void run() {
        doWork();
    }
}
