/*
 * View-binding holder for a layout rooted in a CoordinatorLayout with a collapsing toolbar. It
 * keeps final references to three RecyclerViews, three images, seven text views, a progress bar, a
 * button, a ConstraintLayout, the toolbar layout and a nested binding for an included toolbar.
 * getRoot returns the coordinator. It implements ViewBinding directly, so there are no variables,
 * dirty flags or rebind steps: the fields are fixed once the constructor finishes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * An included layout's binding, kept as the general ViewBinding type, so reaching its own
     * fields needs a cast to the concrete class.
     */
    @NonNull
    public final androidx.viewbinding.ViewBinding toolbarInclude;

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView footerImage;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * Exposed both as a public field and through getRoot; both give the same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final RecyclerView tertiaryList;

    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The argument order differs from the field order: root, button, header image, content layout,
     * avatar, footer image, progress bar, the three lists, then the toolbar layout. Texts then go
     * description, date, price, location, subtitle, footer, title, with the toolbar binding last.
     * Same-typed arguments, such as the three RecyclerViews or the seven TextViews, can be swapped
     * without a compile error.
     */
    public CollapsingListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton, @NonNull ImageView headerImage, @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage, @NonNull ImageView footerImage, @NonNull ProgressBar loadingBar, @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList, @NonNull RecyclerView tertiaryList, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView descriptionText, @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView locationText, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull TextView titleText, @NonNull androidx.viewbinding.ViewBinding toolbarInclude) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.footerImage = footerImage;
        this.loadingBar = loadingBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.collapsingToolbar = collapsingToolbar;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.locationText = locationText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.titleText = titleText;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // ViewBinding's root is the outermost view of the bound layout, here the coordinator
        // passed first to the constructor.
        return this.rootView;
    }
}
