/*
 * Receives one non-null string result through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StringCallback {
  void onResult(@NonNull String text);
}
