/*
 * Binds a discount banner layout to typed fields. bind checks, in a fixed order, that the icon,
 * three text views and timer exist under the root. It uses the root itself as both the root and
 * the container, then builds the binding. The first missing view stops the search and raises an
 * exception naming it. getRoot returns that root for the view-binding contract.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class DiscountBannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView txtDisc;
    @NonNull
    public final TextView txtDiscCode;
    @NonNull
    public final TextView txtDiscDescp;

    public DiscountBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView txtDisc, @NonNull TextView txtDiscCode, @NonNull TextView txtDiscDescp) {
        this.rootLayout = rootView;
        this.container = container;
        this.txtDisc = txtDisc;
        this.txtDiscCode = txtDiscCode;
        this.txtDiscDescp = txtDiscDescp;
    }

    @NonNull
    public static DiscountBannerBinding bind(@NonNull View rootView) {
                // id always holds the last id looked up, so after a failed check it names the
                // missing view; if txt_disc_code is absent, the message names txt_disc_code.
                int id = R.id.newDiscIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.newDiscIcon);
                if (icon != null) {
                    // The root is cast only after the icon is found, so bind needs a
                    // ConstraintLayout root and any other root type throws ClassCastException
                    // here.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    id = R.id.txt_disc;
                    TextView txt_disc = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_disc);
                    if (txt_disc != null) {
                        id = R.id.txt_disc_code;
                        TextView txt_disc_code = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_disc_code);
                        if (txt_disc_code != null) {
                            id = R.id.txt_disc_descp;
                            TextView txt_disc_descp = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_disc_descp);
                            if (txt_disc_descp != null) {
                                id = R.id.txt_disc_timer;
                                TextView txt_disc_timer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_disc_timer);
                                // The icon and the timer must be present, yet only the three text
                                // views are kept in fields.
                                if(txt_disc_timer != null) {
                                    return new DiscountBannerBinding(container, container, txt_disc, txt_disc_code, txt_disc_descp);
                                }
                            }
                        }
                    }
                }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
