/*
 * Provider that lazily creates a single AppConfig the first time get is called and returns that
 * same instance on every later call. Creation is guarded by a lock on AppConfig.class, so
 * concurrent first calls build at most one instance. The Context of whichever provider creates it
 * feeds the Builder; later contexts are not used.
 */
package unnamed;

import android.content.Context;

public final class ContextSingletonProvider implements Provider3 {
    public final Context context;

    @Override
    public final Object get() {
        Context context = this.context;
        ConfigEntry<Long> longEntry = AppConfig.longEntry;
        AppConfig config;
        synchronized (AppConfig.class) {
            if (AppConfig.instance == null) {
                AppConfig.Builder builder = new AppConfig.Builder(context);
                AppConfig.instance = new AppConfig(builder.context, builder.clock, builder.executor, builder.storage,
                        builder.options);
            }
            config = AppConfig.instance;
        }
        return config;
    }

    public ContextSingletonProvider(Context context) {
        this.context = context;
    }
}
