/*
 * Runs dependency injection for the hotel area search activity once, when its context becomes
 * available; the host's injected flag is set before injecting, so any later callback skips the
 * step.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity;

public final class HotelAreaAttacher implements OnContextAvailableListener {
    public final HotelAreaHost host;

    @Override
    public void onContextAvailable(Context context) {
        if (!host.injected) {
            host.injected = true;
            ActivityInjector presenter = (ActivityInjector) host.generatedComponent();
            SearchHotelAreaCategoryActivity activity = (SearchHotelAreaCategoryActivity) host;
            presenter.inject();
        }
    }

    public HotelAreaAttacher(HotelAreaHost host) {
        this.host = host;
    }
}
