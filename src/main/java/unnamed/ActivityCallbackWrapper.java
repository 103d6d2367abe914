package unnamed;

/**
 * Thin wrapper holding only a listener field.
 */
public final class ActivityCallbackWrapper extends BaseCallback {

    public final EventSource.Listener listener;

    public ActivityCallbackWrapper(MarkerRegistry registry) {
        super();
        // The registry itself is kept as the listener, so it must implement EventSource.Listener.
        this.listener = registry;
    }
}
