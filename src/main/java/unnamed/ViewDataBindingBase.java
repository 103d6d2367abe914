package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of adapter_abandon_in_app_popup's binding (was missing; BookingCompleteBinding
 * extends it and passes the views in this constructor's order). The field names are the ones
 * InAppPopupAdapter reads (its AbandonPopupBinding); the layout has no variables.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    @NonNull public final TextView bookNowBtn;
    @NonNull public final TextView confirmBookingBtn;
    @NonNull public final ImageView ivHotel;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView tvNights;
    @NonNull public final TextView titleText;
    @NonNull public final TextView tvHotelName;
    @NonNull public final TextView tvRoomType;
    @NonNull public final TextView detailsBtn;

    protected ViewDataBindingBase(Object bindingComponent, View root, TextView bookNowBtn, TextView confirmBookingBtn,
            ImageView ivHotel, TextView tvAddress, TextView tvNights, TextView titleText, TextView tvHotelName,
            TextView tvRoomType, TextView detailsBtn) {
        super(bindingComponent, root, 0);
        this.bookNowBtn = bookNowBtn;
        this.confirmBookingBtn = confirmBookingBtn;
        this.ivHotel = ivHotel;
        this.tvAddress = tvAddress;
        this.tvNights = tvNights;
        this.titleText = titleText;
        this.tvHotelName = tvHotelName;
        this.tvRoomType = tvRoomType;
        this.detailsBtn = detailsBtn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
