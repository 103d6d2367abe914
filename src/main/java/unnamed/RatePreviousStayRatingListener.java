/*
 * Handles star-rating changes in the rate-previous-stay dialog. A fractional rating is first
 * rounded and written back to the bar. A whole rating opens the rating screen chosen by the
 * booking's uiFlow, passing the booking id, hotel name, checkout date, rating and source as
 * extras. It then logs an analytics event and closes the dialog if it is still attached.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;

import com.belmelio.app.ui.activity.NewRateBookingActivity;
import com.belmelio.app.ui.activity.RateBookingActivity;
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialog;

public final class RatePreviousStayRatingListener implements RatingBar.OnRatingBarChangeListener {
  public final RatePreviousStayDialog dialog;

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
    // Math.round rounds halves upward. For example, 3.5 becomes 4, which is written back; when the
    // listener is called again with 4.0 it continues past this check.
    int round = Math.round(f);
    float wholeRating = (float) round;
    RatePreviousStayDialog ratePreviousStayDialog = this.dialog;
    // Fractional ratings are snapped to whole stars first; the snapped value triggers this listener again.
    if (f != wholeRating) {
      ratePreviousStayDialog.ratingBar.setRating(wholeRating);
      return;
    }
    Logger3.log("chk", "" + f);
    Bundle bundle = new Bundle();
    // Concatenating with "" turns mBookingIdMaster into its string form for the extra.
    bundle.putString("booking-id", "" + ratePreviousStayDialog.booking.mBookingIdMaster);
    bundle.putString("hotel_name", ratePreviousStayDialog.booking.mHotelName);
    bundle.putInt("selected_rating", round);
    bundle.putString("source", "Home-Rate Previous");
    bundle.putString("checkout_date", ratePreviousStayDialog.booking.mCheckOutDate);
    Intent intent;
    // A uiFlow of 0 picks RateBookingActivity. Any other value picks NewRateBookingActivity and
    // also passes the uiFlow value as "extra_ui_flow".
    if (ratePreviousStayDialog.booking.uiFlow == 0) {
      intent = new Intent(ratePreviousStayDialog.getActivity(), RateBookingActivity.class);
    } else {
      intent = new Intent(ratePreviousStayDialog.getActivity(), NewRateBookingActivity.class);
      bundle.putInt("extra_ui_flow", ratePreviousStayDialog.booking.uiFlow);
    }
    intent.putExtras(bundle);
    if (ratePreviousStayDialog.getActivity() != null) {
      ratePreviousStayDialog.getActivity().startActivity(intent);
    }
    // The analytics event is sent even when there was no activity to start the intent from.
    AnalyticsUtils3.trackRatingStay(ratePreviousStayDialog.booking.uiFlow, "Home-Rate Previous");
    // dismiss is called only while the dialog is added and not detached or removing, and its
    // activity exists and is not finishing or destroyed.
    if (ratePreviousStayDialog.getActivity() != null && !ratePreviousStayDialog.isDetached() && !ratePreviousStayDialog.isRemoving() && ratePreviousStayDialog.isAdded() && !ratePreviousStayDialog.getActivity().isFinishing() && !ratePreviousStayDialog.getActivity().isDestroyed()) {
      ratePreviousStayDialog.dismiss();
    }
  }

  public RatePreviousStayRatingListener(RatePreviousStayDialog ratePreviousStayDialog) {
    this.dialog = ratePreviousStayDialog;
  }
}
