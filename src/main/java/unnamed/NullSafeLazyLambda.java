/*
 * A stateless Kotlin zero-argument function, shared through INSTANCE, that returns the null
 * serializer singleton each time it is invoked, for use as a lazy initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSafeLazyLambda extends Lambda implements Function0 {
    public final static NullSafeLazyLambda INSTANCE = new NullSafeLazyLambda();

    public NullSafeLazyLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NullDefaultSerializer.INSTANCE;
    }
}
