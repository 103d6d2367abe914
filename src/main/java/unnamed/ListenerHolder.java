/*
 * Declares set, clear and get access to a single ListenerHolder2 listener.
 */
package unnamed;

public interface ListenerHolder {
    void setListener(ListenerHolder2 listener);

    void clearListener();

    ListenerHolder2 getListener();
}
