/*
 * Module-level declaration descriptor. It gives a member scope per FqName, its built-ins,
 * subpackages filtered by a name predicate, supertype modules, a visitor hook and a
 * same-classifier check.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ModuleDescriptor extends DeclarationDescriptor {
    <T> T acceptVisitor(@NotNull NamedToken<T> namedToken);

    @NotNull
    MemberScope getUnsubstitutedMemberScope(@NotNull FqName fqName);

    @NotNull
    BuiltInsProvider getBuiltIns();

    @NotNull
    Collection<FqName> getSubpackagesOf(@NotNull FqName fqName, @NotNull Function1<? super Name, Boolean> function1);

    @NotNull
    List<ModuleDescriptor> getSupertypes();

    boolean isSameClassifier(@NotNull ModuleDescriptor moduleDescriptor);
}
