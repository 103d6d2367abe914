/*
 * Binds a WorkNameRecord's name and workSpecId to the two placeholders of an insert into the
 * WorkName table.
 */
package unnamed;

public final class WorkNameInsertionAdapter extends InsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        WorkNameRecord workNameRecord = (WorkNameRecord) obj;
        String str = workNameRecord.name;
        if (str == null) {
            // A null field is bound as SQL NULL rather than passed to bindString.
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = workNameRecord.workSpecId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
    }

    public WorkNameInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or similar constraint, with
        // no error raised.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }
}
