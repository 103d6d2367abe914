/*
 * Maps a PlanDetails value to a ClassDescriptor through resolve.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Resolver {
    public ClassDescriptor resolve(
            @NotNull PlanDetails metadata
    );
}
