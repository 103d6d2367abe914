/*
 * Concrete subclass of EventListenerBase that adds no members of its own.
 */
package unnamed;

public class ListenerBase extends EventListenerBase {
}
