/*
 * Supplies the insert statement and its parameter binding that PreferenceDao uses to write a
 * KeyPair into the Preference table.
 */
package unnamed;

public final class PreferenceInsertionAdapter extends EntityInsertionAdapter {
    public PreferenceInsertionAdapter(RoomDatabaseWrapper database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE replaces any existing row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        KeyPair keyPair = (KeyPair) obj;
        String str = keyPair.name;
        // Parameter 1 is key, taken from name, and parameter 2 is long_value, taken from
        // timestamp; a null field binds SQL NULL.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        Long l = keyPair.timestamp;
        if (l == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, l);
        }
    }
}
