package unnamed;

import androidx.annotation.NonNull;

/**
 * Listeners take an Integer, matching the int argument of onTrimMemory().
 */
public interface TrimMemoryHost {

  /**
   * Adds a listener which will be invoked when onTrimMemory() is called.
   */
  void addOnTrimMemoryListener(@NonNull Consumer3<Integer> listener);

  /**
   * Removes a listener which will be invoked when onTrimMemory() is called.
   */
  void removeOnTrimMemoryListener(@NonNull Consumer3<Integer> listener);
}
