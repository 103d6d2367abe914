/*
 * Keeps its host and, on the context callback, runs injection through the host's generated
 * component. The component is cast to the activity's generated injector interface, and the host is
 * cast to the concrete activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.longstay.view.activity.Hilt_LongStayDetailPageActivity;
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;

/** Injects LongStayDetailPageActivity once, when its context becomes available (registered by its Hilt_ base). */
public final class LongStayDetailPageActivityInjector implements OnContextAvailableListener {
   public final Hilt_LongStayDetailPageActivity host;

   public LongStayDetailPageActivityInjector(Hilt_LongStayDetailPageActivity host) {
      this.host = host;
   }

   @Override
   public final void onContextAvailable(Context context) {
      if (!this.host.injected) {
         // The flag is set before the injection call, so any later context callback finds it true
         // and does nothing.
         this.host.injected = true;
         ((LongStayDetailPageActivity_GeneratedInjector) this.host.generatedComponent()).injectLongStayDetailPageActivity((LongStayDetailPageActivity) this.host);
      }
   }
}
