/*
 * Hooks field injection into the activity's context-available callback: once the host's context
 * exists, the host's generated component injects the host as a LongStayListActivity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.longstay.view.activity.Hilt_LongStayListActivity;
import com.belmelio.app.longstay.view.activity.LongStayListActivity;

/** Injects LongStayListActivity once, when its context becomes available (registered by its Hilt_ base). */
public final class LongStayListActivityInjector implements OnContextAvailableListener {
   public final Hilt_LongStayListActivity host;

   public LongStayListActivityInjector(Hilt_LongStayListActivity host) {
      this.host = host;
   }

   @Override
   public final void onContextAvailable(Context context) {
      // The host's injected flag turns any later call into a no-op, so injection runs at most once
      // per host.
      if (!this.host.injected) {
         this.host.injected = true;
         ((LongStayListActivity_GeneratedInjector) this.host.generatedComponent()).injectLongStayListActivity((LongStayListActivity) this.host);
      }
   }
}
