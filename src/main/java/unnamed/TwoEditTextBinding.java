/*
 * Binding holding two edit texts, where the first is also the root view returned by getRoot; it
 * stores only views passed in and does no inflation.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class TwoEditTextBinding implements androidx.viewbinding.ViewBinding
{
    @NonNull
    public final EditText rootEditText;

    @NonNull
    public final EditText secondEditText;

    public TwoEditTextBinding(@NonNull EditText rootEditText,
        @NonNull EditText secondEditText) {
        this.rootEditText = rootEditText;
        this.secondEditText = secondEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootEditText;
    }
}
