/*
 * Wraps a lazy type computation as a Kotlin one-argument function: it casts the argument to a type
 * refiner, passes the owner's outer object to xgPBpldabL, then returns that object's factory
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokeCallbackAction implements Function1 {
    public final LazyType.Computation owner;

    public InvokeCallbackAction(LazyType.Computation owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) arg;
        kotlinTypeRefiner.xgPBpldabL(owner.outer);
        return (KotlinType) this.owner.outer.factory.invoke();
    }
}
