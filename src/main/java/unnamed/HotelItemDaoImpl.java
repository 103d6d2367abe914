/*
 * Implements the hotel-item DAO over a Room database. Writes use an insert-or-replace statement
 * and a shared delete statement, both set up in the constructor. Reads acquire a pooled query,
 * bind its arguments and map rows through one shared reader. Each blocking method asserts it is
 * not inside a suspending transaction, and every acquired statement and cursor is released in a
 * finally block so a failure does not leak them.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the rd_hotel_item table (Room's generated form, written by hand: the generated
 * class was missing). The table and its columns are those of BelmeLioDataBase_Impl.
 */
public final class HotelItemDaoImpl implements HotelItemDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HotelItemEntity> __insertionAdapterOfHotelItemEntity;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public HotelItemDaoImpl(final BelmeLioDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelItemEntity = new EntityInsertionAdapter<HotelItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a conflict on a unique or primary key into an overwrite of the stored
        // row, so reinserting a known hotel updates it instead of throwing.
        return "INSERT OR REPLACE INTO `rd_hotel_item` (`slug`,`name`,`custom_url`,`subtitle`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HotelItemEntity entity) {
        // Slug is bound without a null check, so it must be non-null; the other columns bind SQL
        // NULL for a null value.
        statement.bindString(1, entity.getSlug());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCustomUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomUrl());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubtitle());
        }
      }
    };
    this.__preparedStmtOfClearAll = new DeleteHotelItemsStatement(__db);
  }

  @Override
  public void insertAll(final ArrayList<HotelItemEntity> hotels) {
    // All rows go into one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and every row of the call is rolled back; an empty list commits
    // nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotelItemEntity.insert(hotels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // With inTransaction true, Room runs the delete on its transaction executor and resumes the
    // caller's coroutine when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public HotelItemEntity findById(final String slug) {
    final String _sql = "SELECT * FROM rd_hotel_item WHERE `slug` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, slug);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HotelItemEntity> _rows = readRows(_cursor);
      // Only the first matching row is kept; an unknown slug returns null rather than throwing.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Hotels whose slug or name contains the query. */
  @Override
  public List<HotelItemEntity> findAllByArea(final String query) {
    // The query text is bound as a parameter and then wrapped in % wildcards inside the SQL, so it
    // matches anywhere in slug or name: "bay" finds "Sunbay". SQLite's LIKE ignores ASCII case by
    // default, and a % or _ in the query still acts as a wildcard. An empty query matches every
    // row with a non-null slug or name.
    final String _sql = "SELECT * FROM rd_hotel_item WHERE `slug` LIKE '%' || ? || '%' OR `name` LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, query);
    _statement.bindString(2, query);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean hasItems() {
    final String _sql = "SELECT EXISTS(SELECT * FROM rd_hotel_item)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        // EXISTS returns one row holding 1 or 0, which maps to true or false; the null outcomes
        // cover a missing row or a NULL value.
        _result = _cursor.isNull(0) ? null : _cursor.getInt(0) != 0;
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
   * Column indexes are looked up once by name and throw if a column is absent. The list is
   * presized to the cursor's row count and filled in cursor order, with slug read without a null
   * check.
   */
  private static List<HotelItemEntity> readRows(final Cursor _cursor) {
    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCustomUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_url");
    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
    final List<HotelItemEntity> _result = new ArrayList<HotelItemEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new HotelItemEntity(_cursor.getString(_cursorIndexOfSlug),
          _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
          _cursor.isNull(_cursorIndexOfCustomUrl) ? null : _cursor.getString(_cursorIndexOfCustomUrl),
          _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle)));
    }
    return _result;
  }
}
