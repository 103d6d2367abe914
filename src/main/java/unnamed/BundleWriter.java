/*
 * A callback that writes values into the given Bundle, keyed by the string argument.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface BundleWriter {
    void writeToBundle(@NonNull Bundle bundle, @NonNull String str);
}
