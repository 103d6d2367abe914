/*
 * Shows the date-picker bottom sheet from the hotel-detail screen when invoked as a no-argument
 * Kotlin function. It builds the dialog's argument bundle from the activity's shared view model
 * (promo code, promo title and the property cut-off time) and flags the call as coming from hotel
 * detail. Any failure is swallowed and is logged only when the crash-reporting preference is on,
 * so the caller always gets Unit.
 */
package unnamed;

import android.os.Bundle;

import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatePickerLauncher extends Lambda implements Function0 {
    public final HdActivity hostActivity;

    @Override
    public final Object invoke() {
        HdActivity hostActivity = this.hostActivity;

        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Long Stay", false);
            bundle.putString("deal_promo_code", hostActivity.getHdSharedViewModel().promoCode);
            bundle.putString("deal_promo_code_title", hostActivity.getHdSharedViewModel().promoCodeTitle);
            HotelDetailModel model = hostActivity.getHdSharedViewModel().hotelDetail.getValue();
            double cutOffTime;
            if (model != null) {
                cutOffTime = model.propertyCutOffTime;
            } else {
                // When the hotel detail LiveData has no value yet, Double.MIN_VALUE, the smallest
                // positive double rather than a negative one, is sent as the cut-off time.
                cutOffTime = Double.MIN_VALUE;
            }

            bundle.putDouble("extra_property_cut_off_time", cutOffTime);
            bundle.putBoolean("extra_is_from_hotel_detail", true);
            DatePickerBottomSheetDialog date = DatePickerBottomSheetDialog.Factory.INSTANCE.newInstance(bundle);
            date.show(hostActivity.getSupportFragmentManager(), "DatePickerBottomSheetDialog");
        } catch (Exception e) {
            if (hostActivity.getPref().isCrashlyticsEnabled()) {
                String tag = AppUtil.classTag(hostActivity);
                String message = e.getMessage();
                ErrorLogger2.logError(tag, message, e);
            }
        }

        return Unit.INSTANCE;
    }

    public DatePickerLauncher(HdActivity hostActivity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.hostActivity = hostActivity;
    }
}
