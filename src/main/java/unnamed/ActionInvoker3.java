/*
 * Listener event that calls onSessionCreated on the PlayerEventListener it is given; its
 * constructor arguments are ignored.
 */
package unnamed;

public final class ActionInvoker3 implements ListenerNotifier.Event {
    @Override
    public void invoke(Object it) {
        ((PlayerEventListener) it).onSessionCreated();
    }

    public ActionInvoker3(PlayerEventListener.EventTime eventTime, long value) {
    }
}
