/*
 * Backs the property-category filter cache with SQLite through Room. setFilters inserts a list of
 * filter rows in one transaction, deleteAllFilters removes every row from a coroutine, and
 * getFilters reads all rows back into entities. The insert adapter and the delete statement are
 * made once in the constructor and reused on every call. The delete statement is acquired and
 * released around each run.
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
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the rd_property_category_filter table (Room's generated form, written by hand:
 * the generated class was missing). Inserts go through PropertyCategoryFilterInsertAdapter.
 */
public final class PropertyCategoryFilterStoreImpl implements PropertyCategoryFilterStore {
  public final RoomDatabase __db;

  public final PropertyCategoryFilterInsertAdapter __insertionAdapterOfPropertyCategoryFilterEntity;

  /**
   * One compiled DELETE reused across calls; acquire hands it out and release returns it for the
   * next delete.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFilters;

  public PropertyCategoryFilterStoreImpl(final BelmeLioDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyCategoryFilterEntity = new PropertyCategoryFilterInsertAdapter(__db);
    this.__preparedStmtOfDeleteAllFilters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM rd_property_category_filter";
      }
    };
  }

  @Override
  public void setFilters(final ArrayList<PropertyCategoryFilterEntity> filters) {
    // A blocking call: Room rejects it when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so if any insert throws, endTransaction rolls back
    // and none of the filters are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPropertyCategoryFilterEntity.insert(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllFilters(final Continuation<? super Unit> $completion) {
    // True makes Room run the callable on its transaction executor and resume the coroutine with
    // the result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFilters.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, so the statement is free for the next
          // delete even when the update throws.
          __preparedStmtOfDeleteAllFilters.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<PropertyCategoryFilterEntity> getFilters() {
    final String _sql = "SELECT * FROM rd_property_category_filter";
    // 0 bind arguments: the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // False means the cursor is not copied into memory first, and null means no cancellation
    // signal; the cursor is read here and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fails with IllegalArgumentException when the table lacks a column, instead of reading from
      // index -1.
      final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "code_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfImagePositive = CursorUtil.getColumnIndexOrThrow(_cursor, "image_positive");
      final int _cursorIndexOfLongstay = CursorUtil.getColumnIndexOrThrow(_cursor, "longstay");
      final List<PropertyCategoryFilterEntity> _result = new ArrayList<PropertyCategoryFilterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // longstay is stored as an integer: NULL stays null, 0 maps to false, and any other value,
        // such as 1, maps to true.
        final Boolean _tmpIsLongStay = _cursor.isNull(_cursorIndexOfLongstay) ? null : _cursor.getInt(_cursorIndexOfLongstay) != 0;
        _result.add(new PropertyCategoryFilterEntity(_cursor.getString(_cursorIndexOfCodeName),
            _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName),
            _cursor.isNull(_cursorIndexOfImagePositive) ? null : _cursor.getString(_cursorIndexOfImagePositive),
            _tmpIsLongStay));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool after the cursor is closed.
      _statement.release();
    }
  }
}
