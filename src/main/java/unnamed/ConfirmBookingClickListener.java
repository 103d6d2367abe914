package unnamed;

import android.view.View;

import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;

import java.util.ArrayList;

public final class ConfirmBookingClickListener implements View.OnClickListener {
    public final boolean refundable;
    public final boolean payAtHotel;
    public final KoolKostReviewBookingActivity activity;

    public ConfirmBookingClickListener(KoolKostReviewBookingActivity activity, boolean refundable, boolean payAtHotel) {
        this.activity = activity;
        this.refundable = refundable;
        this.payAtHotel = payAtHotel;
    }

    /**
     * addOns is read before refreshAddonFragments runs. If that call reassigns activity.addOns,
     * the booking still uses the earlier list. The dialog is dismissed before applyAddOnSelection is
     * called.
     */
    @Override
    public final void onClick(View view) {
        KoolKostReviewBookingActivity activity = this.activity;
        ArrayList<AddOn> addOns = activity.addOns;
        // Boxed to Boolean to match the parameters of applyAddOnSelection.
        Boolean bool1 = refundable;
        Boolean bool2 = payAtHotel;
        activity.refreshAddonFragments();
        activity.remainingAddonsDialog.dismiss();
        activity.applyAddOnSelection(activity.buildBookingAddOns(addOns), addOns, bool1, bool2);
    }
}
