/*
 * Context-available callback that injects dependencies into a SplashActivity once. It checks and
 * sets the owner's injected flag, then casts the generated component to
 * SplashActivity_GeneratedInjector and the owner to SplashActivity before injecting.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.SplashActivity;

public final class SplashInitializer implements OnContextAvailableListener {
    public final ComponentActivityBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivityBase componentActivityBase = this.owner;

        boolean injected = componentActivityBase.injected;
        if (!injected) {
            // The flag is set before injecting, so any later context callback skips injection. An
            // owner that is not a SplashActivity fails the cast with ClassCastException.
            componentActivityBase.injected = true;

            Object object = componentActivityBase.generatedComponent();

            SplashActivity_GeneratedInjector callback = (SplashActivity_GeneratedInjector) object;

            SplashActivity splashActivity = (SplashActivity) componentActivityBase;

            callback.injectSplashActivity(splashActivity);
        }
    }


    public SplashInitializer(ComponentActivityBase componentActivityBase) {
        this.owner = componentActivityBase;
    }
}
