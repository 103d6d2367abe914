/*
 * Runs as a no-argument callback that opens the reviews screen from the hotel detail activity. It
 * copies the hotel name, rating, rating text, review breakdown, review count, slug and rating
 * colour into the intent, starts the screen and records the tap. Any exception is caught and
 * logged only when crash reporting is enabled, so the callback always returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.ui.activity.ReviewsActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReviewsNavigation extends Lambda implements Function0 {
    public final HdActivity activity;

 public ReviewsNavigation(HdActivity hdActivity, java.util.ArrayList<com.belmelio.app.model.HotelDetailModel.ReviewsAndRatingsBreakupModel> obj) {
        super(0);
        this.activity =hdActivity;
        this.reviewsBreakup = obj;
    }

  @Override
  public final Object invoke() {
    try {
      Intent intent = new Intent(this.activity, ReviewsActivity.class);
      String str2 = "";
      int i = HdActivity.DEFAULT_FLAG;
      String hotel_name = activity.getHdSharedViewModel().bookingReference.getValue();
      // Null values from the view model become empty strings, so the receiving screen gets a
      // non-null extra.
      intent.putExtra("hotel_name", hotel_name == null ? str2 : hotel_name);
      String hotel_rating = activity.getHdSharedViewModel().rating.getValue();
      intent.putExtra("hotel_rating", hotel_rating == null ? str2 : hotel_rating);
      intent.putExtra("hotel_rating_text", activity.getHdSharedViewModel().ratingText);
      intent.putExtra("reviews_and_ratings_breakup", reviewsBreakup);
      intent.putExtra("guest_reviews_count", activity.getHdSharedViewModel().guestReviewsCount);
      HdActivity hdActivity = activity;
      intent.putExtra("extra_hotel_slug", hdActivity.getHdSharedViewModel().hotelSlug);
      HotelDetailModel hotelDetailModel = hdActivity.hotelDetail;
      // str2 is still empty here. It takes the colour code only when hotel detail is loaded, and
      // the next check turns a null code back into an empty string.
      if (hotelDetailModel != null) {
        str2 = hotelDetailModel.ratingLifeTimeColorCode;
      }
      if (str2 == null) {
        str2 = "";
      }
      intent.putExtra("hotel_rating_color", str2);
      activity.startActivity(intent);
      // Tracking runs only after startActivity returns, so if starting throws, the tap is not
      // recorded.
      activity.trackSeeAllReviews(0, "");
    } catch (Exception exception) {
      if (activity.getPref().isCrashlyticsEnabled()) {

        String tag = AppUtil.classTag(activity);
        String localizedMessage = exception.getMessage();
        ErrorLogger2.logError(tag, localizedMessage, exception);

      }
    }
    return Unit.INSTANCE;
  }

  public final java.util.ArrayList<com.belmelio.app.model.HotelDetailModel.ReviewsAndRatingsBreakupModel> reviewsBreakup;
}
