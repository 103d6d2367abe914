/*
 * View-binding holder for a card item. It keeps references to an outer card, an inner card, a
 * button, an image, text views, two strike-through text views, a divider and two nested bindings,
 * and it exposes the outer card as the root. It does no lookup itself, so whoever constructs it
 * must pass views that were already found.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.ui.widget.StrikeThroughTextView;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView cardInner;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final TextView totalText;

    /**
     * A nested binding for an included layout; its own views are reached through it rather than
     * through this class.
     */
    @NonNull
    public final DemographicBinding includedBinding;

    /**
     * Typed only as ViewBinding, so callers must cast it to reach specific views.
     */
    @NonNull
    public final androidx.viewbinding.ViewBinding priceBinding;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final StrikeThroughTextView strikePriceText;

    @NonNull
    public final StrikeThroughTextView strikeTotalText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView discountText;

    /**
     * Parameters are positional and do not follow field declaration order. The first card becomes
     * cardRoot and the second cardInner. The plain TextViews map in turn to name, distance, type,
     * old price, discount, badge and total. Swapping two TextView arguments still compiles but
     * binds the wrong text.
     */
    public ItemCardBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull Button button, @NonNull DemographicBinding demographicBinding, @NonNull androidx.viewbinding.ViewBinding priceBinding, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull StrikeThroughTextView strikeThroughTextView, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull StrikeThroughTextView strikeThroughTextView2, @NonNull TextView textView7) {
        this.cardRoot = cardView;
        this.cardInner = cardView2;
        this.actionButton = button;
        this.includedBinding = demographicBinding;
        this.priceBinding = priceBinding;
        this.photoView = imageView;
        this.itemLayout = constraintLayout;
        this.divider = view;
        this.nameText = textView;
        this.distanceText = textView2;
        this.typeText = textView3;
        this.oldPriceText = textView4;
        this.strikePriceText = strikeThroughTextView;
        this.discountText = textView5;
        this.badgeText = textView6;
        this.strikeTotalText = strikeThroughTextView2;
        this.totalText = textView7;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the first card passed in, the outer one, not cardInner.
        return this.cardRoot;
    }
}
