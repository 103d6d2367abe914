/*
 * Holder that keeps the given ListenerAdapter2 as its final listener config.
 */
package unnamed;

public final class ContainerHolder2 extends HolderBase {
    public final ListenerOwner.Listener config;

    public ContainerHolder2(ListenerAdapter2 listenerAdapter) {
        this.config = listenerAdapter;
    }
}
