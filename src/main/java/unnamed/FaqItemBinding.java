/*
 * Data binding for one FAQ row that holds the arrow image, the root layout and two text views. It
 * also holds the row's CommonFaqModelItem, set through setItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.help.CommonFaqModelItem;

public abstract class FaqItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView txtBookingType;
    @NonNull
    public final TextView txtDates;

    /**
     * The row's data; setItem only stores it and does not request a rebind, so text on screen
     * changes only when a binding pass reads it.
     */
    public CommonFaqModelItem faqItem;


    public FaqItemBinding(final Object dataBindingComponent, final View rootView,
                          final ImageView imgArrow, final ConstraintLayout rootLayout,
                          final TextView txtBookingType, final TextView txtDates) {
        // Passes 0 as the count of observable local fields, so this binding tracks no observable
        // fields of its own.
        super(dataBindingComponent, rootView, 0);
        this.imgArrow = imgArrow;
        this.rootLayout = rootLayout;
        this.txtBookingType = txtBookingType;
        this.txtDates = txtDates;
    }

    /** The bound FAQ entry (FaqAdapter sets it for each row). */
    public void setItem(CommonFaqModelItem item) {
        this.faqItem = item;
    }
}
