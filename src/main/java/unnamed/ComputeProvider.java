/*
 * Lazy computation step: on every call, invoke runs the factory's computation to get a
 * TypeArgumentType and returns the result of refining it through the stored KotlinTypeRefiner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComputeProvider extends Lambda implements Function0 {
    public final LazyKotlinType factory;
    public final KotlinTypeRefiner store;

    public ComputeProvider(KotlinTypeRefiner viewModelStore, LazyKotlinType factory) {
        super(0);
        this.store = viewModelStore;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        LazyKotlinType factory = this.factory;
        TypeArgumentType initializer = factory.computation.invoke();
        return this.store.refine(initializer);
    }
}
