/*
 * Callback that receives a SearchAreaAdapter2 and installs it in the activity's area list
 * RecyclerView, with a LinearLayoutManager and nested scrolling turned off. Unless the activity
 * has a pending refresh, it then shows the area list and hides the shimmer. Any exception in these
 * steps is caught. It is logged with the activity's class tag only when the preferences enable
 * Crashlytics. The callback always returns Unit.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmelio.app.ui.search.SearchCityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsUpdater extends Lambda implements Function1 {
    public final SearchCityActivity activity;

    @Override
    public final Object invoke(Object obj) {
        SearchAreaAdapter2 userAreaAdapter = (SearchAreaAdapter2) obj;
        int i = SearchCityActivity.DEFAULT_FLAG;
        SearchCityActivity searchCityActivity = this.activity;
        try {
            searchCityActivity.getViewBinding().areaListRv.setLayoutManager(new LinearLayoutManager(searchCityActivity));
            searchCityActivity.getViewBinding().areaListRv.setNestedScrollingEnabled(false);
            searchCityActivity.getViewBinding().areaListRv.setAdapter(userAreaAdapter);
            // While a refresh is pending, neither the list nor the shimmer visibility is changed
            // here.
            if (!searchCityActivity.hasPendingRefresh) {
                searchCityActivity.setAreaListVisible(true);
                searchCityActivity.setShimmerVisible(false);
            }
        } catch (Exception exc) {
            searchCityActivity.getPref();
            if (searchCityActivity.getPref().isCrashlyticsEnabled()) {
                new Logger3();
                String classTag = AppUtil.classTag(searchCityActivity);
                TextHelpers.appendMessageAndLog(exc, new StringBuilder("exception - "), classTag, exc);
            }
        }
        return Unit.INSTANCE;
    }

    public SearchResultsUpdater(SearchCityActivity searchCityActivity) {
        super(1);
        this.activity = searchCityActivity;
    }
}
