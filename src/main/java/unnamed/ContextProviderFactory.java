/*
 * Builds one of two objects from the Context held by a ContextProvider. A switchId of 0 yields a
 * KeyStoreManager, and any other value yields a FileSizeCalculator.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider3 {
    public final int switchId;
    public final Provider3 delegate;

    /**
     * The holder is stored as a Provider3, but get() casts it back to ContextProvider to reach its
     * factory's instance.
     */
    public ContextProviderFactory(ContextProvider holder, int switchId) {
        this.switchId = switchId;
        this.delegate = holder;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                Context context = (Context) ((ContextProvider) delegate).factory.instance;
                // A null context fails fast with the same message in both branches, instead of
                // building an object around null.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new KeyStoreManager(context);
            }

            default: {
                Context context = (Context) ((ContextProvider) delegate).factory.instance;
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new FileSizeCalculator(context);
            }
        }
    }
}
