/*
 * Turns an inflated warning layout into an object holding typed references to its title and
 * subtitle text views. bind casts the root to ConstraintLayout, looks up four children by id in a
 * fixed order, and either builds the binding or throws an exception naming the first id it could
 * not find; getRoot hands back that root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;
import androidx.viewbinding.ViewBindings;

public final class BlockedPaymentWarningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Fields are stored as given; when the binding is built by bind, rootView and container are
     * the same ConstraintLayout.
     */
    public BlockedPaymentWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockedPaymentWarningBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so breaking out of this block leaves
        // id naming the missing child for the message below.
        missingId: {
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.img_disclaimer;
            // The image and the option view are only checked for presence; neither is kept in a
            // field.
            ImageView imgDisclaimer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDisclaimer == null) {
                break missingId;
            }

            id = R.id.rl_blocked_pay_option;
            View rlBlockedPayOption = ViewBindings.findChildViewById(rootView, id);
            if (rlBlockedPayOption == null) {
                break missingId;
            }

            id = R.id.txt_warning_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.txt_warning_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BlockedPaymentWarningBinding(container, container,
                    subtitleText, titleText);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // absent view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
