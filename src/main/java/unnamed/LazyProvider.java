/*
 * Singleton Provider2 that delegates provide to a DateUtils.memoize wrapper around a
 * DelegateProvider, which is built once.
 */
package unnamed;

public final class LazyProvider implements Provider2 {

    public static final LazyProvider instance = new LazyProvider();
    public final Provider2 provider;

    public LazyProvider() {
        final DelegateFactory factory = new DelegateFactory();
        this.provider = DateUtils.memoize(
                new DelegateProvider(factory)
        );
    }

    @Override
    public final Object provide() {
        // The cast throws ClassCastException unless the value is an ApiResult.
        return (ApiResult)provider.provide();
    }
}
