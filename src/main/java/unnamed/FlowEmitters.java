/*
 * Exposes the emit function reference as a typed static constant, set once at class
 * initialization.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class FlowEmitters {

    public static final @NotNull TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFunction;

    static {
        TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> fn = EmitFunction.INSTANCE;
        // The cast only narrows generics; the value is EmitFunction.INSTANCE itself.
        emitFunction = (TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object>) fn;
    }
}
