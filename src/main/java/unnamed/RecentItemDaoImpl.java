/*
 * Stores and reads recent search items in the rd_recent_item table of a Room database, with one
 * method for each table operation of the RecentItemDao interface. Writes run as suspend calls
 * through CoroutinesRoom.execute. These are insert, update, delete and two limited deletes, and
 * each sits inside an explicit transaction that commits only when its statement finishes without
 * throwing. Insert and update share bindRecentItem, which maps the entity's 21 properties to
 * parameters in column order; the update then adds the slug as a 22nd parameter for its WHERE
 * clause. Reads come in three forms: a blocking single-row lookup by unique_slug, blocking
 * newest-first lists filtered by one of two flags, and suspend paged lists with the same filters.
 * Every read rebuilds entities with the same column-by-column mapping, turning SQL NULL into null
 * and stored integers into Booleans.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentItemDaoImpl implements RecentItemDao {
  /**
   * The database handle behind every method: its transaction calls wrap the writes, and
   * DBUtil.query runs the reads against it. The constructor receives a BelmeLioDataBase and stores
   * it here as a RoomDatabase.
   */
  public final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement built in the constructor; the one adapter serves every
   * insertRecentItem call for the life of this DAO.
   */
  public final EntityInsertionAdapter<RecentItemEntity> __insertAdapterOfRecentItemEntity;

  /**
   * Deletion adapter that deleteRecentItem hands its entity to; its SQL and its binding come from
   * RecentItemDeleter.
   */
  public final EntityDeletionOrUpdateAdapter<RecentItemEntity> __deleteAdapterOfRecentItemEntity;

  /**
   * Runs the UPDATE OR ABORT statement built in the constructor for updateRecentItem, binding the
   * 21 column values plus the slug that selects the row.
   */
  public final EntityDeletionOrUpdateAdapter<RecentItemEntity> __updateAdapterOfRecentItemEntity;

  /**
   * Shared one-parameter statement used by deleteRecentItemBelmeLio; executeLimitedDelete acquires
   * it, binds the limit into it, runs it and releases it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRecentItemBelmeLio;

  /**
   * Plays the same role as the field above for deleteRecentItemLongStay, built from
   * DeleteOldLongStayItemsQuery.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRecentItemLongStay;

  /**
   * All five statement holders are created here and only here, so every method depends on this
   * constructor having run, and each holder lives as long as this DAO.
   */
  public RecentItemDaoImpl(final BelmeLioDataBase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentItemEntity = new EntityInsertionAdapter<RecentItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The 21 column names must stay in the same order as the values array in bindRecentItem,
        // because parameter n receives the nth value. With OR REPLACE, a row that conflicts with
        // the new one on a uniqueness constraint is removed and the new row written in its place,
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `rd_recent_item` (`slug`,`unique_slug`,`category`,`full_name`,`name`,`detail_name`,`country_name`,`subtitle`,`searchTime`,`searchTime_ls`,`isLongStayItem`,`isBelmeLioItem`,`isHotelSearch`,`custom_url`,`province_id`,`city_id`,`sub_city_id`,`district_id`,`area_id`,`app_image`,`generic_app_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentItemEntity entity) {
        // Parameters 1 to 21 are filled from the entity in column order; the insert has no other
        // placeholders to bind.
        bindRecentItem(statement, entity);
      }
    };
    this.__deleteAdapterOfRecentItemEntity = new RecentItemDeleter(__db);
    this.__updateAdapterOfRecentItemEntity = new EntityDeletionOrUpdateAdapter<RecentItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The first 21 placeholders set every column, slug included, and the 22nd in the WHERE
        // clause picks the row. Both take the entity's current slug, so this statement can rewrite
        // every other column but cannot move a row to a different slug. OR ABORT makes a
        // constraint failure stop the statement with an error, and the caller's transaction then
        // rolls back.
        return "UPDATE OR ABORT `rd_recent_item` SET `slug` = ?,`unique_slug` = ?,`category` = ?,`full_name` = ?,`name` = ?,`detail_name` = ?,`country_name` = ?,`subtitle` = ?,`searchTime` = ?,`searchTime_ls` = ?,`isLongStayItem` = ?,`isBelmeLioItem` = ?,`isHotelSearch` = ?,`custom_url` = ?,`province_id` = ?,`city_id` = ?,`sub_city_id` = ?,`district_id` = ?,`area_id` = ?,`app_image` = ?,`generic_app_image` = ? WHERE `slug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentItemEntity entity) {
        // Fills parameters 1 to 21 exactly as the insert does, leaving only the WHERE parameter to
        // bind.
        bindRecentItem(statement, entity);
        // Parameter 22 is the slug in WHERE `slug` = ?, counting on from the 21 SET values. If a
        // column is added to the table, this index must move up by one along with the SQL text.
        statement.bindString(22, entity.getSlug());
      }
    };
    // Each limited delete gets its own shared statement, and executeLimitedDelete receives
    // whichever one the calling method picks.
    this.__preparedStmtOfDeleteRecentItemBelmeLio = new RecentItemDeleteQuery(__db);
    this.__preparedStmtOfDeleteRecentItemLongStay = new DeleteOldLongStayItemsQuery(__db);
  }

  /** Binds the 21 columns of rd_recent_item in table order (insert and update share it). */
  static void bindRecentItem(final SupportSQLiteStatement statement, final RecentItemEntity entity) {
    // The array order is the binding order: the value at index i goes to parameter i + 1. So
    // getSlug at index 0 becomes parameter 1 (slug), and getGenericAppImage at index 20 becomes
    // parameter 21 (generic_app_image). Inserting a getter in the middle shifts every later
    // parameter and writes values into the wrong columns.
    final Object[] values = {entity.getSlug(), entity.getUniqueSlug(), entity.getCategory(),
        entity.getFullName(), entity.getName(), entity.getDetailName(), entity.getCountryName(),
        entity.getSubtitle(), entity.getSearchTimeBelmeLio(), entity.getSearchTimeLongStay(),
        entity.isLongStayItem(), entity.isBelmeLioItem(), entity.isHotelSearch(), entity.getCustomUrl(),
        entity.getProvinceId(), entity.getCityId(), entity.getSubCityId(), entity.getDistrictId(),
        entity.getAreaId(), entity.getAppImage(), entity.getGenericAppImage()};
    // The loop runs once per value, 21 times. It picks the bind call from the runtime type of each
    // value rather than from its column.
    for (int i = 0; i < values.length; i++) {
      final Object value = values[i];
      // A null of any type is written as SQL NULL, so nullable strings, timestamps and flags all
      // pass through this one branch.
      if (value == null) {
        statement.bindNull(i + 1);
      } else if (value instanceof Long) {
        // The two search time values arrive here as Long and are stored as integers.
        statement.bindLong(i + 1, (Long) value);
      } else if (value instanceof Boolean) {
        // Booleans are stored as 1 or 0.
        statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
      } else {
        // Any value that is not null, Long or Boolean is cast to String here. So each getter in
        // the array must return one of those kinds, or the cast throws ClassCastException before
        // the statement runs.
        statement.bindString(i + 1, (String) value);
      }
    }
  }

  /**
   * The Continuation parameter and Object return are how a Kotlin suspend function appears to
   * Java: the return is either the new row id or a suspension marker. The true argument asks
   * CoroutinesRoom.execute to run the callable in Room's transaction context, and the callable
   * still opens its own transaction around the insert.
   */
  @Override
  public Object insertRecentItem(final RecentItemEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction begins inside the callable, so it runs on whatever thread Room chose for
        // the callable, not on the caller's thread.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives back the SQLite row id of the written row as a Long, and that
          // value becomes the suspend result.
          final Long _result = __insertAdapterOfRecentItemEntity.insertAndReturnId(item);
          // Marking success before returning is what lets endTransaction commit. If the insert
          // throws, this line is skipped and the transaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both the normal and the exception path, so the transaction opened above is
          // ended in every case.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Follows the same pattern as insertRecentItem, but the suspend result is Unit, so the caller
   * learns nothing about how many rows were removed.
   */
  @Override
  public Object deleteRecentItem(final RecentItemEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the item through the deletion adapter and runs its statement. Its row
          // count is discarded, so deleting an item that matches no row finishes without error.
          __deleteAdapterOfRecentItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Follows the same transaction pattern as deleteRecentItem, around the UPDATE OR ABORT statement
   * built in the constructor.
   */
  @Override
  public Object updateRecentItem(final RecentItemEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row is found by the item's slug; if no row has that slug, nothing changes and the
          // call still completes normally. A constraint failure throws out of handle, skips the
          // success mark, and the transaction rolls back.
          __updateAdapterOfRecentItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The limit goes unchanged to executeLimitedDelete together with the BelmeLio shared statement.
   */
  @Override
  public Object deleteRecentItemBelmeLio(final int limit, final Continuation<? super Unit> $completion) {
    return executeLimitedDelete(__preparedStmtOfDeleteRecentItemBelmeLio, limit, $completion);
  }

  /**
   * Works like deleteRecentItemBelmeLio but uses the long-stay shared statement; what limit means
   * is set by that statement's SQL.
   */
  @Override
  public Object deleteRecentItemLongStay(final int limit, final Continuation<? super Unit> $completion) {
    return executeLimitedDelete(__preparedStmtOfDeleteRecentItemLongStay, limit, $completion);
  }

  /**
   * The limit is bound as an integer to parameter 1. SQLite parameters count from 1, not 0.
   */
  private Object executeLimitedDelete(final SharedSQLiteStatement statement, final int limit,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction path like the other writes. The statement and the limit are
    // captured by the callable and used only when it runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement for this run. It is paired with the release in
        // the finally block below, which hands it back when the run ends.
        final SupportSQLiteStatement _stmt = statement.acquire();
        int _argIndex = 1;
        // The int limit is widened to a long for SQLite, so a value such as 50 is bound as 50 to
        // parameter 1.
        _stmt.bindLong(_argIndex, limit);
        // Binding happens before beginTransaction; only executeUpdateDelete sits inside the
        // transaction.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, and that count is dropped
          // here. Callers get Unit whether zero rows or many were deleted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release comes after endTransaction in the same finally block, so the statement is
          // handed back even when executeUpdateDelete throws.
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup with no coroutine wrapper: it runs on the caller's thread. Room rejects such a
   * query on the main thread unless the database allows main-thread queries. The result is the
   * matching entity or null.
   */
  @Override
  public RecentItemEntity getRecentItemByUniqueSlug(final String uniqueSlug) {
    final String _sql = "SELECT * FROM rd_recent_item WHERE `unique_slug` = ?";
    // acquire takes a pooled query object sized for one argument; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug takes bindNull instead of bindString. bindString therefore only ever receives
    // non-null strings.
    if (uniqueSlug == null) {
      // With bindNull the WHERE clause becomes unique_slug = NULL, which SQL never counts as true.
      // A null uniqueSlug therefore always yields null from this method.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueSlug);
    }
    // Room's guard for blocking queries made while a suspending transaction is in progress; when
    // the check fails it throws instead of running the query.
    __db.assertNotSuspendingTransaction();
    // Runs the query at once. The null argument means no cancellation signal, and false asks Room
    // not to copy the cursor's rows first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions come from CursorUtil.getColumnIndexOrThrow by name, once per query. They are reused for
      // every field read below.
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      final int _cursorIndexOfSearchTimeLs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime_ls");
      final int _cursorIndexOfIsLongStayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongStayItem");
      final int _cursorIndexOfIsBelmeLioItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isBelmeLioItem");
      final int _cursorIndexOfIsHotelSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotelSearch");
      final int _cursorIndexOfCustomUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_url");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
      final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
      // result. The whole lookup then fails rather than returning an entity with a field left
      // unset.
      final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
      final RecentItemEntity _result;
      // Only the first row is read. If several rows share the same unique_slug, the one SQLite
      // returns first wins and the rest are ignored. With no matching row, moveToFirst is false
      // and the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpSlug;
        // Each text column is checked with isNull before getString, so SQL NULL maps to a Java
        // null and never to an empty string.
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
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
        final String _tmpDetailName;
        if (_cursor.isNull(_cursorIndexOfDetailName)) {
          _tmpDetailName = null;
        } else {
          _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        // Timestamps are read as nullable Long: a stored integer such as 1700 comes back as 1700L,
        // and NULL comes back as null rather than zero.
        final Long _tmpSearchTime;
        if (_cursor.isNull(_cursorIndexOfSearchTime)) {
          _tmpSearchTime = null;
        } else {
          _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        }
        final Long _tmpSearchTimeLs;
        if (_cursor.isNull(_cursorIndexOfSearchTimeLs)) {
          _tmpSearchTimeLs = null;
        } else {
          _tmpSearchTimeLs = _cursor.getLong(_cursorIndexOfSearchTimeLs);
        }
        // Flags are read in two steps: the stored integer goes into a nullable Integer, then
        // becomes a Boolean through != 0. A stored 1 gives true, 0 gives false, any other nonzero
        // such as 2 gives true, and NULL stays null.
        final Boolean _tmpIsLongStayItem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLongStayItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLongStayItem);
        }
        if (_tmp == null) {
          _tmpIsLongStayItem = null;
        } else {
          _tmpIsLongStayItem = _tmp != 0;
        }
        final Boolean _tmpIsBelmeLioItem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBelmeLioItem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBelmeLioItem);
        }
        if (_tmp_1 == null) {
          _tmpIsBelmeLioItem = null;
        } else {
          _tmpIsBelmeLioItem = _tmp_1 != 0;
        }
        final Boolean _tmpIsHotelSearch;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsHotelSearch)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHotelSearch);
        }
        if (_tmp_2 == null) {
          _tmpIsHotelSearch = null;
        } else {
          _tmpIsHotelSearch = _tmp_2 != 0;
        }
        // After the three flags, the remaining eight columns are text again and follow the same
        // null-aware pattern.
        final String _tmpCustomUrl;
        if (_cursor.isNull(_cursorIndexOfCustomUrl)) {
          _tmpCustomUrl = null;
        } else {
          _tmpCustomUrl = _cursor.getString(_cursorIndexOfCustomUrl);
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
        // Arguments are passed in the table's column order, the same order bindRecentItem uses for
        // its values; the RecentItemEntity constructor must accept them in exactly this order.
        _result = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
      } else {
        // No match is reported as null rather than as an exception, so callers must handle a null
        // return.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and release is called on the statement whether the mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with isBelmeLioItem = 1, newest searchTime first, at most size rows. Rows whose
   * flag is NULL or any value other than exactly 1 are left out, even though the mapper below
   * would read 2 as true. SQLite sorts NULL lowest, so under DESC any rows with a NULL searchTime
   * come last.
   */
  @Override
  public ArrayList<RecentItemEntity> getBelmeLioRecentItemsLimit(final int size) {
    final String _sql = "SELECT * FROM rd_recent_item  WHERE `isBelmeLioItem` = 1 ORDER BY searchTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // size is bound as the LIMIT. With 8 matching rows, size 5 returns the 5 with the highest
    // searchTime and size 0 returns an empty list, and SQLite reads a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, size);
    // Uses the same blocking-query guard as getRecentItemByUniqueSlug; this list query also runs
    // on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      final int _cursorIndexOfSearchTimeLs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime_ls");
      final int _cursorIndexOfIsLongStayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongStayItem");
      final int _cursorIndexOfIsBelmeLioItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isBelmeLioItem");
      final int _cursorIndexOfIsHotelSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotelSearch");
      final int _cursorIndexOfCustomUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_url");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
      final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
      final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
      // getCount presizes the list to the number of rows the query returned, which is at most
      // size.
      final ArrayList<RecentItemEntity> _result = new ArrayList<RecentItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once in ORDER BY
      // order. An empty result leaves the list empty rather than null.
      while (_cursor.moveToNext()) {
        final RecentItemEntity _item;
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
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
        final String _tmpDetailName;
        if (_cursor.isNull(_cursorIndexOfDetailName)) {
          _tmpDetailName = null;
        } else {
          _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Long _tmpSearchTime;
        if (_cursor.isNull(_cursorIndexOfSearchTime)) {
          _tmpSearchTime = null;
        } else {
          _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        }
        final Long _tmpSearchTimeLs;
        if (_cursor.isNull(_cursorIndexOfSearchTimeLs)) {
          _tmpSearchTimeLs = null;
        } else {
          _tmpSearchTimeLs = _cursor.getLong(_cursorIndexOfSearchTimeLs);
        }
        final Boolean _tmpIsLongStayItem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLongStayItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLongStayItem);
        }
        if (_tmp == null) {
          _tmpIsLongStayItem = null;
        } else {
          _tmpIsLongStayItem = _tmp != 0;
        }
        final Boolean _tmpIsBelmeLioItem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBelmeLioItem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBelmeLioItem);
        }
        if (_tmp_1 == null) {
          _tmpIsBelmeLioItem = null;
        } else {
          // The WHERE clause keeps only rows where this column is exactly 1, so every entity in
          // this list gets true here.
          _tmpIsBelmeLioItem = _tmp_1 != 0;
        }
        final Boolean _tmpIsHotelSearch;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsHotelSearch)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHotelSearch);
        }
        if (_tmp_2 == null) {
          _tmpIsHotelSearch = null;
        } else {
          _tmpIsHotelSearch = _tmp_2 != 0;
        }
        final String _tmpCustomUrl;
        if (_cursor.isNull(_cursorIndexOfCustomUrl)) {
          _tmpCustomUrl = null;
        } else {
          _tmpCustomUrl = _cursor.getString(_cursorIndexOfCustomUrl);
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
        // One entity is built per row and appended in query order, so index 0 holds the row with
        // the highest searchTime.
        _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
        _result.add(_item);
      }
      // The list is complete before the finally block closes the cursor, so it stays usable after
      // the method returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getBelmeLioRecentItemsLimit, but it filters on isLongStayItem = 1 and orders by
   * searchTime_ls. That is a separate timestamp, so an item flagged for both lists can hold a
   * different position in each.
   */
  @Override
  public ArrayList<RecentItemEntity> getLongStayRecentItemsLimit(final int size) {
    final String _sql = "SELECT * FROM rd_recent_item WHERE `isLongStayItem` = 1 ORDER BY searchTime_ls DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // size caps the row count as in the BelmeLio list: size 3 returns the three rows with the
    // largest searchTime_ls.
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      final int _cursorIndexOfSearchTimeLs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime_ls");
      final int _cursorIndexOfIsLongStayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongStayItem");
      final int _cursorIndexOfIsBelmeLioItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isBelmeLioItem");
      final int _cursorIndexOfIsHotelSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotelSearch");
      final int _cursorIndexOfCustomUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_url");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
      final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
      final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
      // Presized to the returned row count, as in getBelmeLioRecentItemsLimit.
      final ArrayList<RecentItemEntity> _result = new ArrayList<RecentItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentItemEntity _item;
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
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
        final String _tmpDetailName;
        if (_cursor.isNull(_cursorIndexOfDetailName)) {
          _tmpDetailName = null;
        } else {
          _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Long _tmpSearchTime;
        if (_cursor.isNull(_cursorIndexOfSearchTime)) {
          _tmpSearchTime = null;
        } else {
          _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        }
        final Long _tmpSearchTimeLs;
        if (_cursor.isNull(_cursorIndexOfSearchTimeLs)) {
          _tmpSearchTimeLs = null;
        } else {
          _tmpSearchTimeLs = _cursor.getLong(_cursorIndexOfSearchTimeLs);
        }
        final Boolean _tmpIsLongStayItem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLongStayItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLongStayItem);
        }
        if (_tmp == null) {
          _tmpIsLongStayItem = null;
        } else {
          // Every row here passed the isLongStayItem = 1 filter, so this flag is true in each
          // returned entity, while isBelmeLioItem can still be true, false or null.
          _tmpIsLongStayItem = _tmp != 0;
        }
        final Boolean _tmpIsBelmeLioItem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBelmeLioItem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBelmeLioItem);
        }
        if (_tmp_1 == null) {
          _tmpIsBelmeLioItem = null;
        } else {
          _tmpIsBelmeLioItem = _tmp_1 != 0;
        }
        final Boolean _tmpIsHotelSearch;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsHotelSearch)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHotelSearch);
        }
        if (_tmp_2 == null) {
          _tmpIsHotelSearch = null;
        } else {
          _tmpIsHotelSearch = _tmp_2 != 0;
        }
        final String _tmpCustomUrl;
        if (_cursor.isNull(_cursorIndexOfCustomUrl)) {
          _tmpCustomUrl = null;
        } else {
          _tmpCustomUrl = _cursor.getString(_cursorIndexOfCustomUrl);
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
        // Built in the same column order as in the other reads, and appended so that index 0 holds
        // the largest searchTime_ls.
        _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
        _result.add(_item);
      }
      // An empty table, or one with no flagged rows, gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged form of getBelmeLioRecentItemsLimit. For example, offset 20 and limit 10 skip the first
   * 20 matching rows in searchTime DESC order and return rows 21 to 30. The offset counts
   * positions, not items. If a searchTime changes or a row is added between page requests, items
   * can repeat or be skipped across pages.
   */
  @Override
  public Object getBelmeLioRecentItemsPage(final int offset, final int limit,
      final Continuation<? super List<RecentItemEntity>> $completion) {
    // The WHERE and ORDER BY match getBelmeLioRecentItemsLimit. So offset 0 with limit 10 returns
    // the same ten rows as getBelmeLioRecentItemsLimit(10) while the table is unchanged and no
    // searchTime values tie.
    final String _sql = "SELECT * FROM rd_recent_item WHERE `isBelmeLioItem` = 1 ORDER BY searchTime DESC LIMIT ?,? ";
    // The 2 is the argument count and must equal the number of placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // LIMIT ?,? takes the offset first, then the row count
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    // SQLite reads a negative offset as zero and a negative limit as no limit. So offset -5 with
    // limit -1 returns every matching row.
    _statement.bindLong(_argIndex, limit);
    // A new CancellationSignal is made for every call and handed to CoroutinesRoom.execute together with
    // the callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction: the read goes through Room's query path, and the suspend call
    // resumes with the list once the callable finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentItemEntity>>() {
      @Override
      public List<RecentItemEntity> call() throws Exception {
        // The query runs only when the callable is invoked, not when getBelmeLioRecentItemsPage
        // returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
          final int _cursorIndexOfSearchTimeLs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime_ls");
          final int _cursorIndexOfIsLongStayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongStayItem");
          final int _cursorIndexOfIsBelmeLioItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isBelmeLioItem");
          final int _cursorIndexOfIsHotelSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotelSearch");
          final int _cursorIndexOfCustomUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_url");
          final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
          final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
          final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
          // The list is typed as List to match the suspend result, and it is an ArrayList presized
          // to the rows on this page, at most limit.
          final List<RecentItemEntity> _result = new ArrayList<RecentItemEntity>(_cursor.getCount());
          // Rows arrive in searchTime DESC order and are added in that order. For offset 20 the
          // first element is the 21st matching row by searchTime.
          while (_cursor.moveToNext()) {
            final RecentItemEntity _item;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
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
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Long _tmpSearchTime;
            if (_cursor.isNull(_cursorIndexOfSearchTime)) {
              _tmpSearchTime = null;
            } else {
              _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
            }
            final Long _tmpSearchTimeLs;
            if (_cursor.isNull(_cursorIndexOfSearchTimeLs)) {
              _tmpSearchTimeLs = null;
            } else {
              _tmpSearchTimeLs = _cursor.getLong(_cursorIndexOfSearchTimeLs);
            }
            final Boolean _tmpIsLongStayItem;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsLongStayItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsLongStayItem);
            }
            if (_tmp == null) {
              _tmpIsLongStayItem = null;
            } else {
              _tmpIsLongStayItem = _tmp != 0;
            }
            final Boolean _tmpIsBelmeLioItem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBelmeLioItem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBelmeLioItem);
            }
            if (_tmp_1 == null) {
              _tmpIsBelmeLioItem = null;
            } else {
              _tmpIsBelmeLioItem = _tmp_1 != 0;
            }
            final Boolean _tmpIsHotelSearch;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHotelSearch)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHotelSearch);
            }
            if (_tmp_2 == null) {
              _tmpIsHotelSearch = null;
            } else {
              _tmpIsHotelSearch = _tmp_2 != 0;
            }
            final String _tmpCustomUrl;
            if (_cursor.isNull(_cursorIndexOfCustomUrl)) {
              _tmpCustomUrl = null;
            } else {
              _tmpCustomUrl = _cursor.getString(_cursorIndexOfCustomUrl);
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
            // Built with the same constructor argument order as every other read in this class.
            _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
            _result.add(_item);
          }
          // When the offset lies past the last matching row, the loop never runs and an empty list
          // is returned.
          return _result;
        } finally {
          _cursor.close();
          // The statement was built outside the callable and goes through release here at the
          // end of a run. A second run of this same callable would reuse a statement that has
          // already been through release.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Long-stay version of getBelmeLioRecentItemsPage: it pages the same way, but filters on
   * isLongStayItem = 1 and orders by searchTime_ls. An item flagged for both lists can therefore
   * sit at different page positions in each.
   */
  @Override
  public Object getLongStayRecentItemsPage(final int offset, final int limit,
      final Continuation<? super List<RecentItemEntity>> $completion) {
    // Ordering uses searchTime_ls, so changing only an item's searchTime leaves its position in
    // these pages unchanged.
    final String _sql = "SELECT * FROM rd_recent_item WHERE `isLongStayItem` = 1 ORDER BY searchTime_ls DESC LIMIT ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // LIMIT ?,? takes the offset first, then the row count
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    // The offset comes first and the limit second, as in the BelmeLio page: offset 10 with limit 5
    // returns matching rows 11 to 15.
    _statement.bindLong(_argIndex, limit);
    // A new CancellationSignal is made for every call and passed to CoroutinesRoom.execute with the
    // callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs outside a transaction on Room's query path, like getBelmeLioRecentItemsPage.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentItemEntity>>() {
      @Override
      public List<RecentItemEntity> call() throws Exception {
        // The query runs when the callable is invoked, not when this method returns, with
        // maybeCopy false and a null signal as in the other reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfUniqueSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_slug");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
          final int _cursorIndexOfSearchTimeLs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime_ls");
          final int _cursorIndexOfIsLongStayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongStayItem");
          final int _cursorIndexOfIsBelmeLioItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isBelmeLioItem");
          final int _cursorIndexOfIsHotelSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotelSearch");
          final int _cursorIndexOfCustomUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_url");
          final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfSubCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_city_id");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
          final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
          final int _cursorIndexOfGenericAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_app_image");
          // Presized to the rows on this page, which is at most limit.
          final List<RecentItemEntity> _result = new ArrayList<RecentItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentItemEntity _item;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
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
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Long _tmpSearchTime;
            if (_cursor.isNull(_cursorIndexOfSearchTime)) {
              _tmpSearchTime = null;
            } else {
              _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
            }
            final Long _tmpSearchTimeLs;
            if (_cursor.isNull(_cursorIndexOfSearchTimeLs)) {
              _tmpSearchTimeLs = null;
            } else {
              _tmpSearchTimeLs = _cursor.getLong(_cursorIndexOfSearchTimeLs);
            }
            final Boolean _tmpIsLongStayItem;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsLongStayItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsLongStayItem);
            }
            if (_tmp == null) {
              _tmpIsLongStayItem = null;
            } else {
              // Every row here passed the isLongStayItem = 1 filter, so this flag is true in each
              // entity on the page.
              _tmpIsLongStayItem = _tmp != 0;
            }
            final Boolean _tmpIsBelmeLioItem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBelmeLioItem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBelmeLioItem);
            }
            if (_tmp_1 == null) {
              _tmpIsBelmeLioItem = null;
            } else {
              _tmpIsBelmeLioItem = _tmp_1 != 0;
            }
            final Boolean _tmpIsHotelSearch;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHotelSearch)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHotelSearch);
            }
            if (_tmp_2 == null) {
              _tmpIsHotelSearch = null;
            } else {
              _tmpIsHotelSearch = _tmp_2 != 0;
            }
            final String _tmpCustomUrl;
            if (_cursor.isNull(_cursorIndexOfCustomUrl)) {
              _tmpCustomUrl = null;
            } else {
              _tmpCustomUrl = _cursor.getString(_cursorIndexOfCustomUrl);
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
            // Built with the same argument order as the other reads; rows are appended in
            // searchTime_ls DESC order.
            _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
            _result.add(_item);
          }
          // An offset beyond the last matching row leaves the list empty rather than null.
          return _result;
        } finally {
          _cursor.close();
          // As in getBelmeLioRecentItemsPage, the captured statement goes through release at
          // the end of the callable's run, so it is not set up for a second run of the same
          // callable.
          _statement.release();
        }
      }
    }, $completion);
  }
}
