/*
 * A BaseAdHandler bound to an activity, adding no behaviour of its own.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRequestHelper extends BaseAdHandler {
    public ActivityRequestHelper(Activity activity) {
        super(activity);
    }
}
