package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.pp.Hilt_BookingPayNowActivity;

/**
 * Injects BookingPayNowActivity once its context is available (registered by its Hilt_ base's constructor, as the
 * generated Hilt code does).
 */
public final class BookingPayNowActivityContextListener implements OnContextAvailableListener {
    private final Hilt_BookingPayNowActivity activity;

    public BookingPayNowActivityContextListener(Hilt_BookingPayNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
