/*
 * A shared two-argument Kotlin lambda that casts both arguments to ComparedItem and returns false,
 * so any argument that is not a ComparedItem throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FalseReturningFunction extends Lambda implements Function2 {
    public static final FalseReturningFunction INSTANCE = new FalseReturningFunction();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComparedItem first = (ComparedItem) obj;
        ComparedItem second = (ComparedItem) obj2;
        return false;
    }

    public FalseReturningFunction() {
        super(2);
    }
}
