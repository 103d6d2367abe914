/*
 * Runs a deferred finish step: it finishes the captured state on its owner with false and the
 * stored timestamp, clears the owner's pending slot, then prepares, commits and dispatches the
 * owner's client task with a fresh action.
 */
package unnamed;

public final class DeferredFinishRunnable implements Runnable {

    public final ClientHolder owner;
    public final StateInfo state;
    public final long timestamp;

    public DeferredFinishRunnable(ClientHolder owner, StateInfo state, long timestamp) {
        this.owner = owner;
        this.state = state;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.finishState(state, false, timestamp);
        owner.pendingFinish = null;
        ConsentTask task = owner.client.getTask();
        task.prepare();
        task.commit();
        task.dispatch(new ConsentTaskAction(task, null));
    }
}
