package unnamed;

import com.belmelio.app.ui.activity.BookingsDetailActivity;

/**
 * Turns the booking detail's cancel view back on; ActionDispatcher posts it 500 ms after it turned
 * the view off to open the policy sheet, so a second tap can't stack another sheet.
 */
public final class BookingsDetailDelayedAction implements Runnable {
    private final BookingsDetailActivity activity;

    public BookingsDetailDelayedAction(BookingsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cancelBookingView.setEnabled(true);
    }
}
