/*
 * Keeps one WorkDatabase reference, fixed at construction, for code that needs it later.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase database;

    public WorkDatabaseHolder(@NonNull WorkDatabase workDatabase) {
        this.database = workDatabase;
    }
}
