/*
 * Interface that combines DataSource5 and Decoder and also exposes a primary and a secondary
 * store.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DataSourceHolder extends DataSource5, Decoder {
   @NotNull
   JsonElement2 getPrimaryStore();

   @NotNull
   JsonConfig getSecondaryStore();

}
