/*
 * A Function subtype that keeps the single apply method, so it can be the target of a lambda.
 */
package unnamed;

import java.util.function.Function;

@FunctionalInterface
public interface ApplyFunction<F, T> extends Function<F, T> {
    @Override
    T apply(F object);
}
