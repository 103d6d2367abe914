/*
 * Contract for objects that supply a non-null SourceModel through getSource.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceProvider extends ProviderBase {

    @NotNull
    SourceModel getSource();
}
