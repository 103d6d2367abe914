/*
 * Reads and writes rows of the rd_province table through Room. The class implements ProvinceDao on
 * one RoomDatabase, with an insert adapter for writes and a shared delete statement for clearing.
 * saveProvinces inserts a whole list inside one transaction, and clearProvinces empties the table
 * from a Callable run by CoroutinesRoom.execute. Every read follows one path: acquire a pooled
 * RoomSQLiteQuery, bind any positional arguments, call assertNotSuspendingTransaction, run
 * DBUtil.query, map the cursor, then close the cursor and release the query in a finally block.
 * Single-value lookups read column 0 of the first row, while getProvinceById and the list methods
 * map 32 columns into ProvinceListEntity.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.StringUtil;

/**
 * All work goes through the one __db instance handed to the constructor, and the class itself
 * holds only final fields. Its threading behaviour is therefore that of the RoomDatabase and the
 * Room helpers it calls. The reads are blocking calls that return their result directly.
 * clearProvinces is the one method that takes a Continuation, and it returns an Object from
 * CoroutinesRoom.execute instead of a typed value.
 */
public final class ProvinceDaoImpl implements ProvinceDao {
    /**
     * __db is the BelmeLioDataBase passed to the constructor, stored under its RoomDatabase type.
     * Every transaction call, every assertNotSuspendingTransaction check and every DBUtil.query in
     * this class targets it. Both adapters are built on the same instance, so reads and writes
     * share one database and one transaction state.
     */
    public final RoomDatabase __db;
    /**
     * The insert adapter is built once in the constructor and reused on each saveProvinces call.
     * saveProvinces opens and ends the transaction around it, and the adapter receives the whole
     * list in a single insert call, not one call per entity.
     */
    public final ProvinceInsertAdapter __insertAdapterOfProvinceListEntity;

    /**
     * This SharedSQLiteStatement holds the delete-all statement. clearProvinces borrows the
     * compiled statement with acquire and hands it back with release, so that later calls can
     * reuse the same statement object.
     */
    public final SharedSQLiteStatement __deleteAdapterOfProvinceListEntity;


