package unnamed;

/**
 * Completes a {@link ChainedFuture} with a result value, forwarding exceptions.
 */
public final class TaskResultListener implements StepCallback {

    /** Downstream future to complete with the result. */
    public final ChainedFuture taskSource;

    /** The result value. */
    public final ResultHolder result;

    public TaskResultListener(PendingFuture taskSource, ResultHolder result) {
        this.taskSource = taskSource;
        this.result = result;
    }

    /**
     * Invoked when the upstream step completes.
     *
     * @param e exception from upstream, or null if upstream succeeded.
     */
    @Override
    public final void onComplete(Exception e) {
        ChainedFuture source = this.taskSource;

        // A non-null exception wins, and the result is never delivered in that case.
        if (e != null) {
            // Upstream failed: propagate its exception.
            source.complete(e, null, null);
            return;
        }

        // Upstream succeeded: complete with the result.
        try {
            source.complete(null, this.result, null);
        } catch (Exception ex) {
            source.complete(ex, null, null);
        }
    }
}
