/*
 * One-argument Kotlin lambda that installs a SearchCategoryAdapter on the activity's areaListRv
 * list. It sets a vertical LinearLayoutManager, turns off nested scrolling and returns Unit.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmelio.app.ui.search.SearchBaseActivity;
import com.belmelio.app.ui.search.SearchCategoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InitResultsAdapter extends Lambda implements Function1 {
    public final SearchCategoryActivity INSTANCE;

    public InitResultsAdapter(SearchCategoryActivity searchCategoryActivity) {
        super(1);
        this.INSTANCE = searchCategoryActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type throws ClassCastException here.
        SearchCategoryAdapter realAdapter = (SearchCategoryAdapter) o;
        int stateCode = SearchCategoryActivity.NO_RESULT_CODE;
        SearchBaseActivity activity = this.INSTANCE;
        ActivitySearchCityBinding binding = activity.getViewBinding();
        // The layout manager is attached before the adapter, so the list can lay out items as soon
        // as it has data.
        binding.areaListRv.setLayoutManager(new LinearLayoutManager(activity));
        activity.getViewBinding().areaListRv.setNestedScrollingEnabled(false);
        activity.getViewBinding().areaListRv.setAdapter(realAdapter);
        return Unit.INSTANCE;
    }
}
