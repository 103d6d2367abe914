/*
 * A Provider5 that must return a non-null TypeBase data source.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DataSourceProvider extends Provider5 {
    @NotNull
    TypeBase getDataSource();
}
