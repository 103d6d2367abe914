/*
 * Lets any thread write to an upstream MembershipPresenter while the upstream writes themselves
 * happen on its event loop. On the loop thread an item goes straight upstream when nothing is
 * queued. Otherwise the item is moved into the shared buffer, and drain flushes that buffer
 * upstream under its lock. end is held back until the buffer is empty, and drain calls the
 * action's onReady whenever it leaves the buffer empty.
 */
package unnamed;

public class ChainedEmitter implements MembershipPresenter {

    public StepAction action;
    public MembershipPresenter upstream;
    public final Listener2 buffer = new Listener2();
    /**
     * Writes from threads other than the loop thread are dropped once buffer.size reaches this
     * value; the default leaves the buffer effectively unbounded.
     */
    public int limit = Integer.MAX_VALUE;
    public boolean done;
    public boolean endPending;

    public ChainedEmitter(MembershipPresenter upstream) {
        this.upstream = upstream;
        this.upstream.setAction(new CallbackDispatcher2(this,6));
    }

    public void prepareItem(Listener2 item) {}

    public final void drain() {
        if (done) {
            return;
        }
        boolean empty;
        synchronized (buffer) {
            this.upstream.write(buffer);
            empty = buffer.isEmpty();
        }

        // Once the buffer is written out, finish a deferred end and notify the action.
        if (empty && endPending) {
            upstream.end();
        }
        if (empty) {
            StepAction current = action;
            if (current != null) {
                current.onReady();
            }
        }
    }

    @Override
    public void end() {
        if (getLoop().thread == Thread.currentThread()) {
            synchronized (buffer) {
                // Ending now would cut off data still in the buffer, so the end is recorded and
                // drain finishes it after the buffer empties.
                if (buffer.hasRemaining()) {
                    endPending = true;
                    return;
                }
            }
            upstream.end();
        } else {
            getLoop().post(new TaggedRunnable(this,15));
        }
    }

    @Override
    public final void write(Listener2 item) {
        if (getLoop().thread == Thread.currentThread()) {
            prepareItem(item);
            // When the buffer already holds data, a new item is queued behind it, because writing
            // it straight upstream would overtake earlier items.
            boolean pending = buffer.hasRemaining() || done;
            if (pending) {
                synchronized (buffer) {
                    item.transferTo(buffer);
                }
            } else {
                upstream.write(item);
                synchronized (buffer) {
                    item.transferTo(buffer);
                }
            }

        } else {
            synchronized (buffer) {
                if (buffer.size >= limit) {
                    return;
                }
                prepareItem(item);
                item.transferTo(buffer);
            }
            getLoop().post(new DispatchRunnable6(this,13));
        }
    }

    @Override
    public final void setCallback(StepCallback callback) {
        upstream.setCallback(callback);
    }

    @Override
    public final void setAction(StepAction action) {
        this.action = action;
    }

    @Override
    public final EventLoop getLoop() {
        return upstream.getLoop();
    }

}
