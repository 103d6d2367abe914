/*
 * Declares a two-argument function that also holds a value and can be viewed as a marked
 * two-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface GuestSearchFunction<D, E, V> extends ValueHolder<V>, Function2<D, E, V> {
    public interface FunctionView<D, E, V> extends TypedMarker, Function2<D, E, V> {
    }

    @NotNull
    FunctionView<D, E, V> asFunctionView();
}
