/*
 * Keeps direct references to the views of a list item layout, including a nested NearByLocBinding
 * for one section, so callers reach them without lookups. getRoot returns the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class ListItemBinding4 implements ViewBinding {
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final NearByLocBinding contentBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final RoundRectCornerImageView photoImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The first two TextViews are the title and
     * subtitle, the fourth parameter is the divider and the fifth is the price. Nothing here
     * checks for null; the NonNull annotations only state what callers must pass.
     */
    public ListItemBinding4(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull TextView textView3, @NonNull RoundRectCornerImageView roundRectCornerImageView, @NonNull ChipGroup chipGroup, @NonNull NearByLocBinding nearByLocBinding) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view;
        this.priceText = textView3;
        this.photoImage = roundRectCornerImageView;
        this.chipGroup = chipGroup;
        this.contentBinding = nearByLocBinding;
    }

    @Override // unnamed.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
