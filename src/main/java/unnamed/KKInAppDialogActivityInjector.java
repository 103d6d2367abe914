/*
 * Runs member injection for KKInAppDialogActivity the first time its context becomes available,
 * through the host's component cast to KKInAppDialogActivity_GeneratedInjector.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.longstay.view.activity.Hilt_KKInAppDialogActivity;
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;

/** Injects KKInAppDialogActivity once, when its context becomes available (registered by its Hilt_ base). */
public final class KKInAppDialogActivityInjector implements OnContextAvailableListener {
   public final Hilt_KKInAppDialogActivity host;

   public KKInAppDialogActivityInjector(Hilt_KKInAppDialogActivity host) {
      this.host = host;
   }

   @Override
   public final void onContextAvailable(Context context) {
      // The flag is set before injecting, so a later onContextAvailable call on the same host
      // skips injection.
      if (!this.host.injected) {
         this.host.injected = true;
         ((KKInAppDialogActivity_GeneratedInjector) this.host.generatedComponent()).injectKKInAppDialogActivity((KKInAppDialogActivity) this.host);
      }
   }
}
