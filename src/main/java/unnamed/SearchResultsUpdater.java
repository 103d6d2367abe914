package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmelio.app.ui.search.SearchCityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchResultsUpdater extends Lambda implements Function1 {
    public final SearchCityActivity activity;

    @Override
    public final Object invoke(Object obj) {
        SearchAreaAdapter2 userAreaAdapter = (SearchAreaAdapter2) obj;
        int i = SearchCityActivity.DEFAULT_FLAG;
        SearchCityActivity searchCityActivity = this.activity;
        try {
            searchCityActivity.getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(1));
            searchCityActivity.getViewBinding().recyclerView.setNestedScrollingEnabled(false);
            searchCityActivity.getViewBinding().recyclerView.setAdapter(userAreaAdapter);
            if (!searchCityActivity.hasPendingRefresh) {
                searchCityActivity.setAreaListVisible(true);
                searchCityActivity.setShimmerVisible(false);
            }
        } catch (Exception exc) {
            searchCityActivity.getPrefs();
            if (searchCityActivity.getPrefs().isCrashlyticsEnabled()) {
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
