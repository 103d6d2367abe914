package unnamed;

import android.content.Context;

import com.belmelio.app.ui.activity.MainActivity;

/**
 * Injects MainActivity's dependencies the first time a context becomes available.
 */
public final class MainActivityInjector implements ContextAvailableListener {
    public final BaseActivity4 presenter;
    @Override
    public final void onContextAvailable(final Context context) {
            if (!presenter.injected) {
                // The flag is set before injecting, so later callbacks skip injection.
                presenter.injected = true;
                ((MainActivityComponent)presenter.generatedComponent()).inject((MainActivity)presenter);
            }
    }

    public MainActivityInjector(final BaseActivity4 presenter) {
        super();
        this.presenter = presenter;
    }
}
