/*
 * Marker type: an abstract class that joins four interfaces and declares no members of its own.
 */
package unnamed;

public abstract class AbstractPlayerListener implements ListenerContract, ComponentManager.EntryPoint, ComponentHolder.Callback, ComponentOwner {
}
