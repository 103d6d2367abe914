/*
 * Keeps the amenities block's views as typed fields: three cells, each a container with an icon
 * and a title, plus the block's own layout. It does no lookups and only stores what its
 * constructor receives, so the caller must pass each view in its right slot. getRoot returns the
 * root layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the amenities block (ll_amenities) of adapter_long_stay_residencies_row.xml:
 * three amenity cells, each an icon and a title. PropertyItemBinding builds it from the row.
 */
public final class PropertyAmenitiesBinding implements ViewBinding {
    /**
     * Returned by getRoot; llAmenities is a separate parameter, so the caller decides whether the
     * two are the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Cell containers 1 to 3; icon N and title N below belong to cell N.
     */
    @NonNull
    public final LinearLayout amenity1;
    @NonNull
    public final LinearLayout amenity2;
    @NonNull
    public final LinearLayout amenity3;
    @NonNull
    public final ImageView amenityIcon1;
    @NonNull
    public final ImageView amenityIcon2;
    @NonNull
    public final ImageView amenityIcon3;
    @NonNull
    public final TextView amenityTitle1;
    @NonNull
    public final TextView amenityTitle2;
    @NonNull
    public final TextView amenityTitle3;
    /**
     * The amenities block layout.
     */
    @NonNull
    public final ConstraintLayout llAmenities;

    /**
     * The NonNull annotations only drive compile-time warnings; nothing is checked here at run
     * time.
     */
    public PropertyAmenitiesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout amenity1,
            @NonNull LinearLayout amenity2, @NonNull LinearLayout amenity3, @NonNull ImageView amenityIcon1,
            @NonNull ImageView amenityIcon2, @NonNull ImageView amenityIcon3, @NonNull TextView amenityTitle1,
            @NonNull TextView amenityTitle2, @NonNull TextView amenityTitle3, @NonNull ConstraintLayout llAmenities) {
        this.rootView = rootView;
        this.amenity1 = amenity1;
        this.amenity2 = amenity2;
        this.amenity3 = amenity3;
        this.amenityIcon1 = amenityIcon1;
        this.amenityIcon2 = amenityIcon2;
        this.amenityIcon3 = amenityIcon3;
        this.amenityTitle1 = amenityTitle1;
        this.amenityTitle2 = amenityTitle2;
        this.amenityTitle3 = amenityTitle3;
        this.llAmenities = llAmenities;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
