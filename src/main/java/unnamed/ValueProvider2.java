/*
 * Interface naming a no-argument Kotlin function that returns a T.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueProvider2<T> extends Function0<T> {}