    /**
     * The constructor only wires fields. It stores the database, builds the insert adapter on it
     * and creates the shared delete statement. It runs no SQL, so constructing the DAO reads or
     * changes no rows; the first query happens on the first method call.
     */
    public ProvinceDaoImpl(final BelmeLioDataBase __db) {
        this.__db = __db;
        this.__insertAdapterOfProvinceListEntity = new ProvinceInsertAdapter(__db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The anonymous subclass supplies its SQL through createQuery. The text is fixed and has
        // no placeholders, which is why clearProvinces binds nothing between acquire and
        // executeUpdateDelete.
        this.__deleteAdapterOfProvinceListEntity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The DELETE has no WHERE clause, so running it removes all rows of rd_province
                // regardless of category, city or popularity flags. This statement cannot clear
                // just a subset, such as one category.
                return "DELETE FROM rd_province";
            }
        };
    }


    /**
     * Inserts every entity in provinceList through the insert adapter. The insert runs between
     * beginTransaction and endTransaction on __db.
     */
    @Override
    public void saveProvinces(ArrayList<ProvinceListEntity> provinceList) {
        // assertNotSuspendingTransaction runs first, before beginTransaction. Every read in this class calls it before it
        // touches the cursor, and this write keeps the same order.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter writes the full list within the open transaction. If it throws after
            // writing some rows, setTransactionSuccessful is skipped and endTransaction rolls the
            // transaction back. A partly inserted list is therefore not committed, and the table
            // keeps the state it had before the call.
            __insertAdapterOfProvinceListEntity.insert(provinceList);
            // setTransactionSuccessful is reached only when the insert returns without throwing. A failed insert
            // skips it and goes straight to the finally.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs on every path, so each beginTransaction above is always paired with it,
            // even when the insert throws.
            __db.endTransaction();
        }
    }


    /**
     * Runs the delete inside a Callable handed to CoroutinesRoom.execute together with __db and the
     * continuation. The method returns whatever that call returns.
     */
    @Override
    public Object clearProvinces(Continuation<? super Unit> continuation) {
        // CoroutinesRoom.execute receives __db, the value true for its inTransaction argument, the
        // Callable that performs the delete, and the caller's continuation. Because this is the
        // Java view of a suspending call, the Object returned is either the finished result or the
        // coroutine suspension marker, not necessarily Unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>(
        ) {
            @Override
            public Unit call() throws Exception {
                // The statement is taken from the delete adapter before beginTransaction. From that
                // point on, the finally block owns handing it back.
                final SupportSQLiteStatement _stmt = __deleteAdapterOfProvinceListEntity.acquire();
                // The transaction begins only after the statement has been acquired, so an
                // exception from acquire leaves no open transaction behind. Once beginTransaction
                // has run, the finally block below is responsible for ending it.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, but that count is
                    // discarded here, so callers of clearProvinces cannot learn how many rows
                    // existed. On an already empty table the delete affects zero rows and still
                    // completes normally.
                    _stmt.executeUpdateDelete();
                    // setTransactionSuccessful runs only after executeUpdateDelete returns normally, which mirrors
                    // saveProvinces.
                    __db.setTransactionSuccessful();
                    // The return happens inside the try, so the finally block runs before the
                    // value reaches CoroutinesRoom.execute. The transaction is ended and the
                    // statement released before the caller resumes.
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction comes before the statement is returned to the adapter. Both calls
                    // sit in the finally, so they also run when the delete throws.
                    __db.endTransaction();
                    __deleteAdapterOfProvinceListEntity.release(_stmt);
                }
            }
        }, continuation);
    }


    /**
     * getProvinceWeight returns the default_cut_off_time column, read as a Float, from the row
     * whose slug and category both match. slugKey is bound at index 1 and categoryKey at index 2,
     * in the order the two placeholders appear in the SQL. No matching row and a NULL column both
     * give null, so a caller cannot tell those two cases apart from the return value.
     */
    @Override
    public Float getProvinceWeight(String slugKey, String categoryKey) {
        // The query selects a single column, so the mapping below reads it by position 0 instead
        // of resolving a column index by name. The backquoted identifiers must match the column
        // names of rd_province, or SQLite rejects the statement when it is compiled.
        final String _sql = "SELECT default_cut_off_time FROM rd_province WHERE `slug` = ? AND `category` = ?";
        // RoomSQLiteQuery.acquire takes a query object sized for two arguments from Room's shared
        // pool. The count must equal the number of placeholders in _sql, here one for slug and one
        // for category. The finally block returns the object to the pool with release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null slugKey is bound as SQL NULL, not skipped. Since `slug` = NULL is never true in
        // SQL, a null key matches no row, and the method returns null through the empty-cursor
        // branch.
        if (slugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slugKey);
        }
        // _argIndex is set to the fixed value 2, not incremented. This ties categoryKey to the
        // second placeholder even if the slug binding above were changed.
        _argIndex = 2;
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        // Each read calls assertNotSuspendingTransaction before query, so the query never runs ahead of that
        // call.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Float _result;
            // moveToFirst looks only at the first result row. The query has no ORDER BY, so if
            // several rows share the same slug and category, SQLite decides which one supplies the
            // value. An empty result makes moveToFirst return false and leads to the null branch.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    // getFloat narrows the stored number to a 32-bit float. A stored 17.25 comes
                    // back exactly as 17.25f, while a value such as 0.1 comes back as the nearest
                    // float. getProvinceById reads the same column with getDouble and keeps full
                    // precision.
                    _result = _cursor.getFloat(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. Both calls sit in finally,
            // so they run on every exit path: a normal return from inside the try, or an exception
            // thrown while reading the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceRadius follows the same steps as getProvinceWeight but selects city_cut_off_time
     * for the row matching slug and category. The result is null when no row matches or the column
     * holds NULL. Otherwise it is the stored number narrowed to a Float.
     */
    @Override
    public Float getProvinceRadius(String slugKey, String categoryKey) {
        // Only the selected column differs from the query in getProvinceWeight. The WHERE clause
        // and argument order are identical, so the two lookups match rows the same way unless one
        // string is edited alone.
        final String _sql = "SELECT city_cut_off_time FROM rd_province WHERE `slug` = ? AND `category` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (slugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slugKey);
        }
        _argIndex = 2;
        // categoryKey goes to index 2 because it fills the second placeholder in the WHERE clause.
        // A null category binds NULL and, as with the slug, makes the equality false for every
        // row.
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Float _result;
            // As in the other scalar lookups, an empty cursor and a NULL value both produce null.
            // A non-null result therefore means a row matched and its city_cut_off_time was set.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getFloat(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceScore looks up a row by unique_slug alone and returns its city_cut_off_time as a
     * Float. It has one argument, so the query object is acquired with a count of 1 and bound
     * once.
     */
    @Override
    public Float getProvinceScore(String uniqueSlugKey) {
        // The match uses the single column unique_slug, where getProvinceRadius uses the slug and
        // category pair, although both read city_cut_off_time. If more than one row carried the
        // same unique_slug, the first row the cursor yields would supply the value.
        final String _sql = "SELECT city_cut_off_time FROM rd_province WHERE `unique_slug` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uniqueSlugKey binds NULL, which no row equals, so the method then returns null
        // without throwing.
        if (uniqueSlugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueSlugKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Float _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getFloat(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceDistance is the unique_slug counterpart of getProvinceWeight. It returns
     * default_cut_off_time for the row with the given unique_slug, narrowed to a Float. It returns
     * null when no row matches or the value is NULL.
     */
    @Override
    public Float getProvinceDistance(String uniqueSlugKey) {
        // The single placeholder is bound at index 1 below. Acquiring the query with a count of 1
        // keeps the pooled object's argument slots in step with that one placeholder.
        final String _sql = "SELECT default_cut_off_time FROM rd_province WHERE `unique_slug` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uniqueSlugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueSlugKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Float _result;
            // moveToFirst returns false on an empty result, which sends control to the outer else
            // and gives a null result.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getFloat(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceName returns the name column as a String for the row whose unique_slug matches.
     * An empty result or a NULL name yields null.
     */
    @Override
    public String getProvinceName(String uniqueSlugKey) {
        final String _sql = "SELECT name FROM rd_province WHERE `unique_slug` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Unlike the other unique_slug lookups in this class, this binding has no null branch.
        // uniqueSlugKey goes straight to bindString at index 1, so the argument is handed to Room
        // as given.
        _statement.bindString(_argIndex, uniqueSlugKey);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    // getString returns the stored text as it is; the value is not trimmed,
                    // case-converted or otherwise changed here.
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceDetailName reads detail_name for the row with the given unique_slug. A null key
     * is bound as SQL NULL and never reaches bindString, so a null argument produces a null
     * result.
     */
    @Override
    public String getProvinceDetailName(String uniqueSlugKey) {
        final String _sql = "SELECT detail_name FROM rd_province WHERE `unique_slug` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uniqueSlugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueSlugKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read. The method neither checks nor reports whether more rows
            // matched the same unique_slug.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceById builds a full ProvinceListEntity from the first row whose unique_slug
     * matches, or returns null when no row does. Its mapping is the same per-column routine that
     * the list queries below run for each row, applied here once.
     */
    @Override
    public ProvinceListEntity getProvinceById(String uniqueSlugKey) {
        // SELECT * returns every column of rd_province. The code below does not depend on the
        // order of those columns, because it looks up each one by name before reading.
        final String _sql = "SELECT * FROM rd_province WHERE `unique_slug` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uniqueSlugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueSlugKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 32 column positions are resolved by name before any row is read.
            // getColumnIndexOrThrow throws when a name is absent from the cursor, so a renamed or
            // dropped column fails here. Because this happens inside the try, the finally block
            // still closes the cursor and releases the query.
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            final ProvinceListEntity _result;
            // With a matching row the entity is built; without one, _result stays null. Any rows
            // after the first are left unread.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueSlug;
                // Each text column follows the same rule. isNull is checked first, and only a
                // non-NULL value is read with getString, so SQL NULL becomes Java null rather than
                // an empty string or another default.
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                // weightage and child_weightage are read as Double with getDouble, which keeps
                // full precision, and stay null when the column is NULL. The list queries below
                // sort on these two columns.
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }

                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }

                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Boolean columns are stored as integers and converted in two steps. The raw value
                // goes into a nullable Integer; then null stays null and any other value becomes
                // _tmp != 0. So 1 gives true, 0 gives false, and 5 also gives true.
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                // default_cut_off_time is read here as a Double, while getProvinceWeight and
                // getProvinceDistance read the same column with getFloat.
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                // city_cut_off_time is likewise kept as a Double here, while getProvinceRadius and
                // getProvinceScore return it narrowed to a Float.
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                // is_popular and is_popular_on_city use the same Integer-then-Boolean conversion
                // as the destination flags above. findProvincesByIds and findProvincesByRange
                // filter on is_popular in SQL, and findProvincesByPrefix filters on
                // is_popular_on_city.
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                // The 32 values are passed by position, in the order the ProvinceListEntity
                // constructor takes them. Swapping two arguments of the same type, such as two
                // Strings or two Doubles, still compiles, so this order has to be kept in step
                // with the entity by hand.
                _result = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * findProvincesByIds searches rows with is_popular = 1 whose slug, name or unique_slug matches
     * the given text, and returns them as a list sorted by weightage, then child_weightage. The
     * SQL is built at call time because the number of placeholders depends on how many ids are
     * passed. The same ids array fills three separate groups of placeholders.
     */
    @Override
    public ArrayList<ProvinceListEntity> findProvincesByIds(String... ids) {
        // StringUtil.newStringBuilder starts the statement. The fixed prefix requires is_popular =
        // 1 before the text conditions, so rows that are not popular are excluded whatever the ids
        // match.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM rd_province WHERE `is_popular` = 1 AND (`slug` LIKE '%' || ");
        final int _inputSize = ids.length;
        // appendPlaceholders writes one placeholder per id at this point, separated by commas.
        // With one id the condition becomes `slug` LIKE '%' || ? || '%', which matches any slug
        // that contains that id.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(" || '%' OR `name` LIKE '%' || ");
        // _inputSize_1 and _inputSize_2 come from the same ids.length as _inputSize. The three
        // placeholder groups therefore have equal size, and the three bind loops below line up
        // with them.
        final int _inputSize_1 = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        // The same pattern repeats for name and unique_slug, joined by OR, so a row qualifies if
        // any one of the three columns matches. The OR group sits in parentheses, so is_popular =
        // 1 applies to all three alternatives.
        _stringBuilder.append(" || '%'OR `unique_slug` LIKE '%' || ");
        final int _inputSize_2 = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        // ORDER BY sorts on weightage first and breaks ties with child_weightage, both ascending.
        // SQLite places NULL values first in ascending order, so rows without a weightage come
        // ahead of weighted ones.
        _stringBuilder.append(" || '%')  ORDER BY `weightage`,`child_weightage` ASC");
        final String _sql = _stringBuilder.toString();
        // The argument count is the sum of the three groups. Two ids give 2 + 2 + 2 = 6, and
        // acquire reserves six bind slots.
        final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The first loop binds the ids, in array order, into slots 1 to n, where n is the number
        // of ids. A null entry is bound as SQL NULL, and '%' || NULL || '%' evaluates to NULL, so
        // that entry matches nothing.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The second group starts right after the first. With two ids, _argIndex restarts at 1 + 2
        // = 3, and the loop fills slots 3 and 4 for the name condition.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : ids) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // The third group starts after both earlier groups. With two ids that is 1 + 2 + 2 = 5, so
        // slots 5 and 6 receive the ids for the unique_slug condition. If these start values
        // drifted out of step with the placeholder groups, an id would land in the wrong
        // condition.
        _argIndex = 1 + _inputSize + _inputSize_1;
        for (String _item_2 : ids) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once per call, not once per row, so the loop below does
            // only positional reads.
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            // The list is created with the cursor's row count as its initial capacity, so adding
            // rows in the loop does not make it grow. An empty result gives an empty list, not
            // null.
            final ArrayList<ProvinceListEntity> _result = new ArrayList<ProvinceListEntity>(_cursor.getCount());
            // moveToNext starts from before the first row, steps through the rows in order, and
            // returns false after the last one. The loop body runs once per row, and not at all on
            // an empty cursor.
            while (_cursor.moveToNext()) {
                final ProvinceListEntity _item_3;
                final String _tmpUniqueSlug;
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                // These are the values the ORDER BY used, so in the returned list the weightage
                // fields of the entities ascend, with child_weightage breaking ties.
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }
                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }
                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // popular_destination and longstay_destination keep three states: null for a NULL
                // column, true for any non-zero integer, and false for 0.
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                // A new entity is created for each row from the values just read. The temporaries
                // are declared final inside the loop body, so no value carries over from one row
                // to the next.
                _item_3 = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
                // Rows are appended in cursor order, which is the ORDER BY order of the query.
                _result.add(_item_3);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * findProvincesByPrefix returns at most eight rows whose city_id equals cityIdKey and whose
     * is_popular_on_city is 1, sorted by weightage, then child_weightage. Each row is mapped
     * exactly as in findProvincesByIds.
     */
    @Override
    public ArrayList<ProvinceListEntity> findProvincesByPrefix(String cityIdKey) {
        // `city_id` in (?) holds a single placeholder, so it behaves like city_id = ?. cityIdKey
        // is compared as one whole value and is not split into a list. LIMIT 8 applies after ORDER
        // BY, so twelve matching rows yield the first eight of the sorted order, those with the
        // lowest weightage.
        final String _sql = "SELECT * FROM rd_province WHERE `city_id` in (?) AND `is_popular_on_city` = 1 ORDER BY `weightage`,`child_weightage` ASC LIMIT 8";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null cityIdKey is bound as NULL. city_id IN (NULL) is never true, so the result is
        // then an empty list.
        if (cityIdKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityIdKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            // Because of LIMIT 8, the cursor count, and so the initial capacity of the list, is at
            // most 8.
            final ArrayList<ProvinceListEntity> _result = new ArrayList<ProvinceListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProvinceListEntity _item;
                final String _tmpUniqueSlug;
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }
                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }
                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // The destination flags are read before the cut-off and price columns. The order
                // of these reads does not matter to the cursor; only the order of arguments in the
                // constructor call below does.
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                // The entity is built with the same 32-argument order as in getProvinceById. A
                // change to the ProvinceListEntity constructor has to be repeated in every mapping
                // block of this class.
                _item = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * findProvincesByRegion returns all rows with the given category and city_id, sorted by
     * weightage, then child_weightage. It has no popularity filter and no row limit.
     */
    @Override
    public ArrayList<ProvinceListEntity> findProvincesByRegion(String cityIdKey, String categoryKey) {
        // category comes first in the WHERE clause, although categoryKey is the second method
        // parameter. The bindings follow the SQL, so categoryKey fills slot 1 and cityIdKey fills
        // slot 2.
        final String _sql = "SELECT * FROM rd_province WHERE `category` = ? AND `city_id` in (?) ORDER BY `weightage`,`child_weightage` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Binding by SQL position, not parameter order, keeps each key in its own condition.
        // Swapping the two indexes would compare the city key against category and the category
        // key against city_id.
        int _argIndex = 1;
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        _argIndex = 2;
        // As in findProvincesByPrefix, the single placeholder inside in (...) means cityIdKey must
        // equal city_id exactly. A null key returns an empty list.
        if (cityIdKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityIdKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            // The list capacity comes from getCount, which equals the number of rows the loop will
            // add.
            final ArrayList<ProvinceListEntity> _result = new ArrayList<ProvinceListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProvinceListEntity _item;
                final String _tmpUniqueSlug;
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                // weightage is read into the entity as stored, even though the query already
                // sorted on it. The method does not round or normalize the value.
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }
                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }
                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                _item = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * findProvincesByName takes only a category key and returns every row in that category, sorted
     * by weightage, then child_weightage. It filters on category alone; no name column appears in
     * the WHERE clause.
     */
    @Override
    public ArrayList<ProvinceListEntity> findProvincesByName(String categoryKey) {
        // With no other condition and no LIMIT, the result holds every row stored for the
        // category. An unknown category gives an empty list.
        final String _sql = "SELECT * FROM rd_province WHERE `category` = ? ORDER BY `weightage`,`child_weightage` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null categoryKey binds NULL and so matches no row, since `category` = NULL is never
        // true.
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            // getCount sizes the list for all rows of the category before the loop starts.
            final ArrayList<ProvinceListEntity> _result = new ArrayList<ProvinceListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProvinceListEntity _item;
                final String _tmpUniqueSlug;
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }
                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }
                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Flags read here come from integer columns: 0 becomes false, any other value
                // becomes true, and NULL becomes null.
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                // Each entity is built exactly as in the other list methods; only the query that
                // produced the cursor differs.
                _item = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * findProvincesByCountry returns rows of one category that have popular_destination = 1 or
     * longstay_destination = 1, sorted by weightage, then child_weightage. A row with both flags
     * set appears once, because both conditions sit in a single WHERE clause.
     */
    @Override
    public ArrayList<ProvinceListEntity> findProvincesByCountry(String categoryKey) {
        // The parentheses around the OR keep the category test applied to both flags; without
        // them, a row of another category with popular_destination = 1 would match. The flags are
        // compared with the literal 1, so a stored 2 does not pass this filter, even though the
        // mapping would read it as true.
        final String _sql = "SELECT * FROM rd_province WHERE `category` = ? AND (`popular_destination` = 1 OR `longstay_destination` = 1) ORDER BY `weightage`,`child_weightage` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single category argument fills the one placeholder at slot 1. A null category
        // returns an empty list.
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            // The method builds a new list on each call, holding one entity per matching row.
            final ArrayList<ProvinceListEntity> _result = new ArrayList<ProvinceListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProvinceListEntity _item;
                final String _tmpUniqueSlug;
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }
                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }
                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Both destination flags are read again even though the query filtered on them.
                // Each returned entity therefore has at least one of the two equal to true.
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                _item = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * findProvincesByRange finds rows with is_popular = 0 in the given category whose slug, name
     * or unique_slug contains slugorNameorId, sorted by weightage, then child_weightage. It covers
     * the non-popular rows where findProvincesByIds covers the popular ones. Unlike that method,
     * it uses a fixed query with four placeholders and adds a category filter.
     */
    @Override
    public ArrayList<ProvinceListEntity> findProvincesByRange(String slugorNameorId, String categoryKey) {
        // Each LIKE wraps the argument as '%' || ? || '%', so the text may appear anywhere in the
        // column: 'abc' matches 'xabcy'. SQLite's LIKE ignores ASCII case by default. A % or _
        // inside the argument is not escaped, so it works as a wildcard too.
        final String _sql = "SELECT * FROM rd_province WHERE `is_popular` = 0  AND `category` = ? AND (`slug` LIKE '%' || ? || '%' OR `name` LIKE '%' || ? || '%'OR `unique_slug` LIKE '%' || ? || '%') ORDER BY `weightage`,`child_weightage` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Slot 1 holds the category because `category` = ? is the first placeholder in the SQL,
        // even though categoryKey is the second method parameter.
        int _argIndex = 1;
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        // Slots 2, 3 and 4 each receive the same search text, one for each LIKE. A null search
        // text is bound as NULL in all three; '%' || NULL || '%' is NULL, so no LIKE test is true
        // and the method returns an empty list.
        _argIndex = 2;
        if (slugorNameorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slugorNameorId);
        }
        _argIndex = 3;
        if (slugorNameorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slugorNameorId);
        }
        _argIndex = 4;
        if (slugorNameorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slugorNameorId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
            final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_count");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
            final int _cursorIndexOfChildWeightage = CursorUtil.getColumnIndexOrThrow(_cursor, "child_weightage");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom_level");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
            final int _cursorIndexOfHotelsText = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels_text");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPopularDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "popular_destination");
            final int _cursorIndexOfLongstayDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay_destination");
            final int _cursorIndexOfDefaultCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cut_off_time");
            final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_symbol");
            final int _cursorIndexOfCityAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "city_avg_price");
            final int _cursorIndexOfCityCutOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "city_cut_off_time");
            final int _cursorIndexOfConvertedCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_currency_symbol");
            final int _cursorIndexOfConvertedAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "converted_avg_price");
            final int _cursorIndexOfAvgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_price");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
            final int _cursorIndexOfIsPopularOnCity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular_on_city");
            // The list capacity equals the number of matching rows; with no match, the list is
            // empty.
            final ArrayList<ProvinceListEntity> _result = new ArrayList<ProvinceListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProvinceListEntity _item;
                final String _tmpUniqueSlug;
                if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                    _tmpUniqueSlug = null;
                } else {
                    _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                final String _tmpDetailName;
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                final String _tmpHotelsCount;
                if (_cursor.isNull(_cursorIndexOfHotelsCount)) {
                    _tmpHotelsCount = null;
                } else {
                    _tmpHotelsCount = _cursor.getString(_cursorIndexOfHotelsCount);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final Double _tmpWeightage;
                if (_cursor.isNull(_cursorIndexOfWeightage)) {
                    _tmpWeightage = null;
                } else {
                    _tmpWeightage = _cursor.getDouble(_cursorIndexOfWeightage);
                }
                final Double _tmpChildWeightage;
                if (_cursor.isNull(_cursorIndexOfChildWeightage)) {
                    _tmpChildWeightage = null;
                } else {
                    _tmpChildWeightage = _cursor.getDouble(_cursorIndexOfChildWeightage);
                }
                final String _tmpProvinceId;
                if (_cursor.isNull(_cursorIndexOfProvinceId)) {
                    _tmpProvinceId = null;
                } else {
                    _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                }
                final String _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                }
                final String _tmpSubCityId;
                if (_cursor.isNull(_cursorIndexOfSubCityId)) {
                    _tmpSubCityId = null;
                } else {
                    _tmpSubCityId = _cursor.getString(_cursorIndexOfSubCityId);
                }
                final String _tmpDistrictId;
                if (_cursor.isNull(_cursorIndexOfDistrictId)) {
                    _tmpDistrictId = null;
                } else {
                    _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                }
                final String _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                }
                final String _tmpZoomLevel;
                if (_cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpZoomLevel = null;
                } else {
                    _tmpZoomLevel = _cursor.getString(_cursorIndexOfZoomLevel);
                }
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpGenericAppImage;
                if (_cursor.isNull(_cursorIndexOfGenericAppImage)) {
                    _tmpGenericAppImage = null;
                } else {
                    _tmpGenericAppImage = _cursor.getString(_cursorIndexOfGenericAppImage);
                }
                final String _tmpHotelsText;
                if (_cursor.isNull(_cursorIndexOfHotelsText)) {
                    _tmpHotelsText = null;
                } else {
                    _tmpHotelsText = _cursor.getString(_cursorIndexOfHotelsText);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Because the query requires is_popular = 0, the is_popular flag of each returned
                // entity reads as false, never null. The flags read here are still decoded from
                // whatever the row holds.
                final Boolean _tmpPopularDestination;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPopularDestination)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPopularDestination);
                }
                if (_tmp == null) {
                    _tmpPopularDestination = null;
                } else {
                    _tmpPopularDestination = _tmp != 0;
                }
                final Boolean _tmpLongstayDestination;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLongstayDestination)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLongstayDestination);
                }
                if (_tmp_1 == null) {
                    _tmpLongstayDestination = null;
                } else {
                    _tmpLongstayDestination = _tmp_1 != 0;
                }
                final Double _tmpDefaultCutOffTime;
                if (_cursor.isNull(_cursorIndexOfDefaultCutOffTime)) {
                    _tmpDefaultCutOffTime = null;
                } else {
                    _tmpDefaultCutOffTime = _cursor.getDouble(_cursorIndexOfDefaultCutOffTime);
                }
                final String _tmpDefaultCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
                    _tmpDefaultCurrencySymbol = null;
                } else {
                    _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
                }
                final Double _tmpCityAvgPrice;
                if (_cursor.isNull(_cursorIndexOfCityAvgPrice)) {
                    _tmpCityAvgPrice = null;
                } else {
                    _tmpCityAvgPrice = _cursor.getDouble(_cursorIndexOfCityAvgPrice);
                }
                final Double _tmpCityCutOffTime;
                if (_cursor.isNull(_cursorIndexOfCityCutOffTime)) {
                    _tmpCityCutOffTime = null;
                } else {
                    _tmpCityCutOffTime = _cursor.getDouble(_cursorIndexOfCityCutOffTime);
                }
                final String _tmpConvertedCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfConvertedCurrencySymbol)) {
                    _tmpConvertedCurrencySymbol = null;
                } else {
                    _tmpConvertedCurrencySymbol = _cursor.getString(_cursorIndexOfConvertedCurrencySymbol);
                }
                final Double _tmpConvertedAvgPrice;
                if (_cursor.isNull(_cursorIndexOfConvertedAvgPrice)) {
                    _tmpConvertedAvgPrice = null;
                } else {
                    _tmpConvertedAvgPrice = _cursor.getDouble(_cursorIndexOfConvertedAvgPrice);
                }
                final Double _tmpAvgPrice;
                if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                    _tmpAvgPrice = null;
                } else {
                    _tmpAvgPrice = _cursor.getDouble(_cursorIndexOfAvgPrice);
                }
                final Boolean _tmpIsPopular;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
                }
                if (_tmp_2 == null) {
                    _tmpIsPopular = null;
                } else {
                    _tmpIsPopular = _tmp_2 != 0;
                }
                final Boolean _tmpIsPopularOnCity;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPopularOnCity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopularOnCity);
                }
                if (_tmp_3 == null) {
                    _tmpIsPopularOnCity = null;
                } else {
                    _tmpIsPopularOnCity = _tmp_3 != 0;
                }
                _item = new ProvinceListEntity(_tmpUniqueSlug, _tmpCategory, _tmpFullName, _tmpName, _tmpSlug, _tmpCountryName, _tmpDetailName, _tmpHotelsCount, _tmpSubtitle, _tmpWeightage, _tmpChildWeightage, _tmpProvinceId, _tmpCityId, _tmpSubCityId, _tmpDistrictId, _tmpAreaId, _tmpZoomLevel, _tmpAppImage, _tmpGenericAppImage, _tmpHotelsText, _tmpDescription, _tmpPopularDestination, _tmpLongstayDestination, _tmpDefaultCutOffTime, _tmpDefaultCurrencySymbol, _tmpCityAvgPrice, _tmpCityCutOffTime, _tmpConvertedCurrencySymbol, _tmpConvertedAvgPrice, _tmpAvgPrice, _tmpIsPopular, _tmpIsPopularOnCity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * getProvinceLabel returns the unique_slug of the row whose slug and category match, or null
     * when no row matches or unique_slug is NULL. It turns a slug and category pair into the key
     * that the unique_slug lookups above take.
     */
    @Override
    public String getProvinceLabel(String slugKey, String categoryKey) {
        // The query selects only unique_slug, so the result is read from position 0. The trailing
        // space in the string does not change how SQLite parses the statement.
        final String _sql = "SELECT unique_slug FROM rd_province WHERE `slug` = ? AND `category` = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // slugKey has a null branch and binds NULL, which matches no row.
        if (slugKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slugKey);
        }
        _argIndex = 2;
        // categoryKey has no null branch; unlike slugKey above, it is passed to bindString at slot
        // 2 as given.
        _statement.bindString(_argIndex, categoryKey);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * hasProvinces reports whether rd_province holds any row at all, in any category.
     */
    @Override
    public Boolean hasProvinces() {
        // EXISTS yields one row with a single integer: 1 when the subquery returns a row and 0
        // when the table is empty. It can stop at the first row found instead of counting the
        // whole table.
        final String _sql = "SELECT EXISTS(SELECT * FROM rd_province)";
        // The query is acquired with a count of 0 because it has no placeholders, so nothing is
        // bound before the assertion and the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // The integer becomes a Boolean: 1 gives true and 0 gives false. The null branches
                // apply only if the cursor had no row or held NULL, which an EXISTS query does not
                // produce, so the result is true or false.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * isProvinceAvailable tells whether at least one row has the given category. It uses the same
     * EXISTS pattern as hasProvinces, with one bound argument.
     */
    @Override
    public Boolean isProvinceAvailable(String categoryKey) {
        final String _sql = "SELECT EXISTS(SELECT * FROM rd_province WHERE `category` = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null categoryKey binds NULL, so no row satisfies `category` = ?. EXISTS then yields 0,
        // and the method returns false rather than null.
        if (categoryKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // 0 becomes false and 1 becomes true, as in hasProvinces.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * isProvinceCached tells whether a row exists whose category is the fixed value "district" and
     * whose city_id equals cityIdKey. The category is not a parameter, so callers choose only the
     * city key.
     */
    @Override
    public Boolean isProvinceCached(String cityIdKey) {
        // The query has two placeholders. The first is filled with a constant instead of an
        // argument; the second, inside in (?), receives the city key and compares it as one whole
        // value.
        final String _sql = "SELECT EXISTS(SELECT * FROM rd_province WHERE `category` = ? AND `city_id` in (?))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The literal "district" is bound at slot 1, so this check ignores rows of every other
        // category, even when their city_id matches.
        _statement.bindString(_argIndex, "district");
        _argIndex = 2;
        // cityIdKey goes to bindString without a null branch, unlike the city key in
        // findProvincesByPrefix and findProvincesByRegion.
        _statement.bindString(_argIndex, cityIdKey);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // The EXISTS value 0 or 1 becomes false or true. true means at least one district
                // row is stored for that city.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
