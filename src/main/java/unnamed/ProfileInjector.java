/*
 * Calls the profile activity's own inject method when its context becomes available. There is no
 * guard here, so every callback calls inject.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.profile.Hilt_ProfileActivity;

public final class ProfileInjector implements OnContextAvailableListener {

    public final Hilt_ProfileActivity activity;

    public ProfileInjector(Hilt_ProfileActivity hilt_ProfileActivity) {
        this.activity = hilt_ProfileActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
