/*
 * Connectivity callback that, while holding the shared AppConfig's lock, records a new network
 * type. For types other than 0, 1 and 8 it also starts a new session, records the elapsed time and
 * resets the pending counters and the tracker.
 */
package unnamed;

public final class StateChangeListener2 implements NetworkMonitor.ConnectivityListener {
   public final AppConfig owner;

   public StateChangeListener2(AppConfig owner) {
      this.owner = owner;
   }

   @Override
   public final void onNetworkTypeChanged(int networkType) {
      AppConfig config = this.owner;
      synchronized(config) {
         int current = config.networkType;
         // It acts only when no type is recorded yet (0) or forceUpdate is set, and the new type
         // differs. For example, with current 3, new 5 and forceUpdate false, nothing changes.
         if ((current == 0 || config.forceUpdate) && current != networkType) {
            config.networkType = networkType;
            if (networkType != 1 && networkType != 0 && networkType != 8) {
               config.session = config.createSession(networkType);
               long now = config.clock.now();
               // Elapsed is 0 until changeCount is positive. After that it is now minus
               // lastChangeTime, cast to int.
               int elapsed = config.changeCount > 0 ? (int)(now - config.lastChangeTime) : 0;
               config.recordSession(config.pendingDuration, config.session, elapsed);
               config.lastChangeTime = now;
               config.pendingDuration = 0L;
               config.pendingCount = 0L;
               config.pendingTotal = 0L;
               SessionTracker tracker = config.tracker;
               tracker.entries.clear();
               tracker.lastIndex = -1;
               tracker.depth = 0;
               tracker.counter = 0;
            }
         }
      }
   }
}
