/*
 * Runs dependency injection for an activity once its context becomes available. The injected flag
 * is set before inject is called, so a later context callback on the same activity finds it true
 * and does not inject a second time.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.onboard.LanguageChooserActivity;

public final class ActivityAttachCallback implements OnContextAvailableListener {
   public final InjectableActivity activity;

   public ActivityAttachCallback(InjectableActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      InjectableActivity activity = this.activity;
      if (!activity.injected) {
         activity.injected = true;
         ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
         LanguageChooserActivity chooserActivity = (LanguageChooserActivity) activity;
         injector.inject();
      }

   }
}
