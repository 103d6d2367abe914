/*
 * When the query is non-empty, it builds a parameter map from the shared view model's flags and
 * switches the activity's loading state on. It then asks the view model to launch the
 * SearchHistory intent with that map and the query.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdViewModel;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchHistoryTracker extends Lambda implements Function0 {
    public final String searchQuery;
    public final HdActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String query = this.searchQuery;
        // An empty query skips all work and only returns Unit. A null query would throw here.
        if (query.length() > 0) {
            // isNewGallery is always true. The other two values come from the shared view model.
            HashMap hashMap = new HashMap();
            int defaultFlag = HdActivity.DEFAULT_FLAG;
            HdActivity hdActivity = this.activity;
            hashMap.put("add_search_history", hdActivity.getHdSharedViewModel().isFromSearch);
            hashMap.put("isNewGallery", Boolean.TRUE);
            hashMap.put("ab_review", hdActivity.getHdSharedViewModel().ratingAbTestKey);
            hdActivity.doOnUI(new HdLoadingStateAction(hdActivity, true));
            HdViewModel.launchHdIntent(hdActivity.getHdViewModel(), AnalyticsEvents.SearchHistory, hashMap, query);
        }
        return Unit.INSTANCE;
    }

    public SearchHistoryTracker(HdActivity hdActivity, String str) {
        super(0);
        this.searchQuery = str;
        this.activity = hdActivity;
    }
}
