/*
 * Runs dependency injection for the More fragment the first time a context becomes available, by
 * casting the host's generated component and calling its inject method.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.fragment.Hilt_MoreFragment;
import com.belmelio.app.ui.fragment.MoreFragment;

public final class MoreFragmentAttachListener implements OnContextAvailableListener {
   public final Hilt_MoreFragment host;

   public MoreFragmentAttachListener(Hilt_MoreFragment host) {
      this.host = host;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_MoreFragment host = this.host;
      // The flag makes attach work run once per host. Later calls do nothing.
      if (!this.host.injected) {
         // The flag is set before injecting, so a nested or repeated callback during injection is
         // skipped rather than injecting twice.
         host.injected = true;
         // The cast fails if the host's generated component does not implement this component
         // type.
         MoreFragmentComponent controller = (MoreFragmentComponent) host.generatedComponent();
         MoreFragment fragment = (MoreFragment) host;
         controller.injectMoreFragment();
      }
   }
}
