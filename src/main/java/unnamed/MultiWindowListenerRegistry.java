/*
 * Registry for adding and removing listeners that receive a MultiWindowModeInfo value when the
 * multi-window mode changes.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface MultiWindowListenerRegistry {

  void addOnMultiWindowModeChangedListener(@NonNull ValueListener<MultiWindowModeInfo> listener);

  void removeOnMultiWindowModeChangedListener(@NonNull ValueListener<MultiWindowModeInfo> listener);
}
