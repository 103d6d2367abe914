package unnamed;

import android.content.Context;

import com.belmelio.app.ui.activity.SplashActivity;

public final class SplashInitializer implements ContextAvailableListener {
    public final ComponentActivityBase owner;

    @Override
    public final void initialize(Context context) {
        ComponentActivityBase componentActivityBase = this.owner;

        // The flag makes the callback run at most once per owner, even if initialize is called
        // again.
        boolean injected = componentActivityBase.injected;
        if (!injected) {
            componentActivityBase.injected = true;

            Object object = componentActivityBase.get2();

            CompletionCallback callback = (CompletionCallback) object;

            // The owner must be a SplashActivity, or this cast throws.
            SplashActivity splashActivity = (SplashActivity) componentActivityBase;

            callback.onComplete();
        }
    }


    public SplashInitializer(ComponentActivityBase componentActivityBase) {
        this.owner = componentActivityBase;
    }
}
