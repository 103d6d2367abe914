/*
 * Text watcher that enables an AlertDialog's positive button only while the watched text is
 * non-empty, checking again on every change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

public final class EmptyInputButtonWatcher implements TextWatcher {
    public final AlertDialog dialog;

    public EmptyInputButtonWatcher(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text counts as empty.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(charSequence));
    }
}
