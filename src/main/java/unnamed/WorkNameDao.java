/*
 * Data access object for WorkNameRecord rows. It holds the database and an insertion adapter
 * created for that same database.
 */
package unnamed;

public final class WorkNameDao implements WorkNameQueries {
    public final RoomDatabase __db;
    public final WorkNameInsertionAdapter __insertionAdapterOfWorkNameRecord;

    public WorkNameDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWorkNameRecord = new WorkNameInsertionAdapter(roomDatabase);
    }
}
