package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * Utils for accessibility callbacks.
 */
public final class AccessibilityUtils {
  /**
   * Adds a touch exploration callback to the AccessibilityManager class.
   * @param manager the <code>AccessibilityManager</code> on which to register a listener.
   * @param callback the callback to register.
   */
  public static boolean addTouchExplorationListener(AccessibilityManager manager,
      TouchExplorationCallback callback) {
    // A fresh adapter wraps the callback on every call, and the manager keeps the adapter, not the
    // callback.
    TouchExplorationAdapter adapter
        = new TouchExplorationAdapter(callback);
    return manager.addTouchExplorationStateChangeListener(adapter);
  }

  /**
   * Removes a touch exploration callback from the AccessibilityManager class.
   * @param manager the <code>AccessibilityManager</code> from which to remove a listener.
   * @param callback the callback to remove.
   */
  public static boolean removeTouchExplorationListener(AccessibilityManager manager,
      TouchExplorationCallback callback) {
    // Another new adapter is built here, so removal only finds the one added earlier if adapters
    // wrapping the same callback compare equal.
    TouchExplorationAdapter adapter
        = new TouchExplorationAdapter(callback);
    return manager.removeTouchExplorationStateChangeListener(adapter);

  }
}
