/*
 * A text watcher for the recipient details dialog that re-runs the dialog's field validation after
 * every edit; the callbacks before and during a change do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog;

public final class RecipientTextWatcher implements TextWatcher {
    public final ChangeRecepientDetailsBottomSheetDialog dialog;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChangeRecepientDetailsBottomSheetDialog.RecipientChangeListener recipientChangeListener = ChangeRecepientDetailsBottomSheetDialog.recipientChangeListener;
        // Because this runs after the change, validateFields sees the new content, so each
        // keystroke updates the validation result.
        this.dialog.validateFields();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public RecipientTextWatcher(ChangeRecepientDetailsBottomSheetDialog changeRecepientDetailsBottomSheetDialog) {
        this.dialog = changeRecepientDetailsBottomSheetDialog;
    }
}
