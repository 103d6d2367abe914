/*
 * Takes a memory snapshot once, at construction: it keeps the Runtime and the ActivityManager and
 * fills memoryInfo from the latter. DebugLogger.initialize runs when the class is first loaded.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryMonitor {
  static {
    DebugLogger.initialize();
  }

  public final ActivityManager.MemoryInfo memoryInfo;
  public final ActivityManager activityManager;
  public final Runtime runtime;

  public MemoryMonitor(Context context) {
    this.runtime = Runtime.getRuntime();
    this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    this.memoryInfo = new ActivityManager.MemoryInfo();
    // memoryInfo reflects construction time; nothing in this class refreshes it.
    activityManager.getMemoryInfo(memoryInfo);
  }
}
