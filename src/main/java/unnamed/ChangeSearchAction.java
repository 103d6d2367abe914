/*
 * No-arg callback for the hotel list's change-search click. It logs the click through two
 * analytics calls, then opens the city search screen unless the view model's source equals
 * "search_screen", ignoring case. It finishes the activity in every case.
 */
package unnamed;

import android.content.Intent;

import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChangeSearchAction extends Lambda implements Function0 {
  public ChangeSearchAction(HotelListActivity activity) {

    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    AnalyticsUtils3.trackCleverTapEvent("listingpage_change_search_clicked", new HashMap<>());
    AnalyticsUtils3.trackSimpleEvent("listingpage_change_search_clicked");

    // When the source is the search screen, finishing the activity is the only step, so no second
    // search screen is started.
    if (!StringsKt.equals(
        activity.getViewModel().getSource(), "search_screen", true)) {

      Intent searchIntent = new Intent(activity, SearchCityActivity.class);
      searchIntent.putExtra(
          "from_search_box", true);
      searchIntent.putExtra("extra_from_home_search_widget", true);
      activity.startActivity(searchIntent);
    }
    activity.finish();
    return Unit.INSTANCE;
  }

  public final HotelListActivity activity;
}
