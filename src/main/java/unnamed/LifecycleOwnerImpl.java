package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LifecycleOwnerImpl implements LifecycleProvider {
    @NotNull
    public final LazyValue lifecycleRegistry;

    public LifecycleOwnerImpl() {
        LazyValue lazyRegistry = LazyFactory.create(new LifecycleRegistryFactory());
        // The registry is read at once and moved to STARTED, so the lifecycle reports at least
        // STARTED from construction onward.
        this.lifecycleRegistry = lazyRegistry;
        ((LifecycleRegistry) lazyRegistry.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    @NotNull
    public final Lifecycle getLifecycle() {
        return ((LifecycleRegistry) this.lifecycleRegistry.getValue());
    }

    /**
     * Builds the registry with this owner as its lifecycle owner.
     */
    final class LifecycleRegistryFactory extends LambdaBase implements Function0 {
        public LifecycleRegistryFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new LifecycleRegistry(LifecycleOwnerImpl.this);
        }
    }
}
