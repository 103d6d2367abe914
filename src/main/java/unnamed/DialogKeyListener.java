/*
 * A key listener for a dialog opened from the booking summary screen, where the back key refreshes
 * the add-on fragments, restores the join widget and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belmelio.app.ui.activity.BookingSummaryActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final BookingSummaryActivity activity;

    public final Dialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = BookingSummaryActivity.CLASS_INIT;
        BookingSummaryActivity bookingSummaryActivity = this.activity;
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        if (i == 4) {
            bookingSummaryActivity.refreshAddonFragments();
            bookingSummaryActivity.restoreJoinRcWidget();
            this.dialog.dismiss();
        } else {
            bookingSummaryActivity.getClass();
        }
        // Returning true consumes every key event, including any that is not the back key.
        return true;
    }

    public DialogKeyListener(BookingSummaryActivity bookingSummaryActivity, Dialog dialog) {
        this.activity = bookingSummaryActivity;
        this.dialog = dialog;
    }
}
