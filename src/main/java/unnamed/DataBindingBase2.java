/*
 * Abstract data-binding base that keeps seven views a subclass passes in. It declares no
 * variables, so setVariable returns false for every id, and onFieldChange reports no change.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.ui.widget.StrikeThroughTextView;

/**
 * The generated base of adapter_belmelio_abandon_in_app_popup's binding (was missing;
 * BookingConfirmedItemBinding extends it and passes the views in this constructor's order). The field
 * names are the ones InAppPopupAdapter reads (its BelmelioAbandonPopupBinding); no variables.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    @NonNull public final TextView confirmBookingBtn;
    @NonNull public final ImageView ivHotel;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView tvHotelName;
    @NonNull public final TextView tvNetAmt;
    @NonNull public final TextView tvPerNight;
    /**
     * This field is typed StrikeThroughTextView, so the view the subclass passes must be of that
     * class.
     */
    @NonNull public final StrikeThroughTextView tvStrikeAmt;

    /**
     * Several parameters share the type TextView, so passing them in the wrong order still
     * compiles but points the fields at the wrong views.
     */
    protected DataBindingBase2(Object bindingComponent, View root, TextView confirmBookingBtn, ImageView ivHotel,
            TextView tvAddress, TextView tvHotelName, TextView tvNetAmt, TextView tvPerNight, StrikeThroughTextView tvStrikeAmt) {
        // 0 observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.confirmBookingBtn = confirmBookingBtn;
        this.ivHotel = ivHotel;
        this.tvAddress = tvAddress;
        this.tvHotelName = tvHotelName;
        this.tvNetAmt = tvNetAmt;
        this.tvPerNight = tvPerNight;
        this.tvStrikeAmt = tvStrikeAmt;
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
