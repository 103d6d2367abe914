/*
 * Data-binding base for an add-on row. It holds the row's views as non-null final fields plus an
 * addOn variable, and leaves bind to a concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.addons.model.AddOn;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class TipAddOnItemBinding extends ViewDataBinding {


    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Group group;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final HtmlTextView htmlText;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView removeCodeButton;

    /**
     * Unlike the views, addOn is mutable and is not set by the constructor.
     */
    public AddOn addOn;

    /**
     * Callers must pass views in exactly this order. Four arguments are TextViews, so a swapped
     * order still compiles but fills the wrong fields.
     */
    public TipAddOnItemBinding(Object obj, View view, ConstraintLayout container, CardView cardView, EditText editText, Group group, LinearLayout linearLayout, ImageView iconView, TextView titleText, TextView priceText, TextView descriptionText, HtmlTextView htmlText, TextView removeCodeButton) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(obj, view, 0);
        this.container = container;
        this.cardView = cardView;
        this.editText = editText;
        this.group = group;
        this.linearLayout = linearLayout;
        this.imageView = iconView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.htmlText = htmlText;
        this.removeCodeButton = removeCodeButton;
    }

    /**
     * Declared after the constructor but still assigned there; a field's position does not affect
     * its final assignment.
     */
    @NonNull
    public final TextView titleText;


    public abstract void bind(AddOn addOn);

}
