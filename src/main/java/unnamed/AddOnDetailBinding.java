/*
 * Abstract data-binding holder for an add-on detail screen. It keeps a public final reference to
 * each view in the layout and one mutable AddOn field, and the concrete subclass implements
 * setAddon to push a model into those views. The constructor only wires references, so a subclass
 * must call it with views in its fixed positional order before any binding runs.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.util.RoundRectCornerImageView;

public abstract class AddOnDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout addonLayoutImage;
    @NonNull
    public final LinearLayout addonLayoutText;
    @NonNull
    public final ConstraintLayout bookingLayout;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View header;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;
    /**
     * The only field that is neither final nor annotated non-null, so it can be null until a model
     * is bound, unlike the view references around it.
     */
    public AddOn mAddon;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final RoundRectCornerImageView replyImage;
    @NonNull
    public final TextView restrictionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView tenorText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView transactionText;

    /**
     * Views are assigned by position, not by type, and the order differs from the field
     * declarations: the first TextView becomes discountText, the first Button becomes submit, the
     * second becomes actionButton, and textView15 becomes labelText. Because fifteen TextViews
     * share one type, swapping two arguments still compiles but wires the wrong text.
     */
    public AddOnDetailBinding(Object obj, View view, TextView textView, Button button, Button button2, RoundRectCornerImageView roundRectCornerImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15) {
        // The 0 is ViewDataBinding's count of observed local fields, so no observable in this
        // class ever triggers a rebind.
        super(obj, view, 0);
        this.discountText = textView;
        this.submit = button;
        this.actionButton = button2;
        this.replyImage = roundRectCornerImageView;
        this.addonLayoutText = linearLayout;
        this.addonLayoutImage = constraintLayout;
        this.bookingLayout = constraintLayout2;
        this.durationText = textView2;
        this.noteText = textView3;
        this.oldPriceText = textView4;
        this.priceText = textView5;
        this.restrictionText = textView6;
        this.tenorText = textView7;
        this.transactionText = textView8;
        this.header = view2;
        this.nameText = textView9;
        this.descriptionText = textView10;
        this.categoryText = textView11;
        this.quantityText = textView12;
        this.statusText = textView13;
        this.titleText = textView14;
        this.labelText = textView15;
    }

    public abstract void setAddon(AddOn addOn);
}
