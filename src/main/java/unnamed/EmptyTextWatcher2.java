/*
 * TextWatcher with all three callbacks left empty; the class is not final, so a subclass can
 * override only the callbacks it uses.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

public class EmptyTextWatcher2 implements TextWatcher {
    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
    }
}
