/*
 * Passes start, stop and destroy lifecycle events on to each registered DataTarget. The set is
 * backed by a WeakHashMap, so being in the set does not keep a target alive. A target with no
 * other references can drop out without ever being removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleCallback {
   public final Set<DataTarget<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

   @Override
   public final void onDestroy() {
      for (DataTarget target : (ArrayList<DataTarget>) CollectionSnapshots.copyOf(this.targets)) {
         target.onDestroy();
      }

   }

   @Override
   public final void onStart() {
      for (DataTarget target : (ArrayList<DataTarget>) CollectionSnapshots.copyOf(this.targets)) {
         target.onStart();
      }

   }

   @Override
   public final void onStop() {
      for (DataTarget target : (ArrayList<DataTarget>) CollectionSnapshots.copyOf(this.targets)) {
         target.onStop();
      }

   }
}
