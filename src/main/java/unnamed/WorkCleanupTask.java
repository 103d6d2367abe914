/*
 * Deletes every work item registered under a name. Inside one database transaction it fetches the
 * work ids for that name and deletes each recursively, committing only if every deletion finishes.
 * The reschedule step after the transaction never runs through this constructor, which fixes
 * shouldReschedule to false.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkCleanupTask extends WorkCleanupBase {

  public final l88 manager;
  public final String name;
  public final boolean shouldReschedule;

  public WorkCleanupTask(l88 workManagerImpl, String name) {
    this.manager = workManagerImpl;
    this.name = name;
    shouldReschedule = false;
  }

  @Override
  public final void runInternal() {
    l88 workManagerImpl = this.manager;
    WorkDatabase workDatabase = workManagerImpl.F8qdfC7KDZ;
    workDatabase.beginTransaction();
    try {
      NamedWorkDao dao = workDatabase.Z8vx41w3mY();
      for (String workSpecId : (ArrayList<String>) ((NamedWorkDaoImpl) dao).getWorkIdsByName(this.name)) {
        WorkCleanupBase.deleteWorkRecursively(workManagerImpl, workSpecId);
      }
      workDatabase.setTransactionSuccessful();
    } finally {
      // In finally, so an exception that skipped setTransactionSuccessful ends the transaction
      // without committing the deletions.
      workDatabase.endTransaction();
    }
    if (this.shouldReschedule) {
      SchedulerHelper.schedule(workManagerImpl.vZAIUmffYj, workManagerImpl.F8qdfC7KDZ, workManagerImpl.iQYRwilBue);
    }
  }
}
