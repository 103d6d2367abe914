package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of UiUtils.showOkDialog (kind 1): the message is read, the dialog closes.
 */
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
