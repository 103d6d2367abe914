package unnamed;

import com.belmelio.app.ui.activity.BookingVoucherActivity;

/** The activity component's entry that injects the booking voucher (BookingVoucherBaseActivity.inject). */
public interface BookingVoucherInjector {
    void injectBookingVoucherActivity(BookingVoucherActivity activity);
}
