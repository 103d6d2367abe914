/*
 * Holds direct, non-null references to the views of one screen layout so callers reach them
 * without lookups. The layout is a ConstraintLayout root with an app bar, toolbar, header image,
 * title, price, action and icon views, a bottom bar, and the binding of an included header. The
 * constructor sets every field once, and getRoot returns the root ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once.
     */
    @NonNull
    public final Group group;
    /**
     * An app-specific rounded-corner image view rather than a stock ImageView.
     */
    @NonNull
    public final RoundRectCornerImageView headerImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatImageView starIcon;
    /**
     * A second ConstraintLayout inside the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * A nested binding object, not a View; its views are reached through it.
     */
    @NonNull
    public final HomeOverlay headerInclude;

    /**
     * Arguments are positional and match the field order; several share a type, such as the
     * ImageView ones, so swapping two of them still compiles.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bodyLayout, @NonNull AppBarLayout appBar, @NonNull LinearLayout contentLayout, @NonNull Group group, @NonNull RoundRectCornerImageView headerImage, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull CoordinatorLayout coordinator, @NonNull ImageView shareIcon, @NonNull AppCompatImageView closeIcon, @NonNull TextView priceText, @NonNull ImageView favoriteIcon, @NonNull AppCompatTextView actionText, @NonNull AppCompatImageView starIcon, @NonNull ConstraintLayout bottomBar, @NonNull Toolbar toolbar, @NonNull HomeOverlay headerInclude) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.group = group;
        this.headerImage = headerImage;
        this.backButton = backButton;
        this.titleText = titleText;
        this.coordinator = coordinator;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.priceText = priceText;
        this.favoriteIcon = favoriteIcon;
        this.actionText = actionText;
        this.starIcon = starIcon;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.headerInclude = headerInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
