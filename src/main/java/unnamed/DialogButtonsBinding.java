/*
 * Abstract data-binding holder for a card containing one button and two text views, with no
 * observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final CardView mbinding1;
    @NonNull
    public final Button mbinding2;
    @NonNull
    public final TextView mbinding3;
    @NonNull
    public final TextView mbinding4;

    /**
     * The button comes first among the arguments, but the card is stored as mbinding1 and the
     * button as mbinding2.
     */
    public DialogButtonsBinding(Object obj, View view, Button button, CardView cardView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.mbinding1 = cardView;
        this.mbinding2 = button;
        this.mbinding3 = textView;
        this.mbinding4 = textView2;
    }
}
