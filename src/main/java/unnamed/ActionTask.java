/*
 * Holds three untyped references and a kind code. `execute` casts them to a scheduler, a key and a
 * segment, stores the segment under the key and then schedules the key, while `invoke` drives a
 * session listener.
 */
package unnamed;

public final class ActionTask implements ErrorMonitor.Task, ListenerRegistry.Consumer2 {

    public final int kind;
    public final Object owner;
    public final Object request;
    public final Object result;

    @Override
    public final Object execute() {
        EventScheduler owner2 = (EventScheduler) this.owner;
        ContextKey contextKey = (ContextKey) this.request;
        Segment segment = (Segment) this.result;
        owner2.store.persist(contextKey, segment);
        owner2.scheduler.schedule(contextKey, 1);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 calls start, update and finish in that order; any other kind only calls
        // `onRelease`.
        switch (this.kind) {
            case 1:
                SessionListener shaderHost = (SessionListener) obj;
                shaderHost.onStart();
                shaderHost.onUpdate();
                shaderHost.onFinish();
                return;
            default:
                ((SessionListener) obj).onRelease();
                return;
        }
    }

    public ActionTask(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.request = obj2;
        this.result = obj3;
    }
}
