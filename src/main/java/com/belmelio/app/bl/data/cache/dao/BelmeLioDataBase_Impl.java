package com.belmelio.app.bl.data.cache.dao;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoMigrationSpec;
import unnamed.InvalidationTracker;
import unnamed.Migration;
import unnamed.OpenHelper;
import unnamed.OpenHelperDelegate;
import unnamed.PropertyCategoryFilterStore;
import unnamed.PropertyCategoryFilterStoreImpl;
import unnamed.ProvinceDao;
import unnamed.ProvinceDaoImpl;
import unnamed.RecentItemDao;
import unnamed.RecentItemDaoImpl;
import unnamed.RequestConfig;
import unnamed.SqliteDatabase;
import unnamed.TableInfo;
import unnamed.HotelItemDao;
import unnamed.HotelItemDaoImpl;
import unnamed.FtsTriggerDropper;

/**
 * Database with four tables at schema version 6. Each DAO is created lazily, once per database
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BelmeLioDataBase_Impl extends BelmeLioDataBase {
  public volatile PropertyCategoryFilterStoreImpl propertyCategoryFilterDao;

  // Field names do not match their types. recentItemDao holds a HotelItemDaoImpl and is returned
  // by hotelDao(). hotelItemDao holds a RecentItemDaoImpl and is returned by
  // propertyCategoryDao().
  public volatile HotelItemDaoImpl recentItemDao;

  public volatile RecentItemDaoImpl hotelItemDao;

  public volatile ProvinceDaoImpl provinceDao;

  @Override
  public final OpenHelper createOpenHelper(RequestConfig config) {
    // The two hash strings passed after this delegate must match the value written into
    // room_master_table below. Changing any table means updating createAllTables, onValidateSchema
    // and these strings together, or opening an existing file fails validation.
    final OpenHelperDelegate _openCallback = new OpenHelperDelegate(config, new OpenHelperDelegate.SchemaDelegate(6) {
      @Override
      public void createAllTables(SqliteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds the table without raising an
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_province` (`unique_slug` TEXT NOT NULL, `category` TEXT, `full_name` TEXT, `name` TEXT, `slug` TEXT, `country_name` TEXT, `detail_name` TEXT, `hotels_count` TEXT, `subtitle` TEXT, `weightage` REAL, `child_weightage` REAL, `province_id` TEXT, `city_id` TEXT, `sub_city_id` TEXT, `district_id` TEXT, `area_id` TEXT, `zoom_level` TEXT, `app_image` TEXT, `generic_app_image` TEXT, `hotels_text` TEXT, `description` TEXT, `popular_destination` INTEGER, `longstay_destination` INTEGER, `default_cut_off_time` REAL, `default_currency_symbol` TEXT, `city_avg_price` REAL, `city_cut_off_time` REAL, `converted_currency_symbol` TEXT, `converted_avg_price` REAL, `avg_price` REAL, `is_popular` INTEGER, `is_popular_on_city` INTEGER, PRIMARY KEY(`unique_slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_hotel_item` (`slug` TEXT NOT NULL, `name` TEXT, `custom_url` TEXT, `subtitle` TEXT, PRIMARY KEY(`slug`))");
        // rd_recent_item is keyed by slug alone. unique_slug must be non-null but may repeat
        // across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_recent_item` (`slug` TEXT NOT NULL, `unique_slug` TEXT NOT NULL, `category` TEXT, `full_name` TEXT, `name` TEXT, `detail_name` TEXT, `country_name` TEXT, `subtitle` TEXT, `searchTime` INTEGER, `searchTime_ls` INTEGER, `isLongStayItem` INTEGER, `isBelmeLioItem` INTEGER, `isHotelSearch` INTEGER, `custom_url` TEXT, `province_id` TEXT, `city_id` TEXT, `sub_city_id` TEXT, `district_id` TEXT, `area_id` TEXT, `app_image` TEXT, `generic_app_image` TEXT, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rd_property_category_filter` (`code_name` TEXT NOT NULL, `display_name` TEXT, `image_positive` TEXT, `longstay` INTEGER, PRIMARY KEY(`code_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. Running this again overwrites the
        // stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb9b1308796bc04d94577774ca2865cf')");
      }

      @Override
      public void dropAllTables(SqliteDatabase _db) {
        // Only the four entity tables are dropped. room_master_table survives and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `rd_province`");
        _db.execSQL("DROP TABLE IF EXISTS `rd_hotel_item`");
        _db.execSQL("DROP TABLE IF EXISTS `rd_recent_item`");
        _db.execSQL("DROP TABLE IF EXISTS `rd_property_category_filter`");
        // Registered callbacks are only touched through getClass here. A null entry throws
        // NullPointerException, but no callback method is invoked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Only null-checks each registered callback
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate() {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Only null-checks each registered callback
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SqliteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before any callback's onOpen runs.
        // This lets callbacks query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqliteDatabase db) {
        // Sync triggers are dropped before migrations run, so they cannot fire against tables that
        // are being altered.
        FtsTriggerDropper.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      public OpenHelperDelegate.ValidationResult onValidateSchema(SqliteDatabase _db) {
        // The initial capacity equals the column count, which is 32 for rd_province. The other
        // tables use 4, 21 and 4.
        final HashMap<String, TableInfo.Column> _columnsRdProvince = new HashMap<String, TableInfo.Column>(32);
        _columnsRdProvince.put("unique_slug", new TableInfo.Column(1, 1, "unique_slug", "TEXT", null, true));
        _columnsRdProvince.put("category", new TableInfo.Column(0, 1, "category", "TEXT", null, false));
        _columnsRdProvince.put("full_name", new TableInfo.Column(0, 1, "full_name", "TEXT", null, false));
        _columnsRdProvince.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        _columnsRdProvince.put("slug", new TableInfo.Column(0, 1, "slug", "TEXT", null, false));
        _columnsRdProvince.put("country_name", new TableInfo.Column(0, 1, "country_name", "TEXT", null, false));
        _columnsRdProvince.put("detail_name", new TableInfo.Column(0, 1, "detail_name", "TEXT", null, false));
        _columnsRdProvince.put("hotels_count", new TableInfo.Column(0, 1, "hotels_count", "TEXT", null, false));
        _columnsRdProvince.put("subtitle", new TableInfo.Column(0, 1, "subtitle", "TEXT", null, false));
        _columnsRdProvince.put("weightage", new TableInfo.Column(0, 1, "weightage", "REAL", null, false));
        _columnsRdProvince.put("child_weightage", new TableInfo.Column(0, 1, "child_weightage", "REAL", null, false));
        _columnsRdProvince.put("province_id", new TableInfo.Column(0, 1, "province_id", "TEXT", null, false));
        _columnsRdProvince.put("city_id", new TableInfo.Column(0, 1, "city_id", "TEXT", null, false));
        _columnsRdProvince.put("sub_city_id", new TableInfo.Column(0, 1, "sub_city_id", "TEXT", null, false));
        _columnsRdProvince.put("district_id", new TableInfo.Column(0, 1, "district_id", "TEXT", null, false));
        _columnsRdProvince.put("area_id", new TableInfo.Column(0, 1, "area_id", "TEXT", null, false));
        _columnsRdProvince.put("zoom_level", new TableInfo.Column(0, 1, "zoom_level", "TEXT", null, false));
        _columnsRdProvince.put("app_image", new TableInfo.Column(0, 1, "app_image", "TEXT", null, false));
        _columnsRdProvince.put("generic_app_image", new TableInfo.Column(0, 1, "generic_app_image", "TEXT", null, false));
        _columnsRdProvince.put("hotels_text", new TableInfo.Column(0, 1, "hotels_text", "TEXT", null, false));
        _columnsRdProvince.put("description", new TableInfo.Column(0, 1, "description", "TEXT", null, false));
        _columnsRdProvince.put("popular_destination", new TableInfo.Column(0, 1, "popular_destination", "INTEGER", null, false));
        _columnsRdProvince.put("longstay_destination", new TableInfo.Column(0, 1, "longstay_destination", "INTEGER", null, false));
        _columnsRdProvince.put("default_cut_off_time", new TableInfo.Column(0, 1, "default_cut_off_time", "REAL", null, false));
        _columnsRdProvince.put("default_currency_symbol", new TableInfo.Column(0, 1, "default_currency_symbol", "TEXT", null, false));
        _columnsRdProvince.put("city_avg_price", new TableInfo.Column(0, 1, "city_avg_price", "REAL", null, false));
        _columnsRdProvince.put("city_cut_off_time", new TableInfo.Column(0, 1, "city_cut_off_time", "REAL", null, false));
        _columnsRdProvince.put("converted_currency_symbol", new TableInfo.Column(0, 1, "converted_currency_symbol", "TEXT", null, false));
        _columnsRdProvince.put("converted_avg_price", new TableInfo.Column(0, 1, "converted_avg_price", "REAL", null, false));
        _columnsRdProvince.put("avg_price", new TableInfo.Column(0, 1, "avg_price", "REAL", null, false));
        _columnsRdProvince.put("is_popular", new TableInfo.Column(0, 1, "is_popular", "INTEGER", null, false));
        _columnsRdProvince.put("is_popular_on_city", new TableInfo.Column(0, 1, "is_popular_on_city", "INTEGER", null, false));
        final HashSet _foreignKeysRdProvince = new HashSet<>(0);
        final HashSet _indicesRdProvince = new HashSet<>(0);
        final TableInfo _infoRdProvince = new TableInfo("rd_province", _columnsRdProvince, _foreignKeysRdProvince, _indicesRdProvince);
        final TableInfo _existingRdProvince = TableInfo.read(_db, "rd_province");
        // The comparison covers columns, foreign keys and indices. The first mismatching table
        // ends validation with an expected and found report, so later tables are not checked.
        if (! _infoRdProvince.equals(_existingRdProvince)) {
          return new OpenHelperDelegate.ValidationResult(false, "rd_province(com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity).\n"
                  + " Expected:\n" + _infoRdProvince + "\n"
                  + " Found:\n" + _existingRdProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsRdHotelItem = new HashMap<String, TableInfo.Column>(4);
        _columnsRdHotelItem.put("slug", new TableInfo.Column(1, 1, "slug", "TEXT", null, true));
        _columnsRdHotelItem.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        _columnsRdHotelItem.put("custom_url", new TableInfo.Column(0, 1, "custom_url", "TEXT", null, false));
        _columnsRdHotelItem.put("subtitle", new TableInfo.Column(0, 1, "subtitle", "TEXT", null, false));
        final HashSet _foreignKeysRdHotelItem = new HashSet<>(0);
        final HashSet _indicesRdHotelItem = new HashSet<>(0);
        final TableInfo _infoRdHotelItem = new TableInfo("rd_hotel_item", _columnsRdHotelItem, _foreignKeysRdHotelItem, _indicesRdHotelItem);
        final TableInfo _existingRdHotelItem = TableInfo.read(_db, "rd_hotel_item");
        if (! _infoRdHotelItem.equals(_existingRdHotelItem)) {
          return new OpenHelperDelegate.ValidationResult(false, "rd_hotel_item(com.belmelio.app.bl.data.cache.model.area.HotelItemEntity).\n"
                  + " Expected:\n" + _infoRdHotelItem + "\n"
                  + " Found:\n" + _existingRdHotelItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRdRecentItem = new HashMap<String, TableInfo.Column>(21);
        _columnsRdRecentItem.put("slug", new TableInfo.Column(1, 1, "slug", "TEXT", null, true));
        // Marked not-null to match the NOT NULL in rd_recent_item's CREATE TABLE. An existing file
        // whose column allows null fails validation.
        _columnsRdRecentItem.put("unique_slug", new TableInfo.Column(0, 1, "unique_slug", "TEXT", null, true));
        _columnsRdRecentItem.put("category", new TableInfo.Column(0, 1, "category", "TEXT", null, false));
        _columnsRdRecentItem.put("full_name", new TableInfo.Column(0, 1, "full_name", "TEXT", null, false));
        _columnsRdRecentItem.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        _columnsRdRecentItem.put("detail_name", new TableInfo.Column(0, 1, "detail_name", "TEXT", null, false));
        _columnsRdRecentItem.put("country_name", new TableInfo.Column(0, 1, "country_name", "TEXT", null, false));
        _columnsRdRecentItem.put("subtitle", new TableInfo.Column(0, 1, "subtitle", "TEXT", null, false));
        _columnsRdRecentItem.put("searchTime", new TableInfo.Column(0, 1, "searchTime", "INTEGER", null, false));
        _columnsRdRecentItem.put("searchTime_ls", new TableInfo.Column(0, 1, "searchTime_ls", "INTEGER", null, false));
        _columnsRdRecentItem.put("isLongStayItem", new TableInfo.Column(0, 1, "isLongStayItem", "INTEGER", null, false));
        _columnsRdRecentItem.put("isBelmeLioItem", new TableInfo.Column(0, 1, "isBelmeLioItem", "INTEGER", null, false));
        _columnsRdRecentItem.put("isHotelSearch", new TableInfo.Column(0, 1, "isHotelSearch", "INTEGER", null, false));
        _columnsRdRecentItem.put("custom_url", new TableInfo.Column(0, 1, "custom_url", "TEXT", null, false));
        _columnsRdRecentItem.put("province_id", new TableInfo.Column(0, 1, "province_id", "TEXT", null, false));
        _columnsRdRecentItem.put("city_id", new TableInfo.Column(0, 1, "city_id", "TEXT", null, false));
        _columnsRdRecentItem.put("sub_city_id", new TableInfo.Column(0, 1, "sub_city_id", "TEXT", null, false));
        _columnsRdRecentItem.put("district_id", new TableInfo.Column(0, 1, "district_id", "TEXT", null, false));
        _columnsRdRecentItem.put("area_id", new TableInfo.Column(0, 1, "area_id", "TEXT", null, false));
        _columnsRdRecentItem.put("app_image", new TableInfo.Column(0, 1, "app_image", "TEXT", null, false));
        _columnsRdRecentItem.put("generic_app_image", new TableInfo.Column(0, 1, "generic_app_image", "TEXT", null, false));
        final HashSet _foreignKeysRdRecentItem = new HashSet<>(0);
        final HashSet _indicesRdRecentItem = new HashSet<>(0);
        final TableInfo _infoRdRecentItem = new TableInfo("rd_recent_item", _columnsRdRecentItem, _foreignKeysRdRecentItem, _indicesRdRecentItem);
        final TableInfo _existingRdRecentItem = TableInfo.read(_db, "rd_recent_item");
        if (! _infoRdRecentItem.equals(_existingRdRecentItem)) {
          return new OpenHelperDelegate.ValidationResult(false, "rd_recent_item(com.belmelio.app.bl.data.cache.model.area.RecentItemEntity).\n"
                  + " Expected:\n" + _infoRdRecentItem + "\n"
                  + " Found:\n" + _existingRdRecentItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRdPropertyCategoryFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsRdPropertyCategoryFilter.put("code_name", new TableInfo.Column(1, 1, "code_name", "TEXT", null, true));
        _columnsRdPropertyCategoryFilter.put("display_name", new TableInfo.Column(0, 1, "display_name", "TEXT", null, false));
        _columnsRdPropertyCategoryFilter.put("image_positive", new TableInfo.Column(0, 1, "image_positive", "TEXT", null, false));
        _columnsRdPropertyCategoryFilter.put("longstay", new TableInfo.Column(0, 1, "longstay", "INTEGER", null, false));
        final HashSet _foreignKeysRdPropertyCategoryFilter = new HashSet<>(0);
        final HashSet _indicesRdPropertyCategoryFilter = new HashSet<>(0);
        final TableInfo _infoRdPropertyCategoryFilter = new TableInfo("rd_property_category_filter", _columnsRdPropertyCategoryFilter, _foreignKeysRdPropertyCategoryFilter, _indicesRdPropertyCategoryFilter);
        final TableInfo _existingRdPropertyCategoryFilter = TableInfo.read(_db, "rd_property_category_filter");
        if (! _infoRdPropertyCategoryFilter.equals(_existingRdPropertyCategoryFilter)) {
          return new OpenHelperDelegate.ValidationResult(false, "rd_property_category_filter(com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity).\n"
                  + " Expected:\n" + _infoRdPropertyCategoryFilter + "\n"
                  + " Found:\n" + _existingRdPropertyCategoryFilter);
        }
        // Reached only when all four tables match their expected definitions exactly.
        return new OpenHelperDelegate.ValidationResult(true, null);
      }
    }, "eb9b1308796bc04d94577774ca2865cf", "701a1a2d9bfa51e0930e38bb2381e2bd");
    final Context context = config.context;
    // The null context is checked only after the delegate is built. It throws before any helper is
    // created, so no file is opened.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final OpenHelper.Configuration _sqliteConfig = new OpenHelper.Configuration(context, config.name, _openCallback, false);
    // The helper is built by the factory supplied in config. This method only assembles its
    // configuration.
    final OpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches exactly the four table names
    // listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rd_province","rd_hotel_item","rd_recent_item","rd_property_category_filter");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProvinceDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(HotelItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(PropertyCategoryFilterStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no auto-migration spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations() {
    // There are no automatic migrations. Upgrades rely on whatever migrations are supplied through
    // the builder.
    return Arrays.asList();
  }

  @Override
  public final ProvinceDao provinceDao() {
    // Double-checked creation. The volatile field lets the unlocked read see either null or a
    // fully built DAO. All four getters lock on this same instance, so their first calls serialise
    // against each other.
    if (provinceDao != null) {
      return provinceDao;
    } else {
      synchronized(this) {
        if(provinceDao == null) {
          provinceDao = new ProvinceDaoImpl(this);
        }
        return provinceDao;
      }
    }
  }

  @Override
  public final RecentItemDao propertyCategoryDao() {
    // Returns a RecentItemDaoImpl stored in the field named hotelItemDao.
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
    // Returns a HotelItemDaoImpl stored in the field named recentItemDao.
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
    // Returns a PropertyCategoryFilterStoreImpl even though the getter is named areaDao.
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
