/*
 * Passes the activity to the base handler, then obtains the preferences instance for that
 * activity.
 */
package unnamed;

import android.app.Activity;

public final class ActivityInitializer extends BaseAdHandler {
   public ActivityInitializer(Activity activity) {
      super(activity);
      AppPreferences.getInstance(activity);
   }
}
