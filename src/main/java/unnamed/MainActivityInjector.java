/*
 * Injects the main activity's dependencies when its context becomes available, casting the
 * generated component to MainActivityComponent and passing the activity to inject.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.Hilt_MainActivity;
import com.belmelio.app.ui.activity.MainActivity;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final Hilt_MainActivity presenter;
    @Override
    public final void onContextAvailable(final Context context) {
            // Because the flag is set before injection, only the first context callback injects.
            if (!presenter.injected) {
                presenter.injected = true;
                ((MainActivityComponent)presenter.generatedComponent()).inject((MainActivity)presenter);
            }
    }

    public MainActivityInjector(final Hilt_MainActivity presenter) {
        super();
        this.presenter = presenter;
    }
}
