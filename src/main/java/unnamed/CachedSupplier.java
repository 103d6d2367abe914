/*
 * Offers one shared Provider whose get delegates to a singleton provider built over an
 * InstanceFactory of DefaultCachedValue and casts the result to CachedValue.
 */
package unnamed;

public final class CachedSupplier implements Provider {
    public static final CachedSupplier instance = new CachedSupplier();
    public final Provider delegate =
            SingletonProviders.createSingleton(
                    new InstanceFactory(new DefaultCachedValue()));

    @Override
    public final Object get() {
        return (CachedValue) delegate.get();
    }
}
