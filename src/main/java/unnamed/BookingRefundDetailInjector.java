package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.BookingRefundDetailActivity;
import com.belmelio.app.ui.activity.Hilt_BookingRefundDetailActivity;

/** Injects BookingRefundDetailActivity once, when its context becomes available. */
public final class BookingRefundDetailInjector implements OnContextAvailableListener {
    public final Hilt_BookingRefundDetailActivity activity;

    public BookingRefundDetailInjector(Hilt_BookingRefundDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((BookingRefundDetailActivity_GeneratedInjector) activity.generatedComponent())
                    .injectBookingRefundDetailActivity((BookingRefundDetailActivity) activity);
        }
    }
}
