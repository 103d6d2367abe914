/*
 * Callback that receives a configuration JSON string and its ConfigResult, both marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback4<T, U> {
    void onResult(@NonNull String configJson, @NonNull ConfigResult result);
}
