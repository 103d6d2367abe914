/*
 * Abstract data binding holding two card views, a relative layout, an included toolbar binding,
 * six text views and a view-model slot. Subclasses implement setViewModel to receive the DbHelper
 * instance. The constructor registers no observed fields with the base binding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    /**
     * Binding of an included layout. It reaches the constructor already bound, and its inner views
     * are accessed through it.
     */
    @NonNull
    public final ToolbarBinding headerInclude;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final CardView secondaryCard;

    /**
     * Not final, unlike the view fields. It is expected to change through setViewModel.
     */
    public DbHelper viewModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView discountText;

    public abstract void setViewModel(DbHelper dbHelper);

    public ProductCardBinding(Object bindingComponent, View root, CardView card, ToolbarBinding headerInclude, RelativeLayout layout, CardView secondaryCard, TextView titleText, TextView descriptionText, TextView priceText, TextView oldPriceText, TextView badgeText, TextView discountText) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.headerInclude = headerInclude;
        this.layout = layout;
        this.secondaryCard = secondaryCard;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeText = badgeText;
        this.discountText = discountText;
    }
}
