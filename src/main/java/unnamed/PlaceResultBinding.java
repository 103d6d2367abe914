/*
 * Holds direct references to the views of a place-result layout. These are a constraint-layout
 * root, header and footer containers, title, subtitle, address and rating texts, an action button,
 * a results list and an empty-state text. The constructor only stores the views it is given, and
 * getRoot returns the constraint layout. Whoever builds the binding must therefore pass views that
 * really belong to that layout, or field access will touch the wrong widgets.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PlaceResultBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The argument order differs from the field order, with the title before the action button.
     * Swapping two TextView arguments still compiles but binds the wrong views.
     */
    public PlaceResultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerContainer, @NonNull TextView titleText, @NonNull Button actionButton, @NonNull TextView subtitleText, @NonNull TextView addressText, @NonNull LinearLayout footerContainer, @NonNull TextView ratingText, @NonNull RecyclerView resultsList, @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootView;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.addressText = addressText;
        this.footerContainer = footerContainer;
        this.ratingText = ratingText;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
    }
}
