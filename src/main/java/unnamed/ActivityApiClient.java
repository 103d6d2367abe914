/*
 * Binds an API client to an Activity by passing the activity, CurrentLocationClient.API and two
 * preset option values to the superclass.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityApiClient extends com.google.android.gms.common.api.vZAIUmffYj {
    public ActivityApiClient(@NonNull Activity activity) {
        super(activity, CurrentLocationClient.API, com.google.android.gms.common.api.yUlEn2vg80.F8qdfC7KDZ.gCVa3kcuVT,
                com.google.android.gms.common.api.vZAIUmffYj.yUlEn2vg80.F8qdfC7KDZ);
    }
}
