package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.pp.Hilt_PpStepsActivity;

/**
 * Injects PpStepsActivity once its context is available (registered by its Hilt_ base's constructor, as the
 * generated Hilt code does).
 */
public final class PpStepsActivityContextListener implements OnContextAvailableListener {
    private final Hilt_PpStepsActivity activity;

    public PpStepsActivityContextListener(Hilt_PpStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
