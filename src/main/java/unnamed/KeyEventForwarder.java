/*
 * Adapts a KeyEventTarget to the KeyDispatcher interface by forwarding superDispatchKeyEvent to it
 * and returning its result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventDispatch.KeyDispatcher {
    public final KeyEventTarget dispatcher;

    public KeyEventForwarder(KeyEventTarget dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return this.dispatcher.superDispatchKeyEvent(event);
    }
}
