/*
 * Tracks outstanding pending results and task sources, each paired with a flag, in synchronized
 * weakly keyed maps, and fails them with one status when asked. Entries drop out once their keys
 * are no longer strongly reachable elsewhere. failAll copies both maps while holding their locks
 * and then fails entries from the copies, so no map lock is held while failures are delivered and
 * the walk is unaffected by concurrent changes.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
   public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());
   public final Map pendingTasks = Collections.synchronizedMap(new WeakHashMap());

   public final void failAll(Status status, boolean includeAll) {
      Map tmpPendingResults;
      synchronized (this.pendingResults) {
         tmpPendingResults = new HashMap(this.pendingResults);
      }

      Map tmpPendingTasks;
      synchronized (this.pendingTasks) {
         tmpPendingTasks = new HashMap(this.pendingTasks);
      }

      Iterator iterator = tmpPendingResults.entrySet().iterator();

      Entry entry;
      while(iterator.hasNext()) {
         entry = (Entry)iterator.next();
         // With includeAll false, only entries whose flag is true are failed;
         // forceFailureUnlessReady leaves results that are already ready alone.
         if (includeAll || (Boolean)entry.getValue()) {
            ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
         }
      }

      iterator = tmpPendingTasks.entrySet().iterator();

      while(iterator.hasNext()) {
         entry = (Entry)iterator.next();
         if (includeAll || (Boolean)entry.getValue()) {
            ((TaskCompletionSource)entry.getKey()).trySetException(new ApiException(status));
         }
      }

   }
}
