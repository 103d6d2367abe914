/*
 * Handles the listing page's change-search action. It records the event through both analytics
 * calls and opens the city search screen unless the listing's source is the search screen. In both
 * cases it then finishes the listing activity.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Intent;

import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListingChangeSearchAction extends Lambda implements Function0 {
    public final NewHotelListActivity activity;

    public ListingChangeSearchAction(NewHotelListActivity hotelListActivity) {
        super(0);
        this.activity = hotelListActivity;
    }

    @Override
    public final Object invoke() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        AnalyticsUtils3.trackCleverTapEvent("listingpage_change_search_clicked", eventProperties);
        AnalyticsUtils3.trackSimpleEvent("listingpage_change_search_clicked");
        // The comparison ignores case, so a source of "Search_Screen" also skips launching a new
        // search screen.
        if (!StringsKt.equals(this.activity.getHotelListViewModel().getSource(), "search_screen", true)) {
            Intent intent = new Intent(this.activity, SearchCityActivity.class);
            intent.putExtra("from_search_box", true);
            intent.putExtra("extra_from_home_search_widget", true);
            this.activity.startActivity(intent);
        }
        // finish runs after startActivity, so the new screen is started before the listing closes.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
