/*
 * Listener that runs the Hilt activity's inject() once a Context becomes available.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.pp.Hilt_PpStepsActivity;

public final class PpStepsActivityInjector implements OnContextAvailableListener {
    public final Hilt_PpStepsActivity activity;

    public PpStepsActivityInjector(Hilt_PpStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The supplied context itself is not used.
        activity.inject();
    }
}
