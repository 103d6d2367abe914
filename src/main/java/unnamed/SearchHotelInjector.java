/*
 * Context-available listener that injects the search activity at most once per instance, using the
 * activity's injected flag as the guard.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.search.SearchHotelActivity;

public final class SearchHotelInjector implements OnContextAvailableListener {
    public final InjectableSearchActivity activity;

    public SearchHotelInjector(InjectableSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableSearchActivity activity = this.activity;
        // The flag is set before inject runs, so any later context callback does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector component = (ActivityInjector) activity.generatedComponent();
            SearchHotelActivity searchActivity = (SearchHotelActivity) activity;
            component.inject();
        }
    }
}
