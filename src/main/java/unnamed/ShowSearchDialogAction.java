/*
 * A no-argument Kotlin lambda that logs an analytics event and then opens the search query bottom
 * sheet over the hotel list. The sheet is shown only while the activity is neither destroyed nor
 * finishing. The activity also registers for the sheet's result under the key
 * "request_key_search".
 */
package unnamed;

import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSearchDialogAction extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        AnalyticsUtils3.trackSimpleEvent("listing_noResult_update_search_clicked");
                final HotelListActivity hotelListActivity = activity;
        int DEFAULT_INDEX = HotelListActivity.DEFAULT_INDEX;
                // Skips the fragment transaction when the activity is going away, though the event
                // is still logged.
                if (!hotelListActivity.isDestroyed() && !hotelListActivity.isFinishing()) {
                    final SearchQueryBottomSheetDialog sheetDialog = new SearchQueryBottomSheetDialog();
                    sheetDialog.setArguments(null);
                    sheetDialog.show(hotelListActivity.getSupportFragmentManager(), "SearchQueryBottomSheetDialog");
                    // The listener is tied to the activity's lifecycle. It replaces any listener
                    // registered earlier for the same request key.
                    hotelListActivity.getSupportFragmentManager().setFragmentResultListener("request_key_search", hotelListActivity, new SearchSheetResultListener(hotelListActivity));
                }
        return Unit.INSTANCE;
    }

    public ShowSearchDialogAction(HotelListActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final  HotelListActivity activity;
}
