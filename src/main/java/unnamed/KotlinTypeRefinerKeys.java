/*
 * Holds one shared NamedToken, named KotlinTypeRefiner and typed for TypeRefiner<Object>.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class KotlinTypeRefinerKeys {
    @NotNull
    public static final NamedToken<TypeRefiner<Object>> typeRefinerKey = new NamedToken<>("KotlinTypeRefiner");
}
