/*
 * Class descriptor adding two member-scope lookups, one applying a type substitution and one
 * without.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class FlowTransformer implements ClassDescriptor {

    @NotNull
    public abstract MemberScope transformWith(@NotNull TypeSubstitution substitution,  @NotNull KotlinTypeRefiner kotlinTypeRefiner);


    @NotNull
    public abstract MemberScope transform(@NotNull KotlinTypeRefiner kotlinTypeRefiner);

}
