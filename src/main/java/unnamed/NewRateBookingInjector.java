/*
 * Passes the androidx context-available callback to the Hilt base activity it holds. The Context
 * argument is ignored, and only the activity's inject() runs.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.Hilt_NewRateBookingActivity;

/** Injects NewRateBookingActivity once its context is available (through its inject()). */
public final class NewRateBookingInjector implements OnContextAvailableListener {
    /**
     * Kept for the listener's whole life, so the listener keeps the activity reachable.
     */
    public final Hilt_NewRateBookingActivity activity;

    public NewRateBookingInjector(Hilt_NewRateBookingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
