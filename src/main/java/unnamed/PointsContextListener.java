package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.loyalty.Hilt_LoyaltyPointsActivity;

/** Injects the activity as soon as its context becomes available (its Hilt_ base adds it). */
public final class PointsContextListener implements OnContextAvailableListener {
    public final Hilt_LoyaltyPointsActivity activity;

    public PointsContextListener(Hilt_LoyaltyPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
