/*
 * Declaration descriptor that exposes its source info, annotated as never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasSourceInfo extends DeclarationDescriptor {

    @NotNull
    SourceInfo getSourceInfo();
}
