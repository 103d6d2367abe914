/*
 * Declares a matching test over two KotlinType values and a nested predicate over TypeKey pairs,
 * with a shared DEFAULT instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ProviderBase {
    DefaultProvider DEFAULT = ProviderDefaults.Companion.instance;

    boolean matches(@NotNull KotlinType kotlinType, @NotNull KotlinType kotlinType2);

    interface BinaryPredicate {
        boolean matches(@NotNull TypeKey first, @NotNull TypeKey second);
    }
}
