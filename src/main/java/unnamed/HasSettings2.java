/*
 * Declaration descriptor that also exposes a non-null Settings2.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasSettings2 extends DeclarationDescriptor {

    @NotNull
    Settings2 getSettings();
}
