/*
 * Standalone LifecycleOwner whose registry is created through a Kotlin lazy holder and pushed to
 * STARTED as soon as the owner is built.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LifecycleOwnerImpl implements LifecycleOwner {
    @NotNull
    private final Lazy<LifecycleRegistry> lifecycleRegistry;

    public LifecycleOwnerImpl() {
        Lazy<LifecycleRegistry> lazyRegistry = LazyKt.lazy(new LifecycleRegistryFactory());
        this.lifecycleRegistry = lazyRegistry;
        // Reading the lazy value here forces the registry to exist at once. The ON_START event
        // then moves it from INITIALIZED to STARTED, so observers added later see the owner
        // already started.
        lazyRegistry.getValue().handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @NotNull
    public final LifecycleRegistry getLifecycleRegistry() {
        return this.lifecycleRegistry.getValue();
    }

    @Override
    @NotNull
    public final Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    final class LifecycleRegistryFactory implements Function0<LifecycleRegistry> {
        @Override
        public final LifecycleRegistry invoke() {
            // The registry is bound to the enclosing owner, which is why this is an inner class.
            return new LifecycleRegistry(LifecycleOwnerImpl.this);
        }
    }
}
