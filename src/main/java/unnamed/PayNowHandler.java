package unnamed;

import com.belmelio.app.ui.pp.BookingPayNowActivity;

/**
 * Callback that performs the pay-now action for a BookingPayNowActivity.
 */
public interface PayNowHandler {
   void handlePayNow(BookingPayNowActivity activity);
}
