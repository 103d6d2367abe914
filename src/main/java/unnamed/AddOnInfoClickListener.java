/*
 * Shows an info bottom sheet for one add-on on click, filling the dialog with that add-on's name,
 * image URL and info text and attaching it to the activity's fragment manager.
 */
package unnamed;

import android.view.View;

import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog;

public final class AddOnInfoClickListener implements View.OnClickListener {

    public final KoolKostReviewBookingActivity activity;
    public final AddOn addOn;

    public AddOnInfoClickListener(KoolKostReviewBookingActivity koolKostReviewBookingActivity,
        AddOn addOn) {
        this.activity = koolKostReviewBookingActivity;
        this.addOn = addOn;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is shown only while the activity is resumed and neither finishing nor
        // destroyed, since showing a dialog fragment after the host's state is saved can throw.
        if (this.activity.resumed && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            AddOn addOn = this.addOn;
            AddonInfoBottonSheetDialog.newInstance("", addOn.getName(), addOn.getImage_url(),
                    addOn.getInfo(), "", "").show(this.activity.getSupportFragmentManager(), "");
        }
    }
}
