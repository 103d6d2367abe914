package unnamed;

import android.content.Context;

import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity;

public final class HotelAreaAttacher implements ContextAvailableListener {
    public final HotelAreaHost host;

    @Override
    public void onContextReady(Context context) {
        // The flag makes injection run once per host, so later context callbacks on the same host
        // do nothing.
        if (!host.injected) {
            host.injected = true;
            HotelAreaPresenter presenter = (HotelAreaPresenter) host.component();
            SearchHotelAreaCategoryActivity activity = (SearchHotelAreaCategoryActivity) host;
            presenter.inject();
        }
    }

    public HotelAreaAttacher(HotelAreaHost host) {
        this.host = host;
    }
}
