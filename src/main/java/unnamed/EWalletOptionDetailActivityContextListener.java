package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.pp.Hilt_EWalletOptionDetailActivity;

/**
 * Injects EWalletOptionDetailActivity once its context is available (registered by its Hilt_ base's constructor, as the
 * generated Hilt code does).
 */
public final class EWalletOptionDetailActivityContextListener implements OnContextAvailableListener {
    private final Hilt_EWalletOptionDetailActivity activity;

    public EWalletOptionDetailActivityContextListener(Hilt_EWalletOptionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
