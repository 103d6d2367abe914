package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.longstay.model.InAppPopupDataModel;

/**
 * The generated base of adapter_in_app_popup's data binding (was missing; InAppPopupBinding extends
 * it and passes the views in this constructor's order). The seven bound TextViews keep the names the
 * subclass writes; the others carry the names InAppPopupAdapter reads (ivHotel, llFacilities, more,
 * tvPrice, tvDetails).
 */
public abstract class InAppPopupBindingBase extends ViewDataBinding {
    @NonNull public final TextView cardTitleText;
    @NonNull public final ImageView ivHotel;
    @NonNull public final LinearLayout llFacilities;
    @NonNull public final TextView more;
    @NonNull public final ConstraintLayout tvDetails;
    @NonNull public final TextView amenitiesText;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView priceText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView locationText;
    @NonNull public final TextView nameText;
    @Nullable public InAppPopupDataModel popupData;

    protected InAppPopupBindingBase(Object bindingComponent, View root, TextView cardTitleText, ImageView ivHotel,
            LinearLayout llFacilities, TextView more, ConstraintLayout tvDetails, TextView amenitiesText, TextView tvPrice,
            TextView priceText, TextView dateText, TextView titleText, TextView locationText, TextView nameText) {
        super(bindingComponent, root, 0);
        this.cardTitleText = cardTitleText;
        this.ivHotel = ivHotel;
        this.llFacilities = llFacilities;
        this.more = more;
        this.tvDetails = tvDetails;
        this.amenitiesText = amenitiesText;
        this.tvPrice = tvPrice;
        this.priceText = priceText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.nameText = nameText;
    }

    public abstract void setPopupData(@Nullable InAppPopupDataModel popupData);
}
