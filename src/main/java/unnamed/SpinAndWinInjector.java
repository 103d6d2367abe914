package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.Hilt_SpinAndWinActivity;
import com.belmelio.app.ui.activity.SpinAndWinActivity;

public final class SpinAndWinInjector implements OnContextAvailableListener {
    public final Hilt_SpinAndWinActivity activity;

    public SpinAndWinInjector(Hilt_SpinAndWinActivity activity) {
        super();
        this.activity = activity;
    }

    // Runs the injection only once per activity instance.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SpinAndWinActivity activity = this.activity;
        // The flag is set before injecting, so a re-entrant call does not inject again.
        if (!activity.injected) {
            activity.injected = true;
            // Throws ClassCastException if the activity is not a SpinAndWinActivity.
            ((SpinAndWinActivity_GeneratedInjector) activity.generatedComponent())
                    .injectSpinAndWinActivity((SpinAndWinActivity) activity);
        }
    }
}
