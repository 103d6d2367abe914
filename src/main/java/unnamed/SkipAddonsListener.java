package unnamed;

import android.view.View;

import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;

/**
 * "Skip" on the KoolKost remaining add-ons dialog: the booking goes on with the add-ons chosen
 * before the dialog (as ConfirmBookingClickListener, without the progressive-booking flag).
 */
public final class SkipAddonsListener implements View.OnClickListener {
    public final KoolKostReviewBookingActivity activity;
    public final boolean captchaEnabled;

    public SkipAddonsListener(KoolKostReviewBookingActivity activity, boolean captchaEnabled) {
        this.activity = activity;
        this.captchaEnabled = captchaEnabled;
    }

    @Override
    public final void onClick(View view) {
        activity.refreshAddonFragments();
        activity.remainingAddonsDialog.dismiss();
        activity.applyAddOnSelection(activity.buildBookingAddOns(activity.addOns), activity.addOns, captchaEnabled, false);
    }
}
