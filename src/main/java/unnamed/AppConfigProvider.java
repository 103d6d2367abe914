/*
 * Builds a new AppConfigHolder on each get() call, taking a Context and an AppConfigSource from
 * the two providers passed to the constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class AppConfigProvider implements Provider4 {
    public final Provider<Context> contextProvider;

    public final Provider<AppConfigSource> configProvider;

    public AppConfigProvider(ContextModule provider, ContextAndJvFactory provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every call, and nothing is cached here.
        return new AppConfigHolder(this.contextProvider.get(), this.configProvider.get());
    }
}
