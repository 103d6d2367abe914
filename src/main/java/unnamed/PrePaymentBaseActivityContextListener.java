package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.pp.Hilt_PrePaymentBaseActivity;

/**
 * Injects PrePaymentBaseActivity once its context is available (registered by its Hilt_ base's constructor, as the
 * generated Hilt code does).
 */
public final class PrePaymentBaseActivityContextListener implements OnContextAvailableListener {
    private final Hilt_PrePaymentBaseActivity activity;

    public PrePaymentBaseActivityContextListener(Hilt_PrePaymentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
