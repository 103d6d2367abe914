/*
 * An event that casts each received object to PlayerWrapper and starts it; the constructor ignores
 * all its arguments.
 */
package unnamed;

public final class ActionInvoker implements ListenerList.Event {

    @Override
    public final void invoke(Object o) {
		((PlayerWrapper) o).start();
	}

    public ActionInvoker(PlayerWrapper.EventData eventData, boolean flag, int value) {}
}
