package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Interface definition for a callback to be invoked when a value is received.
 *
 * @param <T> The value type.
 */
public interface ValueCallback2<T> {
  /**
   * Implementations may rely on value being non-null.
   */
  void onReceiveValue(@NotNull T value);
}
