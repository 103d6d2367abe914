/*
 * Context-available listener that injects dependencies into the hotel list activity only once, the
 * first time a context becomes available.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.hotellist.Hilt_HotelListActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;

public final class HotelListInjector implements OnContextAvailableListener {
    public final Hilt_HotelListActivity activity;

    public HotelListInjector(Hilt_HotelListActivity hilt_HotelListActivity) {
        this.activity = hilt_HotelListActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_HotelListActivity hilt_HotelListActivity = this.activity;
        // The injected flag is set before the injection call, so a second callback is a no-op and
        // the activity is never injected twice.
        if (!hilt_HotelListActivity.injected) {
            hilt_HotelListActivity.injected = true;
            ((HotelListActivity_GeneratedInjector) hilt_HotelListActivity.generatedComponent()).injectHotelListActivity((HotelListActivity) hilt_HotelListActivity);
        }
    }
}
