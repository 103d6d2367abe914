/*
 * Click handler that closes a dialog and clears every add-on on the review activity whose
 * is_pah_available() is false and whose food quantity is positive. It then refreshes the price and
 * the add-on fragments and builds the booking add-on list from the updated add-ons. Next it either
 * reopens the remaining-add-ons dialog or applies that list. The flags and the selected list are
 * captured at construction and passed through unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.addons.model.BookingAddOn;
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;

import java.util.ArrayList;

public final class AddOnsDismissListener implements View.OnClickListener {
    public final KoolKostReviewBookingActivity activity;
    public final Dialog dialog;
    public final ArrayList selectedAddOns;
    public final boolean selectedFlag;
    public final boolean confirmFlag;

    public AddOnsDismissListener(KoolKostReviewBookingActivity koolKostReviewBookingActivity, Dialog dialog, ArrayList selectedAddOns, boolean selectedFlag, boolean confirmFlag) {
        this.activity = koolKostReviewBookingActivity;
        this.dialog = dialog;
        this.selectedAddOns = selectedAddOns;
        this.selectedFlag = selectedFlag;
        this.confirmFlag = confirmFlag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KoolKostReviewBookingActivity koolKostReviewBookingActivity = this.activity;
        this.dialog.dismiss();
        koolKostReviewBookingActivity.showWaitDialog(true);
        // Each matching add-on is unselected, its quantity is set to 0 and it is marked rejected.
        // Its price comes off both AddOnAnalytics.taxAmount and tipAmount, so a price of 200
        // lowers each by 200.
        for (AddOn addOn : koolKostReviewBookingActivity.addOns) {
            if (!addOn.is_pah_available() && addOn.getFoodQuantity() > 0) {
                addOn.setSelectedFromRemainingAddons(false);
                AddOnAnalytics.taxAmount -= addOn.getPrice();
                AddOnAnalytics.tipAmount -= addOn.getPrice();
                addOn.setPre_selected(false);
                addOn.set_checkbox_converted(false);
                addOn.setFoodQuantity(0);
                addOn.setChecked(false);
                // The checkbox-uncheck marker is set only for add-ons whose
                // is_user_selected_count() is false.
                if (!addOn.is_user_selected_count()) {
                    addOn.setCBUncheck(true);
                }
                addOn.set_rejected_from_pah(true);
            }
        }
        koolKostReviewBookingActivity.updatePriceDisplay();
        koolKostReviewBookingActivity.refreshAddonFragments();
        // Built only after the reset loop, so cleared add-ons go out with their zero quantities.
        ArrayList<BookingAddOn> buildBookingAddOns = koolKostReviewBookingActivity.buildBookingAddOns(koolKostReviewBookingActivity.addOns);
        koolKostReviewBookingActivity.dismissProgressDialog();
        // Reopens the dialog only when the captured selection and the activity's add-ons are both
        // non-empty and lastAvailability equals "true" in any letter case. In every other case the
        // built list is applied with true and the captured confirmFlag.
        if (!this.selectedAddOns.isEmpty() && !koolKostReviewBookingActivity.addOns.isEmpty() && koolKostReviewBookingActivity.lastAvailability.equalsIgnoreCase("true")) {
            koolKostReviewBookingActivity.showRemainingAddonsDialog(this.selectedAddOns, this.selectedFlag, this.confirmFlag);
        } else {
            koolKostReviewBookingActivity.applyAddOnSelection(buildBookingAddOns, koolKostReviewBookingActivity.addOns, true, this.confirmFlag);
        }
    }
}
