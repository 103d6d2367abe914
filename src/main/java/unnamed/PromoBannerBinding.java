/*
 * A view binding for a banner layout that holds its ConstraintLayout root, a logo image, an HTML
 * text view for the description and a close image. All four views are supplied non-null through
 * the constructor, and getRoot exposes the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.ui.widget.HtmlTextView;

public final class PromoBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final HtmlTextView descriptionView;

    @NonNull
    public final ImageView closeView;

    public PromoBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoView,
            @NonNull HtmlTextView descriptionView,
            @NonNull ImageView closeView) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.descriptionView = descriptionView;
        this.closeView = closeView;
    }

    /**
     * Returns the ConstraintLayout passed in, which satisfies the ViewBinding contract.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
