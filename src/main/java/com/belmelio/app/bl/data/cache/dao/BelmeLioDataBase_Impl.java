/*
 * Builds the Room database behind four cache tables: rd_province, rd_hotel_item, rd_recent_item
 * and rd_property_category_filter. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops and validates these tables at schema version 6. It hands the opened connection to the base
 * class and starts invalidation tracking on the same four tables. clearAllTables empties all four
 * in one transaction, then checkpoints and vacuums the file. Each DAO accessor builds its
 * implementation once, on first call, under double-checked locking on the database instance, and
 * passes that instance to the DAO.
 */
package com.belmelio.app.bl.data.cache.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PropertyCategoryFilterStore;
import unnamed.PropertyCategoryFilterStoreImpl;
import unnamed.ProvinceDao;
import unnamed.ProvinceDaoImpl;
import unnamed.RecentItemDao;
import unnamed.RecentItemDaoImpl;
import unnamed.HotelItemDao;
import unnamed.HotelItemDaoImpl;

/**
 * The four volatile fields cache the DAO objects. Each is null until its accessor first runs and
 * keeps the same object after that.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BelmeLioDataBase_Impl extends BelmeLioDataBase {
  // volatile is needed because the accessors read these fields without a lock. Without it, a
  // thread could see a reference to a DAO that is not fully built.
  public volatile PropertyCategoryFilterStoreImpl propertyCategoryFilterDao;

  // Holds a HotelItemDaoImpl; hotelDao() fills and returns this field.
  public volatile HotelItemDaoImpl recentItemDao;

  // Holds a RecentItemDaoImpl; propertyCategoryDao() fills and returns this field.
  public volatile RecentItemDaoImpl hotelItemDao;

  public volatile ProvinceDaoImpl provinceDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(6) sets the schema version that RoomOpenHelper compares with the stored one. The
    // first trailing string is the same value that createAllTables writes into room_master_table,
    // and RoomOpenHelper checks it against the stored row when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS means that running this again on a database that already has the table
        // does nothing. Each table is keyed by one non-null TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_province` (`unique_slug` TEXT NOT NULL, `category` TEXT, `full_name` TEXT, `name` TEXT, `slug` TEXT, `country_name` TEXT, `detail_name` TEXT, `hotels_count` TEXT, `subtitle` TEXT, `weightage` REAL, `child_weightage` REAL, `province_id` TEXT, `city_id` TEXT, `sub_city_id` TEXT, `district_id` TEXT, `area_id` TEXT, `zoom_level` TEXT, `app_image` TEXT, `generic_app_image` TEXT, `hotels_text` TEXT, `description` TEXT, `popular_destination` INTEGER, `longstay_destination` INTEGER, `default_cut_off_time` REAL, `default_currency_symbol` TEXT, `city_avg_price` REAL, `city_cut_off_time` REAL, `converted_currency_symbol` TEXT, `converted_avg_price` REAL, `avg_price` REAL, `is_popular` INTEGER, `is_popular_on_city` INTEGER, PRIMARY KEY(`unique_slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_hotel_item` (`slug` TEXT NOT NULL, `name` TEXT, `custom_url` TEXT, `subtitle` TEXT, PRIMARY KEY(`slug`))");
        // Here slug alone is the primary key, and unique_slug is NOT NULL but is not part of the
        // key. Two rows may therefore share a unique_slug if their slugs differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_recent_item` (`slug` TEXT NOT NULL, `unique_slug` TEXT NOT NULL, `category` TEXT, `full_name` TEXT, `name` TEXT, `detail_name` TEXT, `country_name` TEXT, `subtitle` TEXT, `searchTime` INTEGER, `searchTime_ls` INTEGER, `isLongStayItem` INTEGER, `isBelmeLioItem` INTEGER, `isHotelSearch` INTEGER, `custom_url` TEXT, `province_id` TEXT, `city_id` TEXT, `sub_city_id` TEXT, `district_id` TEXT, `area_id` TEXT, `app_image` TEXT, `generic_app_image` TEXT, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_property_category_filter` (`code_name` TEXT NOT NULL, `display_name` TEXT, `image_positive` TEXT, `longstay` INTEGER, PRIMARY KEY(`code_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps room_master_table at a single row, however many
        // times it runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb9b1308796bc04d94577774ca2865cf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is left in place here.
        _db.execSQL("DROP TABLE IF EXISTS `rd_province`");
        _db.execSQL("DROP TABLE IF EXISTS `rd_hotel_item`");
        _db.execSQL("DROP TABLE IF EXISTS `rd_recent_item`");
        _db.execSQL("DROP TABLE IF EXISTS `rd_property_category_filter`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Only null-checks each registered callback
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Only null-checks each registered callback
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the base class first. The invalidation tracker is then set
        // up on it, before any registered callback's onOpen runs, so those callbacks get a fully
        // set up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 32 equals the number of columns put below. In each Column the arguments are
        // name, type affinity, notNull, primary-key position (1 for the only key column, 0 for a
        // column outside the key) and a null default value.
        final HashMap<String, TableInfo.Column> _columnsRdProvince = new HashMap<String, TableInfo.Column>(32);
        _columnsRdProvince.put("unique_slug", new TableInfo.Column("unique_slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("detail_name", new TableInfo.Column("detail_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("hotels_count", new TableInfo.Column("hotels_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("weightage", new TableInfo.Column("weightage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("child_weightage", new TableInfo.Column("child_weightage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("province_id", new TableInfo.Column("province_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("sub_city_id", new TableInfo.Column("sub_city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("district_id", new TableInfo.Column("district_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("area_id", new TableInfo.Column("area_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("zoom_level", new TableInfo.Column("zoom_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("app_image", new TableInfo.Column("app_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("generic_app_image", new TableInfo.Column("generic_app_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("hotels_text", new TableInfo.Column("hotels_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("popular_destination", new TableInfo.Column("popular_destination", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("longstay_destination", new TableInfo.Column("longstay_destination", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("default_cut_off_time", new TableInfo.Column("default_cut_off_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("default_currency_symbol", new TableInfo.Column("default_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("city_avg_price", new TableInfo.Column("city_avg_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("city_cut_off_time", new TableInfo.Column("city_cut_off_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("converted_currency_symbol", new TableInfo.Column("converted_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("converted_avg_price", new TableInfo.Column("converted_avg_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("avg_price", new TableInfo.Column("avg_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("is_popular", new TableInfo.Column("is_popular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdProvince.put("is_popular_on_city", new TableInfo.Column("is_popular_on_city", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the entity declares no foreign keys or indices.
        final HashSet _foreignKeysRdProvince = new HashSet<>(0);
        final HashSet _indicesRdProvince = new HashSet<>(0);
        final TableInfo _infoRdProvince = new TableInfo("rd_province", _columnsRdProvince, _foreignKeysRdProvince, _indicesRdProvince);
        final TableInfo _existingRdProvince = TableInfo.read(_db, "rd_province");
        if (! _infoRdProvince.equals(_existingRdProvince)) {
          // The failure text names the table and its entity class, then prints the expected and
          // found descriptions, so a reader can compare them column by column.
          return new RoomOpenHelper.ValidationResult(false, "rd_province(com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity).\n"
                  + " Expected:\n" + _infoRdProvince + "\n"
                  + " Found:\n" + _existingRdProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsRdHotelItem = new HashMap<String, TableInfo.Column>(4);
        _columnsRdHotelItem.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdHotelItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdHotelItem.put("custom_url", new TableInfo.Column("custom_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdHotelItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysRdHotelItem = new HashSet<>(0);
        final HashSet _indicesRdHotelItem = new HashSet<>(0);
        final TableInfo _infoRdHotelItem = new TableInfo("rd_hotel_item", _columnsRdHotelItem, _foreignKeysRdHotelItem, _indicesRdHotelItem);
        final TableInfo _existingRdHotelItem = TableInfo.read(_db, "rd_hotel_item");
        if (! _infoRdHotelItem.equals(_existingRdHotelItem)) {
          return new RoomOpenHelper.ValidationResult(false, "rd_hotel_item(com.belmelio.app.bl.data.cache.model.area.HotelItemEntity).\n"
                  + " Expected:\n" + _infoRdHotelItem + "\n"
                  + " Found:\n" + _existingRdHotelItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRdRecentItem = new HashMap<String, TableInfo.Column>(21);
        _columnsRdRecentItem.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true while the key position is 0, which mirrors the CREATE statement:
        // required, but not part of the key.
        _columnsRdRecentItem.put("unique_slug", new TableInfo.Column("unique_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("detail_name", new TableInfo.Column("detail_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("searchTime_ls", new TableInfo.Column("searchTime_ls", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("isLongStayItem", new TableInfo.Column("isLongStayItem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("isBelmeLioItem", new TableInfo.Column("isBelmeLioItem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("isHotelSearch", new TableInfo.Column("isHotelSearch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("custom_url", new TableInfo.Column("custom_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("province_id", new TableInfo.Column("province_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("sub_city_id", new TableInfo.Column("sub_city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("district_id", new TableInfo.Column("district_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("area_id", new TableInfo.Column("area_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("app_image", new TableInfo.Column("app_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdRecentItem.put("generic_app_image", new TableInfo.Column("generic_app_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysRdRecentItem = new HashSet<>(0);
        final HashSet _indicesRdRecentItem = new HashSet<>(0);
        final TableInfo _infoRdRecentItem = new TableInfo("rd_recent_item", _columnsRdRecentItem, _foreignKeysRdRecentItem, _indicesRdRecentItem);
        final TableInfo _existingRdRecentItem = TableInfo.read(_db, "rd_recent_item");
        if (! _infoRdRecentItem.equals(_existingRdRecentItem)) {
          return new RoomOpenHelper.ValidationResult(false, "rd_recent_item(com.belmelio.app.bl.data.cache.model.area.RecentItemEntity).\n"
                  + " Expected:\n" + _infoRdRecentItem + "\n"
                  + " Found:\n" + _existingRdRecentItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRdPropertyCategoryFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsRdPropertyCategoryFilter.put("code_name", new TableInfo.Column("code_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdPropertyCategoryFilter.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdPropertyCategoryFilter.put("image_positive", new TableInfo.Column("image_positive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRdPropertyCategoryFilter.put("longstay", new TableInfo.Column("longstay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysRdPropertyCategoryFilter = new HashSet<>(0);
        final HashSet _indicesRdPropertyCategoryFilter = new HashSet<>(0);
        final TableInfo _infoRdPropertyCategoryFilter = new TableInfo("rd_property_category_filter", _columnsRdPropertyCategoryFilter, _foreignKeysRdPropertyCategoryFilter, _indicesRdPropertyCategoryFilter);
        final TableInfo _existingRdPropertyCategoryFilter = TableInfo.read(_db, "rd_property_category_filter");
        if (! _infoRdPropertyCategoryFilter.equals(_existingRdPropertyCategoryFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "rd_property_category_filter(com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity).\n"
                  + " Expected:\n" + _infoRdPropertyCategoryFilter + "\n"
                  + " Found:\n" + _existingRdPropertyCategoryFilter);
        }
        // Reached only when all four tables matched their expected TableInfo.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb9b1308796bc04d94577774ca2865cf", "701a1a2d9bfa51e0930e38bb2381e2bd");
    final Context context = config.context;
    // Fails fast with IllegalArgumentException before any helper exists if the configuration has
    // no context.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The database file name comes from the configuration, and the RoomOpenHelper above is set as
    // the open callback, so create, upgrade and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory held in the configuration. Creating it does not open the
    // database; that happens on the first readable or writable request.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker has no FTS shadow tables or views to map and watches
    // just the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rd_province","rd_hotel_item","rd_recent_item","rd_property_category_filter");
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO type is mapped to an empty list, meaning that none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProvinceDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(HotelItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(PropertyCategoryFilterStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, and getAutoMigrations below returns an empty list, so no
    // migrations are generated here.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base-class transaction makes the four deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rd_province`");
      _db.execSQL("DELETE FROM `rd_hotel_item`");
      _db.execSQL("DELETE FROM `rd_recent_item`");
      _db.execSQL("DELETE FROM `rd_property_category_filter`");
      // Reached only when all four deletes succeed. If one throws, this is skipped and
      // endTransaction rolls them all back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, and it also runs the checkpoint and VACUUM
      // after a failed delete.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. For example, if this runs inside a caller's
      // outer transaction, endTransaction closes only the inner level, inTransaction stays true,
      // and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final ProvinceDao provinceDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (provinceDao != null) {
      return provinceDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops double construction. If threads A and B both see
        // null, A builds the DAO first, and B then finds it non-null and returns A's object.
        if(provinceDao == null) {
          provinceDao = new ProvinceDaoImpl(this);
        }
        return provinceDao;
      }
    }
  }

  @Override
  public final RecentItemDao propertyCategoryDao() {
    if (hotelItemDao != null) {
      return hotelItemDao;
    } else {
      synchronized(this) {
        if(hotelItemDao == null) {
          hotelItemDao = new RecentItemDaoImpl(this);
        }
        return hotelItemDao;
      }
    }
  }

  @Override
  public final HotelItemDao hotelDao() {
    if (recentItemDao != null) {
      return recentItemDao;
    } else {
      synchronized(this) {
        if(recentItemDao == null) {
          recentItemDao = new HotelItemDaoImpl(this);
        }
        return recentItemDao;
      }
    }
  }

  @Override
  public final PropertyCategoryFilterStore areaDao() {
    if (propertyCategoryFilterDao != null) {
      return propertyCategoryFilterDao;
    } else {
      synchronized(this) {
        if(propertyCategoryFilterDao == null) {
          propertyCategoryFilterDao = new PropertyCategoryFilterStoreImpl(this);
        }
        return propertyCategoryFilterDao;
      }
    }
  }
}
