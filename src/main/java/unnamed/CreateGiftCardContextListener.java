/*
 * Injects the gift-card activity on the first context-available callback. The injected flag is
 * read and then set on the activity, so every later callback does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.gc.purchase.Hilt_CreateGiftCardActivity;

/** Injects the activity once, when its context first becomes available (its Hilt_ base adds it). */
public final class CreateGiftCardContextListener implements OnContextAvailableListener {
    public final Hilt_CreateGiftCardActivity activity;

    public CreateGiftCardContextListener(Hilt_CreateGiftCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback never injects twice, and a
            // failed injection is not retried.
            activity.injected = true;
            ((CreateGiftCardActivity_GeneratedInjector) activity.generatedComponent()).injectCreateGiftCardActivity();
        }
    }
}
