/*
 * Runnable that, when run, fetches the request-results component from the holder's store, checks
 * it is ready, and posts a VisibilityTask to it.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {

    public final RequestMapHolder holder;

    public final long firstTimestamp;

    public final long secondTimestamp;

    public DeferredRunnable(RequestMapHolder holder, long firstTimestamp, long secondTimestamp) {
        this.holder = holder;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
    }

    @Override
    public final void run() {
        RequestResults requestResults = ((ComponentHolder) this.holder.store).component.requestResults;
        Components.checkReady(requestResults);
        // The task is given this object, so it can read both timestamps.
        requestResults.post(new VisibilityTask(this));
    }
}
