/*
 * Watches enabled-state changes on a component registry and clears the memory of the registry's
 * cache provider each time the state turns false; a true value does nothing.
 */
package unnamed;

public final class ConnectivityListener implements ComponentRegistry.EnabledListener {

    public final ComponentRegistry owner;

    public ConnectivityListener(ComponentRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void onEnabledChanged(boolean connected) {
        ComponentRegistry componentRegistry = owner;
        if (!connected) {
            componentRegistry.cacheProvider.get().clearMemory();
        }
    }
}
