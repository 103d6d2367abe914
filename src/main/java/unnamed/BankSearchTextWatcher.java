/*
 * Filters the bank search dialog's list as the user types: after each edit the trimmed text goes
 * to the dialog adapter's filter, while the other two watcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmelio.app.ui.dialog.DialogBankSearch;

public final class BankSearchTextWatcher implements TextWatcher {
    public final DialogBankSearch search;

    public BankSearchTextWatcher(DialogBankSearch dialogBankSearch) {
        this.search = dialogBankSearch;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BankListAdapter bankListAdapter = this.search.getAdapter();
        // Edits made while the dialog has no adapter are dropped, not queued for later.
        if (bankListAdapter != null) {
            bankListAdapter.getFilter().filter(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editable)).toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
