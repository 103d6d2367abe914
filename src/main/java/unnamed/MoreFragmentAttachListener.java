package unnamed;

import android.content.Context;

import com.belmelio.app.ui.fragment.MoreFragment;

public final class MoreFragmentAttachListener implements ContextAvailableListener {
   public final MoreFragmentHost host;

   public MoreFragmentAttachListener(MoreFragmentHost host) {
      this.host = host;
   }

   @Override
   public final void onAttach(Context context) {
      MoreFragmentHost host = this.host;
      // The flag makes attach work run once per host. Later onAttach calls do nothing.
      if (!this.host.attached) {
         host.attached = true;
         MoreFragmentController controller = (MoreFragmentController)host.getController();
         // Throws ClassCastException if the host is not a MoreFragment.
         MoreFragment fragment = (MoreFragment)host;
         controller.attachHost();
      }

   }
}
