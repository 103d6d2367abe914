/*
 * Builds a ContextServices object from three providers and creates a new one on each get call.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextAndJvFactory implements InjectFactory {
    public final Provider<Context> contextProvider;
    public final Provider<ApiService> jvProvider;
    public final Provider<ApiService> jvProviderAlt;

    /**
     * Only the context provider is injected; the two ApiService providers are fixed to the
     * singleton instances held by their InstanceHolder classes.
     */
    public ContextAndJvFactory(AppContextProvider contextProviderParam) {
        SingletonProvider2 singleton = SingletonProvider2.InstanceHolder.INSTANCE;
        ProviderInstanceB instanceA = ProviderInstanceB.InstanceHolder.INSTANCE;
        contextProvider = contextProviderParam;
        jvProvider = singleton;
        jvProviderAlt = instanceA;
    }

    @Override
    public final Object get() {
        return new ContextServices(contextProvider.get(), jvProvider.get(), jvProviderAlt.get());
    }
}
