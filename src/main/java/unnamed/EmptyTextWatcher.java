/*
 * TextWatcher whose three callbacks do nothing; the before-change and on-change callbacks are
 * final, so subclasses can override only afterTextChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class EmptyTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        // Do nothing
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Do nothing
    }
}
