/*
 * Dialog dismiss listener that marks the booking summary activity's coachmark as dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.belmelio.app.ui.activity.BookingSummaryActivity;

public final class BookingSummaryDismissListener implements DialogInterface.OnDismissListener {
    public final BookingSummaryActivity activity;
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // This runs on every dismiss, whether the user or code closed the dialog, and a repeated
        // dismiss just sets the flag again.
        activity.coachmarkDismissed = true;
    }

    public BookingSummaryDismissListener(final BookingSummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
