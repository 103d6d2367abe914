/*
 * Defers passing a saved state bundle to a component's restorer until this listener runs, and
 * reports priority 1.
 */
package unnamed;

import android.os.Bundle;

public final class RestoreStateTask implements PendingListener {
   public final FragmentDelegate component;
   public final Bundle savedState;

   @Override
   public final int getPriority() {
      return 1;
   }

   @Override
   public final void run() {
      this.component.restorer.restoreState(this.savedState);
   }

   public RestoreStateTask(FragmentDelegate component, Bundle savedState) {
      this.component = component;
      this.savedState = savedState;
   }
}
