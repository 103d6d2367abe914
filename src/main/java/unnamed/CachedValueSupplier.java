/*
 * Shared supplier whose get returns the isReady result, boxed, of the listener held by the
 * registry's supplier.
 */
package unnamed;

import java.util.List;

public final class CachedValueSupplier implements Supplier2 {
   public static final CachedValueSupplier instance = new CachedValueSupplier();

   @Override
   public final Object get() {
      List values = ConfigHolder2.values;
      return ((Listener)SupplierRegistry.holder.supplier.get()).isReady();
   }
}
