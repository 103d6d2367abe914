package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of UiUtils.showAlertDialog: closes the dialog without telling the confirm
 * callback.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
