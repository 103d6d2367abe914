/*
 * Abstract data binding that exposes one CardView from its layout and, by passing 0 to
 * ViewDataBinding, observes no fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    public CardItemBinding(Object obj, View view, CardView cardView2) {
        super(obj, view, 0);
        this.cardView = cardView2;
    }
}
