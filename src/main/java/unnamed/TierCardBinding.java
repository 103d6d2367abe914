/*
 * Binds the views of a tier card layout: a buy button, glow, lock, tick and tier icon images, tier
 * title and description texts and a background view, under a ConstraintLayout root. bind looks
 * each child up by ID in a fixed order and builds the binding only when all eight are found. The
 * first one missing ends the search and raises a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;
import androidx.viewbinding.ViewBindings;

public final class TierCardBinding implements ViewBinding {
    @NonNull
    public final Button buyButton;
    @NonNull
    public final ImageView glowImage;
    @NonNull
    public final AppCompatImageView lockImage;
    @NonNull
    public final AppCompatImageView tickImage;
    @NonNull
    public final ImageView tierIcon;
    @NonNull
    public final TextView tierText;
    @NonNull
    public final TextView tierDescription;
    @NonNull
    public final View tierBackground;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter order matches the field declarations after the root, so callers must pass views in
     * this order.
     */
    public TierCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
            @NonNull ImageView glowImage, @NonNull AppCompatImageView lockImage,
            @NonNull AppCompatImageView tickImage, @NonNull ImageView tierIcon,
            @NonNull TextView tierText, @NonNull TextView tierDescription,
            @NonNull View tierBackground) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.glowImage = glowImage;
        this.lockImage = lockImage;
        this.tickImage = tickImage;
        this.tierIcon = tierIcon;
        this.tierText = tierText;
        this.tierDescription = tierDescription;
        this.tierBackground = tierBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TierCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the ID that was not found.
        missingId: {
            // id is assigned before each lookup so that, on a miss, it identifies exactly that
            // view.
            id = R.id.btn_text_buy;
            Button buyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.iv_glow;
            ImageView glowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (glowImage == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            // The casts assume the layout declares these views with matching types; another type
            // fails here with ClassCastException, not through the null check.
            AppCompatImageView lockImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.iv_tick;
            AppCompatImageView tickImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tickImage == null) {
                break missingId;
            }

            id = R.id.iv_tier_icon;
            ImageView tierIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tierIcon == null) {
                break missingId;
            }

            id = R.id.tv_text_tier;
            TextView tierText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tierText == null) {
                break missingId;
            }

            id = R.id.tv_tier_description;
            TextView tierDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tierDescription == null) {
                break missingId;
            }

            id = R.id.view_tier_bg;
            // Used as a plain View, so no cast is needed for the background.
            View tierBackground = ViewBindings.findChildViewById(rootView, id);
            if (tierBackground == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TierCardBinding((ConstraintLayout) rootView, buyButton, glowImage, lockImage,
                    tickImage, tierIcon, tierText, tierDescription, tierBackground);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; a
        // missing lock image, for example, reports the iv_lock entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
