package unnamed;

import android.content.Context;

import com.belmelio.app.ui.activity.Hilt_SpinAndWinActivity;
import com.belmelio.app.ui.activity.SpinAndWinActivity;

public final class SpinAndWinInjector implements ContextAvailableListener {
    public final Hilt_SpinAndWinActivity activity;

    public SpinAndWinInjector(Hilt_SpinAndWinActivity activity) {
        super();
        this.activity = activity;
    }

    // Runs the injection only once per activity instance.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SpinAndWinActivity activity = this.activity;
        // The flag is set before refresh, so a re-entrant call during refresh does not inject
        // again.
        if (!activity.injected) {
            activity.injected = true;
            Refreshable2 injector = (Refreshable2) activity.generatedComponent();
            // Throws ClassCastException if the activity is not a SpinAndWinActivity.
            SpinAndWinActivity spinAndWinActivity = (SpinAndWinActivity) activity;
            injector.refresh();
        }
    }
}
