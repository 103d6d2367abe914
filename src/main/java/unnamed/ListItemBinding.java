/*
 * Holds direct references to the twenty-two views of one list-item layout, so callers reach them
 * without lookups. They are two ConstraintLayouts, three LinearLayoutCompat rows, a button, four
 * image views, a progress bar, three plain views and eight text views. Every reference is final
 * and fixed at construction, and getRoot exposes the outer ConstraintLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ListItemBinding implements ViewBinding {
    /**
     * Outer container returned by getRoot; contentLayout is a separate ConstraintLayout field.
     */
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull public final android.widget.Button actionButton;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat detailsRow;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat footerRow;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat headerRow;
    @NonNull public final android.widget.ImageView iconView;
    @NonNull public final android.widget.ImageView imageView;
    @NonNull public final android.widget.ImageView arrowIcon;
    @NonNull public final android.widget.ImageView badgeIcon;
    @NonNull public final android.widget.ProgressBar loadingIndicator;
    /**
     * Typed as plain View, so only View methods apply to these three fields without a cast.
     */
    @NonNull public final android.view.View dividerTop;
    @NonNull public final android.view.View dividerMiddle;
    @NonNull public final android.view.View dividerBottom;
    /**
     * The eight TextView fields share one type, so nothing in the type system tells them apart;
     * each must receive the view its name describes.
     */
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView subtitleText;
    @NonNull public final android.widget.TextView descriptionText;
    @NonNull public final android.widget.TextView priceText;
    @NonNull public final android.widget.TextView originalPriceText;
    @NonNull public final android.widget.TextView discountText;
    @NonNull public final android.widget.TextView statusText;
    @NonNull public final android.widget.TextView footnoteText;

    public ListItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.Button actionButton, @NonNull androidx.appcompat.widget.LinearLayoutCompat detailsRow, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull androidx.appcompat.widget.LinearLayoutCompat footerRow, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerRow, @NonNull android.widget.ImageView iconView, @NonNull android.widget.ImageView imageView, @NonNull android.widget.ImageView arrowIcon, @NonNull android.widget.ImageView badgeIcon, @NonNull android.widget.ProgressBar loadingIndicator, @NonNull android.view.View dividerTop, @NonNull android.view.View dividerMiddle, @NonNull android.view.View dividerBottom, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView originalPriceText, @NonNull android.widget.TextView discountText, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView footnoteText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.detailsRow = detailsRow;
        this.contentLayout = contentLayout;
        this.footerRow = footerRow;
        this.headerRow = headerRow;
        this.iconView = iconView;
        this.imageView = imageView;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.loadingIndicator = loadingIndicator;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.statusText = statusText;
        this.footnoteText = footnoteText;
    }

    /**
     * Satisfies ViewBinding by returning rootLayout, which is the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
