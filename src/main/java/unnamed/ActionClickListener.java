package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The action button of UiUtils.showCustomDialog: hands the dialog to the caller's listener, which
 * closes it or its screen (ActivityDialogCallback, LostItemDialogListener). The button is reported
 * as item 1, the value LostItemDialogListener closes its screen on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener actionClick;
    public final Dialog dialog;

    public ActionClickListener(DialogInterface.OnClickListener actionClick, Dialog dialog) {
        this.actionClick = actionClick;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (actionClick != null) {
            actionClick.onClick(dialog, 1);
        }
    }
}
