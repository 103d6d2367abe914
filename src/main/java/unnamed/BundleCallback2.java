package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

// Callback that receives a {@link Bundle} together with a string.
public interface BundleCallback2 {
    /**
     * Both arguments are annotated non-null, so implementations need not check them.
     */
    void onBundleReceived(@NonNull Bundle bundle, @NonNull String key);
}
