/*
 * Callback handed a NewRateBookingActivity through onRateBooking.
 */
package unnamed;

import com.belmelio.app.ui.activity.NewRateBookingActivity;

public interface RateBookingListener {

    void onRateBooking(NewRateBookingActivity newRateBookingActivity);

}
