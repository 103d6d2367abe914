/*
 * Handles the extend-stay tap in the in-app property popup. It wraps the captured booking in a
 * BookingModel and, when a fragment manager can be found, shows a date picker sheet whose
 * arguments mark it as a long-stay extension of that booking. It then records a popup click tagged
 * "extendstay" with the captured date source.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;
import com.belmelio.app.model.BookingModel;
import com.belmelio.app.model.CheckInModel;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtendStayAction extends Lambda implements Function0 {
    public final InAppPopupAdapter.BookingViewHolder viewHolder;
    public final CheckInModel.Booking booking;
    public final InAppPopupAdapter presenter;
    public final String dateSource;

    @Override
    public final Object invoke() {
        BookingModel bookingModel = new BookingModel(booking);
        Activity activity = presenter.getContext();
        // A fragment manager is only found when the presenter's context is a
        // KKInAppDialogActivity. For any other activity, or a null one, it stays null and no sheet
        // is shown.
        FragmentManager fragmentManager = null;
        if (activity instanceof KKInAppDialogActivity) {
            fragmentManager = ((KKInAppDialogActivity) activity).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            Bundle arg = new Bundle();
            arg.putBoolean("Long Stay", true);
            arg.putBoolean("Extend Booking", true);
            // The current check-out date is stored under the check-in key, while the booking's own
            // check-in date goes under a separate key.
            arg.putString("extra_checkin_date", bookingModel.checkOutDate);
            arg.putString("extra_booking_checkin_date", bookingModel.checkInDate);
            arg.putInt("site_id", bookingModel.property.mSiteId);
            arg.putString("key-source", "extendingstay_propertypopup");
            arg.putSerializable("booking model", bookingModel);
            DatePickerBottomSheetDialog.Factory.INSTANCE.newInstance(arg).show(fragmentManager, "DatePickerBottomSheetDialog");
        }

        // Tracking runs whether or not the sheet was shown.
        InAppPopupAdapter.Companion.trackPropertyPopupClick(presenter, booking, dateSource, "extendstay");
        return Unit.INSTANCE;
    }

    public ExtendStayAction(InAppPopupAdapter.BookingViewHolder viewHolder, InAppPopupAdapter presenter, CheckInModel.Booking booking, String dateSource) {
        super(0);
        this.viewHolder = viewHolder;
        this.booking = booking;
        this.presenter = presenter;
        this.dateSource = dateSource;
    }
}
