/*
 * Completion callback that runs a stored task and then, if it was built with the flag set, moves
 * the events object into the FAIL state. The task runs first, so it sees the state from before
 * that change.
 */
package com.sendbird.android;

public final class RunnableCompletionCallback implements SendBird.CompletionCallback {
    public final SendbirdEvents events;
    public final Runnable task;
    public final boolean markFailed;

    @Override
    public final void onComplete() {
        this.task.run();
        if (markFailed) {
            SendbirdEvents.State state = SendbirdEvents.State.FAIL;
            events.updateState(state);
        }
    }

    public RunnableCompletionCallback(SendbirdEvents sendbirdEvents, TaskRunner.Task runnable, boolean z) {
        this.events = sendbirdEvents;
        this.task = runnable;
        this.markFailed = z;
    }
}
