/*
 * Performs Hilt member injection on the refund detail activity when its context-available callback
 * fires, using the component the activity itself returns.
 */
package unnamed;

import android.content.Context;

import com.belmelio.app.ui.activity.BookingRefundDetailActivity;
import com.belmelio.app.ui.activity.Hilt_BookingRefundDetailActivity;

/**
 * Injects the activity once, when its context becomes available.
 */
public final class BookingRefundContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

  public final Hilt_BookingRefundDetailActivity activity;

  public BookingRefundContextListener(Hilt_BookingRefundDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_BookingRefundDetailActivity activity = this.activity;
    // The flag is set before injecting, so later callbacks skip injection even if this first
    // attempt throws; both casts assume the activity really is the refund detail subclass.
    if (!activity.injected) {
      activity.injected = true;
      BookingRefundDetailActivity_GeneratedInjector injector =
          (BookingRefundDetailActivity_GeneratedInjector) activity.generatedComponent();
      BookingRefundDetailActivity refundActivity = (BookingRefundDetailActivity) activity;
      injector.injectBookingRefundDetailActivity(refundActivity);
    }
  }
}
