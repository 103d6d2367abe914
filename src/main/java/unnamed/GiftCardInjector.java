/*
 * Runs dependency injection for the gift card landing page once its context becomes available. The
 * activity's injected flag guards the work, so repeated callbacks inject only once.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity;
import com.belmelio.app.ui.gc.purchase.Hilt_GiftCardLandingPageActivity;

public final class GiftCardInjector implements OnContextAvailableListener {

    public final Hilt_GiftCardLandingPageActivity activity;

    public GiftCardInjector(Hilt_GiftCardLandingPageActivity hilt_GiftCardLandingPageActivity) {
        this.activity = hilt_GiftCardLandingPageActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_GiftCardLandingPageActivity hilt_GiftCardLandingPageActivity = this.activity;
        if (!hilt_GiftCardLandingPageActivity.injected) {
            // The flag is set before injecting, so a call that comes back in during injection
            // finds it already set.
            hilt_GiftCardLandingPageActivity.injected = true;
            AppActivityComponent component = (AppActivityComponent) hilt_GiftCardLandingPageActivity.generatedComponent();
            // The cast throws ClassCastException if the activity is not a
            // GiftCardLandingPageActivity, even though the result is not used afterwards.
            GiftCardLandingPageActivity giftCardLandingPageActivity = (GiftCardLandingPageActivity) hilt_GiftCardLandingPageActivity;
            component.injectGiftCardLandingPage();
        }
    }
}
