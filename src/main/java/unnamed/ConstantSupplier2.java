/*
 * Wraps one fixed value that every provide call returns unchanged, with equality, hashing and a
 * Suppliers.ofInstance-style string all based on that value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier2 implements Serializable, Provider2 {
   public final Object value;

   @Override
   public final boolean equals(Object object) {
      if (object instanceof ConstantSupplier2) {
         Object that = ((ConstantSupplier2)object).value;
         // The identity check covers two nulls, and a null value never equals a non-null one.
         return this.value == that || (this.value != null && this.value.equals(that));
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes a one-element array, so a null value hashes without error.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public final String toString() {
      return "Suppliers.ofInstance(" + this.value + ")";
   }

   public ConstantSupplier2(Object value) {
      this.value = value;
   }

   @Override
   public final Object provide() {
      return this.value;
   }
}
