/*
 * Receives a label and varargs Task3 items, and reports emptiness.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemSink {
   void setLabel(@NonNull String label);

   void addItems(@NonNull Task3... items);

   boolean isEmpty();
}
