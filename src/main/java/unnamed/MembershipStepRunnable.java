package unnamed;

/**
 * StepAction with a {@link StepCallback} argument: hands {@code request} to the
 * presenter, then, when the request status is 0, clears the presenter's pending
 * callback and calls {@code callback.onComplete(null)}.
 */
public final class MembershipStepRunnable implements StepAction {
    public final MembershipPresenter presenter;
    public final Listener2            request;
    public final StepCallback         callback;

    public MembershipStepRunnable(MembershipPresenter presenter, Listener2 request,
                             StepCallback callback) {
        this.presenter = presenter;  this.request = request;  this.callback = callback;
    }

    @Override public final void run() {
        presenter.handleRequest(request);
        // Status is read after handleRequest, so a status that handleRequest sets is seen here.
        // The pending callback is cleared before onComplete runs.
        if (request.status == 0 && callback != null) {
            presenter.setPendingCallback(null);
            callback.onComplete(null);
        }
    }
}
