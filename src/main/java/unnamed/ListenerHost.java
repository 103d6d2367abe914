/*
 * Holds only an empty nested Listener interface, which declares no methods.
 */
package unnamed;

public class ListenerHost {
    public interface Listener {
    }
}
