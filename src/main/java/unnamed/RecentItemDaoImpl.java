package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Data access for the rd_recent_item table. All five readers map the same 21 columns into a
 * RecentItemEntity in one fixed constructor order. A column added to the entity needs its cursor
 * index and its constructor argument added in every reader, or the readers will drift apart.
 */
public final class RecentItemDaoImpl implements RecentItemDao {
  public final ue6 __db;

  public final RecentItemInsertAdapter __insertAdapterOfRecentItemEntity;

  public final RecentItemDeleter __deleteAdapterOfRecentItemEntity;

  public final RecentItemUpdateAdapter __updateAdapterOfRecentItemEntity;

  public final DeleteRecentItemByIdStatement __preparedStmtOfDeleteAllRecentItems;

  public final DeleteRecentItemsBatchStatement __preparedStmtOfDeleteRecentItemsBatch;

  /**
   * The three adapters and two prepared-statement helpers are created once here and reused on
   * every call. Each write method draws its statement from one of these shared helpers rather than
   * building its own.
   */
  public RecentItemDaoImpl(final BelmeLioDataBase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentItemEntity = new RecentItemInsertAdapter(__db);
    this.__deleteAdapterOfRecentItemEntity = new RecentItemDeleter(__db);
    this.__updateAdapterOfRecentItemEntity = new RecentItemUpdateAdapter(__db);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAllRecentItems = new DeleteRecentItemByIdStatement(__db);
    this.__preparedStmtOfDeleteRecentItemsBatch = new DeleteRecentItemsBatchStatement(__db);
  }

