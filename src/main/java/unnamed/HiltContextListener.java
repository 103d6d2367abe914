package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * HiltActivityBase's inject step, run once a context is available. Its activities (the booking
 * summary and the long-stay review) have no members to inject, so the step only marks the owner
 * injected.
 */
public final class HiltContextListener implements OnContextAvailableListener {
    public final HiltActivityBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.owner.injected) {
            this.owner.injected = true;
        }
    }

    public HiltContextListener(HiltActivityBase hiltActivityBase) {
        this.owner = hiltActivityBase;
    }
}
