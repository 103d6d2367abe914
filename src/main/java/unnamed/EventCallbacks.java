/*
 * Holds one shared instance, created eagerly in the static initializer, and declares the Listener
 * callbacks for triggered actions, raw messages and closing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EventCallbacks {
  public static final @NotNull EventCallbacks INSTANCE;

  public interface Listener {
    void onActionTriggered(Integer elementUid, String actionType, String value);

    void onMessage(String eventType, String rawMessage);

    void onClosed();
  }

  static {
    INSTANCE = new EventCallbacks();
  }
}
