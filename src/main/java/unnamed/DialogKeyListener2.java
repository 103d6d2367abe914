package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;

/**
 * The back key on the KoolKost remaining add-ons dialog: as its close button (ViewClickDispatcher2
 * case 7), the add-on fragments are refreshed and the dialog dismissed; other keys are swallowed.
 */
public final class DialogKeyListener2 implements DialogInterface.OnKeyListener {

    public final KoolKostReviewBookingActivity activity;

    public final Dialog dialog;

    public DialogKeyListener2(KoolKostReviewBookingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.refreshAddonFragments();
            dialog.dismiss();
        }
        return true;
    }
}