  /**
   * Work is handed to ee0.DAXN0HBf7c together with $completion, so the outcome reaches the caller
   * through the continuation rather than as a direct return. The Long produced by AAFaH59D6f on
   * the bound statement is the value passed on.
   */
  @Override
  public Object insertRecentItem(final RecentItemEntity item, final k70 $completion) {
    return ee0.DAXN0HBf7c(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // F8qdfC7KDZ is paired with mlvrn4BMyU in the outer finally. Every path that gets past
        // this call also reaches mlvrn4BMyU, including when obtaining, binding or executing the
        // statement throws.
        __db.F8qdfC7KDZ();
        try {
          // The statement is obtained inside the outer try. A failure here still reaches
          // mlvrn4BMyU.
          final jb7 _stmt = __insertAdapterOfRecentItemEntity.yUlEn2vg80();
          final long _result;
          try {
            __insertAdapterOfRecentItemEntity.DAXN0HBf7c(_stmt, item);
            _result = _stmt.AAFaH59D6f();
          } finally {
            // The statement goes back to the adapter in the inner finally, before aNgOu9YURb. It
            // is returned whether the bind and execution succeed or throw.
            __insertAdapterOfRecentItemEntity.F8qdfC7KDZ(_stmt);
          }
          // Reached only when the insert did not throw. On an exception this call is skipped and
          // control goes straight through both finally blocks.
          __db.aNgOu9YURb();
          // _result is final and assigned only inside the inner try, so this line is never reached
          // with it unset.
          return _result;
        } finally {
          __db.mlvrn4BMyU();
        }
      }
    }, $completion);
  }

  /**
   * The item is cast without a check. Anything other than a RecentItemEntity throws
   * ClassCastException here, before any database work is scheduled. A null reference passes the
   * cast and is handed on as null.
   */
  @Override
  public Object deleteRecentItem(final Object item,
      final DeleteRecentItemContinuation $completion) {
    final RecentItemEntity entity = (RecentItemEntity) item;
    // The delete work lives in DeleteRecentItemCallable, which is given this DAO and the cast
    // entity.
    final DeleteRecentItemCallable callable = new DeleteRecentItemCallable(this, entity);
    return ee0.DAXN0HBf7c(__db, callable, $completion);
  }

  /**
   * Same unchecked cast as deleteRecentItem. A non-RecentItemEntity argument fails here with
   * ClassCastException, and null passes through.
   */
  @Override
  public Object updateRecentItem(final Object item,
      final UpdateRecentItemContinuation $completion) {
    final RecentItemEntity entity = (RecentItemEntity) item;
    // The update work lives in UpdateRecentItemCallable, which is given this DAO and the cast
    // entity.
    final UpdateRecentItemCallable callable = new UpdateRecentItemCallable(this, entity);
    return ee0.DAXN0HBf7c(__db, callable, $completion);
  }

  /**
   * The id is bound as an integer to parameter 1. SQLite parameters count from 1, not 0.
   */
  @Override
  public Object deleteRecentItemById(final int id,
      final k70<? super Unit> $completion) {
    return ee0.DAXN0HBf7c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound outside the try. An exception during these two steps
        // skips both mlvrn4BMyU and the hand-back in the finally below.
        final jb7 _stmt = __preparedStmtOfDeleteAllRecentItems.yUlEn2vg80();
        int _argIndex = 1;
        _stmt.g7Wj0fjSG4(_argIndex, id);
        __db.F8qdfC7KDZ();
        try {
          // aNgOu9YURb runs only after DJpyM0BWVa returns normally. If it throws, the finally
          // still calls mlvrn4BMyU.
          _stmt.DJpyM0BWVa();
          __db.aNgOu9YURb();
          return Unit.INSTANCE;
        } finally {
          // mlvrn4BMyU runs before the statement is given back to
          // __preparedStmtOfDeleteAllRecentItems. Both run on success and on failure.
          __db.mlvrn4BMyU();
          __preparedStmtOfDeleteAllRecentItems.F8qdfC7KDZ(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * maxItems goes to DeleteRecentItemsBatchCallable unchanged. No range check happens here, so
   * zero or negative values reach it as they are.
   */
  @Override
  public Object deleteRecentItemsBatch(final int maxItems,
      final DeleteRecentItemsBatchContinuation $completion) {
    final DeleteRecentItemsBatchCallable callable = new DeleteRecentItemsBatchCallable(this, maxItems);
    return ee0.DAXN0HBf7c(__db, callable, $completion);
  }

  /**
   * Runs on the calling thread and returns its result directly, unlike the continuation-based
   * methods above. Returns null when no row matches. The SQL has no ORDER BY, so if several rows
   * share a unique_slug, which one comes back is not defined.
   */
  @Override
  public RecentItemEntity getRecentItemByUniqueSlug(final String uniqueSlug) {
    final String _sql = "SELECT * FROM rd_recent_item WHERE `unique_slug` = ?";
    final xe6 _statement = xe6.u8DNSCV9wE(1, _sql);
    int _argIndex = 1;
    // A null slug takes MW4ixqvixy instead of NMyv9ke6EP. NMyv9ke6EP therefore only ever receives
    // non-null strings.
    if (uniqueSlug == null) {
      _statement.MW4ixqvixy(_argIndex);
    } else {
      _statement.NMyv9ke6EP(_argIndex, uniqueSlug);
    }
    __db.vZAIUmffYj();
    final Cursor _cursor = __db.k1Spc8fWJz(_statement);
    try {
      // Column positions come from yb0.yUlEn2vg80 by name, once per query. They are reused for
      // every field read below.
      final int _cursorIndexOfSlug = yb0.yUlEn2vg80(_cursor, "slug");
      final int _cursorIndexOfUniqueSlug = yb0.yUlEn2vg80(_cursor, "unique_slug");
      final int _cursorIndexOfCategory = yb0.yUlEn2vg80(_cursor, "category");
      final int _cursorIndexOfFullName = yb0.yUlEn2vg80(_cursor, "full_name");
      final int _cursorIndexOfName = yb0.yUlEn2vg80(_cursor, "name");
      final int _cursorIndexOfDetailName = yb0.yUlEn2vg80(_cursor, "detail_name");
      final int _cursorIndexOfCountryName = yb0.yUlEn2vg80(_cursor, "country_name");
      final int _cursorIndexOfSubtitle = yb0.yUlEn2vg80(_cursor, "subtitle");
      final int _cursorIndexOfSearchTime = yb0.yUlEn2vg80(_cursor, "searchTime");
      final int _cursorIndexOfSearchTimeLs = yb0.yUlEn2vg80(_cursor, "searchTime_ls");
      final int _cursorIndexOfIsLongStayItem = yb0.yUlEn2vg80(_cursor, "isLongStayItem");
      final int _cursorIndexOfIsBelmeLioItem = yb0.yUlEn2vg80(_cursor, "isBelmeLioItem");
      final int _cursorIndexOfIsHotelSearch = yb0.yUlEn2vg80(_cursor, "isHotelSearch");
      final int _cursorIndexOfCustomUrl = yb0.yUlEn2vg80(_cursor, "custom_url");
      final int _cursorIndexOfProvinceId = yb0.yUlEn2vg80(_cursor, "province_id");
      final int _cursorIndexOfCityId = yb0.yUlEn2vg80(_cursor, "city_id");
      final int _cursorIndexOfSubCityId = yb0.yUlEn2vg80(_cursor, "sub_city_id");
      final int _cursorIndexOfDistrictId = yb0.yUlEn2vg80(_cursor, "district_id");
      final int _cursorIndexOfAreaId = yb0.yUlEn2vg80(_cursor, "area_id");
      final int _cursorIndexOfAppImage = yb0.yUlEn2vg80(_cursor, "app_image");
      final int _cursorIndexOfGenericAppImage = yb0.yUlEn2vg80(_cursor, "generic_app_image");
      final RecentItemEntity _result;
      // Only the first row is read. moveToFirst returns false on an empty result, and the method
      // then returns null.
      if (_cursor.moveToFirst()) {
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
        // Timestamps are read into boxed Longs so that a SQL NULL stays null instead of turning
        // into 0.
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
        // Boolean columns are stored as integers. NULL maps to null, 0 to false, and any other
        // value to true, so 1 and 2 both give true.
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
        // The argument order must match the RecentItemEntity constructor exactly. Many
        // neighbouring arguments share the type String, so a swap would still compile and would
        // silently put values in the wrong fields.
        _result = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and REBH49npUj is called on the statement whether the mapping
      // succeeds or throws.
      _cursor.close();
      _statement.REBH49npUj();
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
    final xe6 _statement = xe6.u8DNSCV9wE(1, _sql);
    int _argIndex = 1;
    // The single LIMIT placeholder is bound as an integer. A size of 0 yields an empty list. A
    // negative size means no limit in SQLite, so every matching row comes back.
    _statement.g7Wj0fjSG4(_argIndex, size);
    __db.vZAIUmffYj();
    final Cursor _cursor = __db.k1Spc8fWJz(_statement);
    try {
      final int _cursorIndexOfSlug = yb0.yUlEn2vg80(_cursor, "slug");
      final int _cursorIndexOfUniqueSlug = yb0.yUlEn2vg80(_cursor, "unique_slug");
      final int _cursorIndexOfCategory = yb0.yUlEn2vg80(_cursor, "category");
      final int _cursorIndexOfFullName = yb0.yUlEn2vg80(_cursor, "full_name");
      final int _cursorIndexOfName = yb0.yUlEn2vg80(_cursor, "name");
      final int _cursorIndexOfDetailName = yb0.yUlEn2vg80(_cursor, "detail_name");
      final int _cursorIndexOfCountryName = yb0.yUlEn2vg80(_cursor, "country_name");
      final int _cursorIndexOfSubtitle = yb0.yUlEn2vg80(_cursor, "subtitle");
      final int _cursorIndexOfSearchTime = yb0.yUlEn2vg80(_cursor, "searchTime");
      final int _cursorIndexOfSearchTimeLs = yb0.yUlEn2vg80(_cursor, "searchTime_ls");
      final int _cursorIndexOfIsLongStayItem = yb0.yUlEn2vg80(_cursor, "isLongStayItem");
      final int _cursorIndexOfIsBelmeLioItem = yb0.yUlEn2vg80(_cursor, "isBelmeLioItem");
      final int _cursorIndexOfIsHotelSearch = yb0.yUlEn2vg80(_cursor, "isHotelSearch");
      final int _cursorIndexOfCustomUrl = yb0.yUlEn2vg80(_cursor, "custom_url");
      final int _cursorIndexOfProvinceId = yb0.yUlEn2vg80(_cursor, "province_id");
      final int _cursorIndexOfCityId = yb0.yUlEn2vg80(_cursor, "city_id");
      final int _cursorIndexOfSubCityId = yb0.yUlEn2vg80(_cursor, "sub_city_id");
      final int _cursorIndexOfDistrictId = yb0.yUlEn2vg80(_cursor, "district_id");
      final int _cursorIndexOfAreaId = yb0.yUlEn2vg80(_cursor, "area_id");
      final int _cursorIndexOfAppImage = yb0.yUlEn2vg80(_cursor, "app_image");
      final int _cursorIndexOfGenericAppImage = yb0.yUlEn2vg80(_cursor, "generic_app_image");
      // Capacity is taken from the row count. An empty result gives an empty list, never null.
      final ArrayList<RecentItemEntity> _result = new ArrayList<RecentItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row exactly once,
      // including the first.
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
        // Same constructor order as in getRecentItemByUniqueSlug. Both places must change
        // together.
        _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.REBH49npUj();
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
    final xe6 _statement = xe6.u8DNSCV9wE(1, _sql);
    int _argIndex = 1;
    // Same LIMIT rules apply: 0 gives an empty list and a negative size returns every matching
    // row.
    _statement.g7Wj0fjSG4(_argIndex, size);
    __db.vZAIUmffYj();
    final Cursor _cursor = __db.k1Spc8fWJz(_statement);
    try {
      final int _cursorIndexOfSlug = yb0.yUlEn2vg80(_cursor, "slug");
      final int _cursorIndexOfUniqueSlug = yb0.yUlEn2vg80(_cursor, "unique_slug");
      final int _cursorIndexOfCategory = yb0.yUlEn2vg80(_cursor, "category");
      final int _cursorIndexOfFullName = yb0.yUlEn2vg80(_cursor, "full_name");
      final int _cursorIndexOfName = yb0.yUlEn2vg80(_cursor, "name");
      final int _cursorIndexOfDetailName = yb0.yUlEn2vg80(_cursor, "detail_name");
      final int _cursorIndexOfCountryName = yb0.yUlEn2vg80(_cursor, "country_name");
      final int _cursorIndexOfSubtitle = yb0.yUlEn2vg80(_cursor, "subtitle");
      final int _cursorIndexOfSearchTime = yb0.yUlEn2vg80(_cursor, "searchTime");
      final int _cursorIndexOfSearchTimeLs = yb0.yUlEn2vg80(_cursor, "searchTime_ls");
      final int _cursorIndexOfIsLongStayItem = yb0.yUlEn2vg80(_cursor, "isLongStayItem");
      final int _cursorIndexOfIsBelmeLioItem = yb0.yUlEn2vg80(_cursor, "isBelmeLioItem");
      final int _cursorIndexOfIsHotelSearch = yb0.yUlEn2vg80(_cursor, "isHotelSearch");
      final int _cursorIndexOfCustomUrl = yb0.yUlEn2vg80(_cursor, "custom_url");
      final int _cursorIndexOfProvinceId = yb0.yUlEn2vg80(_cursor, "province_id");
      final int _cursorIndexOfCityId = yb0.yUlEn2vg80(_cursor, "city_id");
      final int _cursorIndexOfSubCityId = yb0.yUlEn2vg80(_cursor, "sub_city_id");
      final int _cursorIndexOfDistrictId = yb0.yUlEn2vg80(_cursor, "district_id");
      final int _cursorIndexOfAreaId = yb0.yUlEn2vg80(_cursor, "area_id");
      final int _cursorIndexOfAppImage = yb0.yUlEn2vg80(_cursor, "app_image");
      final int _cursorIndexOfGenericAppImage = yb0.yUlEn2vg80(_cursor, "generic_app_image");
      // Sized from the row count. An empty result gives an empty list, never null.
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
        // Same constructor order as the other readers. All of them must change together.
        _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.REBH49npUj();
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
      final k70<? super List<RecentItemEntity>> $completion) {
    final String _sql = "SELECT * FROM rd_recent_item WHERE `isBelmeLioItem` = 1 ORDER BY searchTime DESC LIMIT ?,? ";
    final xe6 _statement = xe6.u8DNSCV9wE(2, _sql);
    // LIMIT ?,? takes the offset first, then the row count
    int _argIndex = 1;
    // Both parameters are bound before the callable is built. The callable captures this
    // already-bound statement rather than binding its own.
    _statement.g7Wj0fjSG4(_argIndex, offset);
    _argIndex = 2;
    _statement.g7Wj0fjSG4(_argIndex, limit);
    // A new CancellationSignal is made for every call and handed to ee0.F8qdfC7KDZ together with
    // the callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return ee0.F8qdfC7KDZ(__db, _cancellationSignal, new Callable<List<RecentItemEntity>>() {
      @Override
      public List<RecentItemEntity> call() throws Exception {
        // The query runs only when the callable is invoked, not when getBelmeLioRecentItemsPage
        // returns.
        final Cursor _cursor = __db.k1Spc8fWJz(_statement);
        try {
          final int _cursorIndexOfSlug = yb0.yUlEn2vg80(_cursor, "slug");
          final int _cursorIndexOfUniqueSlug = yb0.yUlEn2vg80(_cursor, "unique_slug");
          final int _cursorIndexOfCategory = yb0.yUlEn2vg80(_cursor, "category");
          final int _cursorIndexOfFullName = yb0.yUlEn2vg80(_cursor, "full_name");
          final int _cursorIndexOfName = yb0.yUlEn2vg80(_cursor, "name");
          final int _cursorIndexOfDetailName = yb0.yUlEn2vg80(_cursor, "detail_name");
          final int _cursorIndexOfCountryName = yb0.yUlEn2vg80(_cursor, "country_name");
          final int _cursorIndexOfSubtitle = yb0.yUlEn2vg80(_cursor, "subtitle");
          final int _cursorIndexOfSearchTime = yb0.yUlEn2vg80(_cursor, "searchTime");
          final int _cursorIndexOfSearchTimeLs = yb0.yUlEn2vg80(_cursor, "searchTime_ls");
          final int _cursorIndexOfIsLongStayItem = yb0.yUlEn2vg80(_cursor, "isLongStayItem");
          final int _cursorIndexOfIsBelmeLioItem = yb0.yUlEn2vg80(_cursor, "isBelmeLioItem");
          final int _cursorIndexOfIsHotelSearch = yb0.yUlEn2vg80(_cursor, "isHotelSearch");
          final int _cursorIndexOfCustomUrl = yb0.yUlEn2vg80(_cursor, "custom_url");
          final int _cursorIndexOfProvinceId = yb0.yUlEn2vg80(_cursor, "province_id");
          final int _cursorIndexOfCityId = yb0.yUlEn2vg80(_cursor, "city_id");
          final int _cursorIndexOfSubCityId = yb0.yUlEn2vg80(_cursor, "sub_city_id");
          final int _cursorIndexOfDistrictId = yb0.yUlEn2vg80(_cursor, "district_id");
          final int _cursorIndexOfAreaId = yb0.yUlEn2vg80(_cursor, "area_id");
          final int _cursorIndexOfAppImage = yb0.yUlEn2vg80(_cursor, "app_image");
          final int _cursorIndexOfGenericAppImage = yb0.yUlEn2vg80(_cursor, "generic_app_image");
          // Sized from the row count. A page past the end of the data gives an empty list, never
          // null.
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
            // Same constructor order as the other readers.
            _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement was built outside the callable and goes through REBH49npUj here at the
          // end of a run. A second run of this same callable would reuse a statement that has
          // already been through REBH49npUj.
          _statement.REBH49npUj();
        }
      }
    }, $completion);
  }

  /**
   * Paged form of getLongStayRecentItemsLimit, ordered by searchTime_ls DESC. For example, offset
   * 0 and limit 15 return the first 15 long-stay rows, and offset 15 with limit 15 returns the
   * next 15. The offset counts positions, so changes to searchTime_ls between requests can shift
   * items across pages.
   */
  @Override
  public Object getLongStayRecentItemsPage(final int offset, final int limit,
      final k70<? super List<RecentItemEntity>> $completion) {
    final String _sql = "SELECT * FROM rd_recent_item WHERE `isLongStayItem` = 1 ORDER BY searchTime_ls DESC LIMIT ?,? ";
    final xe6 _statement = xe6.u8DNSCV9wE(2, _sql);
    // LIMIT ?,? takes the offset first, then the row count
    int _argIndex = 1;
    // Both parameters are bound before the callable is built. The callable captures this
    // already-bound statement.
    _statement.g7Wj0fjSG4(_argIndex, offset);
    _argIndex = 2;
    _statement.g7Wj0fjSG4(_argIndex, limit);
    // A new CancellationSignal is made for every call and passed to ee0.F8qdfC7KDZ with the
    // callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return ee0.F8qdfC7KDZ(__db, _cancellationSignal, new Callable<List<RecentItemEntity>>() {
      @Override
      public List<RecentItemEntity> call() throws Exception {
        // The query runs only when the callable is invoked, not when getLongStayRecentItemsPage
        // returns.
        final Cursor _cursor = __db.k1Spc8fWJz(_statement);
        try {
          final int _cursorIndexOfSlug = yb0.yUlEn2vg80(_cursor, "slug");
          final int _cursorIndexOfUniqueSlug = yb0.yUlEn2vg80(_cursor, "unique_slug");
          final int _cursorIndexOfCategory = yb0.yUlEn2vg80(_cursor, "category");
          final int _cursorIndexOfFullName = yb0.yUlEn2vg80(_cursor, "full_name");
          final int _cursorIndexOfName = yb0.yUlEn2vg80(_cursor, "name");
          final int _cursorIndexOfDetailName = yb0.yUlEn2vg80(_cursor, "detail_name");
          final int _cursorIndexOfCountryName = yb0.yUlEn2vg80(_cursor, "country_name");
          final int _cursorIndexOfSubtitle = yb0.yUlEn2vg80(_cursor, "subtitle");
          final int _cursorIndexOfSearchTime = yb0.yUlEn2vg80(_cursor, "searchTime");
          final int _cursorIndexOfSearchTimeLs = yb0.yUlEn2vg80(_cursor, "searchTime_ls");
          final int _cursorIndexOfIsLongStayItem = yb0.yUlEn2vg80(_cursor, "isLongStayItem");
          final int _cursorIndexOfIsBelmeLioItem = yb0.yUlEn2vg80(_cursor, "isBelmeLioItem");
          final int _cursorIndexOfIsHotelSearch = yb0.yUlEn2vg80(_cursor, "isHotelSearch");
          final int _cursorIndexOfCustomUrl = yb0.yUlEn2vg80(_cursor, "custom_url");
          final int _cursorIndexOfProvinceId = yb0.yUlEn2vg80(_cursor, "province_id");
          final int _cursorIndexOfCityId = yb0.yUlEn2vg80(_cursor, "city_id");
          final int _cursorIndexOfSubCityId = yb0.yUlEn2vg80(_cursor, "sub_city_id");
          final int _cursorIndexOfDistrictId = yb0.yUlEn2vg80(_cursor, "district_id");
          final int _cursorIndexOfAreaId = yb0.yUlEn2vg80(_cursor, "area_id");
          final int _cursorIndexOfAppImage = yb0.yUlEn2vg80(_cursor, "app_image");
          final int _cursorIndexOfGenericAppImage = yb0.yUlEn2vg80(_cursor, "generic_app_image");
          // Sized from the row count. An offset past the last row gives an empty list, never null.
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
            // Same constructor order as the other readers.
            _item = new RecentItemEntity(_tmpSlug,_tmpUniqueSlug,_tmpCategory,_tmpFullName,_tmpName,_tmpDetailName,_tmpCountryName,_tmpSubtitle,_tmpSearchTime,_tmpSearchTimeLs,_tmpIsLongStayItem,_tmpIsBelmeLioItem,_tmpIsHotelSearch,_tmpCustomUrl,_tmpProvinceId,_tmpCityId,_tmpSubCityId,_tmpDistrictId,_tmpAreaId,_tmpAppImage,_tmpGenericAppImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // As in getBelmeLioRecentItemsPage, the captured statement goes through REBH49npUj at
          // the end of the callable's run, so it is not set up for a second run of the same
          // callable.
          _statement.REBH49npUj();
        }
      }
    }, $completion);
  }
}
