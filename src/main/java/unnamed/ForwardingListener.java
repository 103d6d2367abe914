/*
 * Action that ignores the fetch result and forwards the stored target to the listener it is
 * applied to.
 */
package unnamed;

public final class ForwardingListener implements ListenerAction {

    public final Listener2 target;

    public ForwardingListener(Listener2 listener) {
        target = listener;
    }

    @Override
    public void apply(FetchResult fetchResult, Listener2 listener) {
        listener.forward(target);
    }
}
