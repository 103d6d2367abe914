/*
 * Stores the app's lists in one SQLite connection and offers a save, clear and read method for
 * each table: labels, locales, currencies, hotel areas, hotels, payment methods, popular cities,
 * recent searches, widgets, FAQs, testimonials and help questions. Callers reach one shared
 * DbHelper through the companion's getInstance, and its constructor opens the file through the
 * inner DatabaseOpenHelper, whose onCreate builds the tables and whose onUpgrade runs a cascade of
 * version blocks. Nearly every method wraps its work in beginTransaction/endTransaction on that
 * single connection. A save that calls a clear or insert helper therefore nests the helper's
 * transaction inside its own, and everything commits only when the outer one marks success. Most
 * work runs on the caller's thread: the label setters and fetchLocales hand a task to
 * TaskExecutor, and the popular-area writes run as coroutines on the one-at-a-time
 * popularAreaWrites dispatcher.
 */
package unnamed

import com.belmelio.app.model.ReviewSortByModel
import com.belmelio.app.model.SortByModel
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.google.gson.Gson
import com.belmelio.app.model.BookingDetailModel
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.widget.TextView

import com.github.clans.fab.FloatingActionButton
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.longstay.model.KoolKostRecentPropModel
import com.belmelio.app.model.CurrencyData
import com.belmelio.app.model.CutOffTimeModel
import com.belmelio.app.model.FAQResponseModel
import com.belmelio.app.model.Facility
import com.belmelio.app.model.HomeWidgetModel
import com.belmelio.app.model.HotelAreaBaseModel
import com.belmelio.app.model.HotelAreaCategory
import com.belmelio.app.model.HotelAreaSubCategory
import com.belmelio.app.model.HotelCityModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.LocaleData
import com.belmelio.app.model.PaymentMethodModel
import com.belmelio.app.model.PaymentMethodSubModel
import com.belmelio.app.model.PaymentMethodsSubChildModel
import com.belmelio.app.model.PopularCityModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.RecentLongStayModel
import com.belmelio.app.model.RecentPropertyModel
import com.belmelio.app.model.RecentSearchModel
import com.belmelio.app.model.ResidencyModel
import com.belmelio.app.model.TestimonialModel
import com.belmelio.app.model.TravelStoriesBlogListModel
import com.belmelio.app.model.Widget
import com.belmelio.app.model.help.HelpBookingQuestionModel

import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

/**
 * Database helper class use to access database.
 */
class DbHelper(context: Context?) {
    /**
     * Held through a WeakReference, so this long-lived shared helper does not keep the context
     * reachable. Every use calls get() and checks for null. When the context has been collected,
     * error logging, saveHotelAreas' clear, saveKoolKostRecentProperty and saveSettingStrings
     * quietly do less or nothing.
     */
    @JvmField
    val contextRef: WeakReference<Context?> = WeakReference<Context?>(context)

    /**
     * Opened once, in the constructor. writableDatabase is where SQLiteOpenHelper runs onCreate or
     * onUpgrade on first open, so building a DbHelper can take as long as a full schema upgrade.
     * Every method and every background task afterwards shares this one connection object.
     */
    @JvmField
    val database: SQLiteDatabase = DatabaseOpenHelper(context).writableDatabase

    /** The same connection, for the Java screens that read it through a getter (PrivacyActivity, LanguageCurrencyLayout...). */
    fun getDatabase(): SQLiteDatabase = database

    /**
     * Database open helper inner class.
     *
     *
     * This class helps open, create, and upgrade the database file.
     */
    inner class DatabaseOpenHelper(context: Context?) : SQLiteOpenHelper(context, "BelmeLio.db", null, 34) {
        /**
         * Runs when the file has no schema version yet and builds every table at version 34. Each
         * statement says "create table if not exists", so tables that already exist are left
         * untouched. The open helper runs this inside its own transaction and stores the version
         * only after it returns. If any statement throws, every table created so far is rolled
         * back, and onCreate runs again on the next open.
         */
        override fun onCreate(db: SQLiteDatabase) {
            // Creates the label, locale, currency and city tables. The column names here are the
            // ones this class queries by literal name (for example cn_key and cn_value in
            // getLabel). A rename must be made here, in the matching onUpgrade blocks and in those
            // queries together.
            execAll(db,
                    "create table if not exists table_label_data " +
                            "(cn_key TEXT, " +
                            "cn_value TEXT);",
                    "create table if not exists table_locale " +
                            "(cn_language TEXT, " +
                            "cn_locale TEXT, " +
                            "cn_country TEXT, " +
                            "cn_base_path TEXT, " +
                            "cn_domain TEXT, " +
                            "cn_currency TEXT, " +
                            "cn_flag TEXT, " +
                            "cn_contact_number TEXT, " +
                            "cn_contact_whatsapp TEXT," +
                            "koolkost_enable TEXT," +
                            "contact_email TEXT," +
                            "nationality_id TEXT" +
                            ");",
                    "create table if not exists table_currency " +
                            "(cn_currency_name TEXT, " +
                            "cn_currency_code TEXT" +
                            ");",
                    "create table if not exists table_hotel_area " +
                            "(" +
                            " cn_city_name TEXT, " +
                            "cn_city_name_slag TEXT, " +
                            "cn_country_name TEXT, " +
                            "cn_location_type INTEGER," +
                            " cn_image TEXT," +
                            " cn_hotel_count TEXT," +
                            " cn_default_cut_off_time NUMERIC," +
                            " cn_city_cut_off_time NUMERIC" +
                            ");")
            // cn_popular in the category tables has NUMERIC affinity. That is why
            // getHotelAreaSubCategories can pass the string "0" and still match rows holding the
            // number 0. table_hotel_data keeps price, rating and coordinates as TEXT, so any
            // numeric use happens in the models.
            execAll(db,
                    "create table if not exists table_hotel_area_category " +
                            "(" +
                            " cn_city_name TEXT, " +
                            "cn_city_slug TEXT, " +
                            "cn_city_category TEXT," +
                            " cn_city_category_slug TEXT," +
                            " cn_country_name TEXT," +
                            " cn_popular NUMERIC" +
                            ");",
                    "create table if not exists table_hotel_area_sub_category " +
                            "(" +
                            " cn_city_name TEXT, " +
                            "cn_city_slug TEXT, " +
                            "cn_city_category TEXT, " +
                            "cn_city_category_slug TEXT, " +
                            "cn_city_sub_category TEXT, " +
                            "cn_city_sub_category_slag TEXT, " +
                            "cn_country_name TEXT, " +
                            "cn_popular NUMERIC);",
                    "create table if not exists table_site_settings " +
                            "(" +
                            " cn_name TEXT, " +
                            "cn_content TEXT, " +
                            "cn_content_2 TEXT, " +
                            "cn_data_type TEXT" +
                            ");",
                    "create table if not exists table_hotel_data " +
                            "(" +
                            " cn_name TEXT, " +
                            "cn_country_id INTEGER, " +
                            "cn_state TEXT, " +
                            "cn_slug TEXT, " +
                            "cn_area TEXT, " +
                            "cn_image TEXT, " +
                            "cn_latitude " +
                            "TEXT, cn_longitude TEXT, " +
                            "cn_rating TEXT, " +
                            "cn_rating_text TEXT, " +
                            "cn_currency_sym TEXT, " +
                            "cn_price " +
                            "TEXT, " +
                            "cn_adults INTEGER, " +
                            "cn_url TEXT, " +
                            "cn_children INTEGER," +
                            " cn_property_type TEXT," +
                            " cn_rating_color_code TEXT" +
                            ");")
            // The three payment tables form a parent, child and grandchild chain linked only by
            // code columns (cn_parent_code), with no foreign keys. Nothing removes children when a
            // parent goes, so clearPaymentMethods empties all three itself.
            execAll(db,
                    "create table if not exists table_payment_method " +
                            "(" +
                            " cn_id TEXT," +
                            " cn_method_name TEXT, " +
                            "cn_method_code TEXT, " +
                            "cn_method_image TEXT," +
                            " cn_gateway_used TEXT," +
                            " cn_method_help_text TEXT," +
                            " cn_has_child INTEGER, " +
                            "cn_endpoint_data TEXT," +
                            " cn_child_data TEXT" +
                            ");",
                    "create table if not exists table_payment_sub_method " +
                            "(" +
                            " cn_id TEXT," +
                            " cn_method_name TEXT, " +
                            "cn_method_image TEXT, " +
                            "cn_method_code TEXT, " +
                            "cn_parent_code TEXT, " +
                            "cn_description TEXT, " +
                            "cn_account_type TEXT, " +
                            "cn_account_number TEXT, " +
                            "cn_method_help_text TEXT, " +
                            "cn_endpoint_data TEXT, " +
                            "cn_has_child TEXT" +
                            "); ",
                    "create table if not exists table_payment_sub_child_method " +
                            "(" +
                            " cn_method_name TEXT, " +
                            "cn_method_priority INTEGER, " +
                            "cn_parent_code TEXT, " +
                            "cn_method_help_text TEXT" +
                            ");",
                    "create table if not exists table_testimonial" +
                            "(" +
                            " cn_id TEXT," +
                            " cn_user_name TEXT, " +
                            "cn_hotel_name TEXT," +
                            " cn_user_image TEXT, " +
                            "cn_hotel_image TEXT," +
                            " cn_rating TEXT, " +
                            "cn_content TEXT, " +
                            "created_at TEXT," +
                            " cn_rating_color_code TEXT);")
            // cn_search_time and cn_saved_time are declared LONG, a type name SQLite maps to
            // NUMERIC affinity. The eviction queries' ORDER BY ... ASC therefore sorts them as
            // numbers, not as text. In table_recent_property, a row inserted without night count,
            // room count or property type gets 1 for each.
            execAll(db,
                    "create table if not exists table_recent_search " +
                            "( cn_area_name TEXT, " +
                            "cn_area_slug TEXT, " +
                            "cn_city_slag TEXT, " +
                            "cn_country_name TEXT, " +
                            "cn_search_time LONG, " +
                            "cn_search_type INTEGER, " +
                            "cn_search_area_slug TEXT" +
                            ");",
                    "create table if not exists table_long_stay_recent " +
                            "( cn_area_name TEXT, " +
                            "cn_area_slug TEXT, " +
                            "cn_city_slag TEXT, " +
                            "cn_country_name TEXT, " +
                            "cn_search_time LONG, " +
                            "cn_search_type INTEGER" +
                            ");",
                    "create table if not exists table_popular_area " +
                            "( cn_city_name TEXT, " +
                            "cn_city_display_name TEXT, " +
                            "cn_city_slag TEXT, " +
                            "cn_city_unique_slug TEXT, " +
                            "cn_city_image TEXT, " +
                            "cn_country_name TEXT, " +
                            "cn_avg_price TEXT, " +
                            "cn_is_popular INTEGER, " +
                            "cn_is_longstay_popular INTEGER, " +
                            "cn_timestamp DATETIME, " +
                            "cn_timestamp_ls DATETIME, " +
                            "cn_currency_symbo TEXT" +
                            ");",
                    "create table if not exists table_recent_property " +
                            "( cn_hotel_name TEXT, " +
                            "cn_hotel_slug TEXT, " +
                            "cn_area_name TEXT, " +
                            "cn_hotel_image TEXT, " +
                            "cn_currency_name TEXT, " +
                            "cn_rating TEXT, " +
                            "cn_rating_text TEXT, " +
                            "cn_saved_time LONG, " +
                            "cn_hotel_old_price TEXT, " +
                            "cn_hotel_price TEXT, " +
                            "cn_kk_plan_type TEXT, " +
                            "cn_night_count INTEGER DEFAULT 1, " +
                            "cn_room_count INTEGER DEFAULT 1 , " +
                            "cn_property_type INTEGER DEFAULT 1 , " +
                            "cn_hotel_code TEXT, " +
                            "cn_rating_color_code TEXT" +
                            ");")
            // None of these four tables has a key column. Saving the same data twice stores it
            // twice unless the matching clear runs first; saveFacilities and saveBlogs do that
            // clear themselves, saveFaqs and saveCutOffTime do not.
            execAll(db,
                    "create table if not exists table_cut_off_time " +
                            "( " +
                            "cn_property_cut_off_time NUMERIC, " +
                            "cn_near_by_cut_off_time NUMERIC" +
                            ");",
                    "create table if not exists table_faq " +
                            "( " +
                            "cn_question TEXT, " +
                            "cn_answer TEXT" +
                            ");",
                    "create table if not exists table_facility_data " +
                            "(" +
                            "cn_facility_name TEXT, " +
                            "cn_facility_img TEXT, " +
                            "cn_facility_logo TEXT, " +
                            "cn_facility_icon TEXT, " +
                            "cn_facility_title TEXT" +
                            ");",
                    "create table if not exists table_belmelio_blog_data" +
                            "(" +
                            "cn_title TEXT, " +
                            "cn_blog_url TEXT, " +
                            "cn_date TEXT, " +
                            "cn_image_url TEXT, " +
                            "cn_category TEXT" +
                            ");")

            // The home widget table is written by saveHomeWidgets and read, sorted by cn_weight,
            // in getMainBrandHomeWidgets.
            db.execSQL("create table if not exists table_home_widget_data" +
                    "(" +
                    "cn_title TEXT, " +
                    "cn_id INTEGER, " +
                    "cn_brand_type TEXT, " +
                    "cn_weight INTEGER" +
                    ");")

            // These three tables are created from statements defined on their model classes, so
            // their columns are declared there, not in this file.
            db.execSQL(KoolKostRecentPropModel.CREATE_TABLE)
            db.execSQL(HelpBookingQuestionModel.CREATE_TABLE)
            db.execSQL(HelpBookingQuestionModel.CREATE_CATEGORY_TABLE)
            // Holds deal cities. saveSettingStrings prunes this table by cn_deal_id, keeping only
            // the ids it is given.
            db.execSQL("create table if not exists deal_page_cities " +
                    "( " +
                    "cn_deal_id TEXT, " +
                    "cn_deal_timestamp LONG, " +
                    "cn_deal_city_image TEXT, " +
                    "cn_deal_city_name TEXT, " +
                    "cn_deal_domain_name TEXT, " +
                    "cn_deal_city_slug TEXT, " +
                    "cn_deal_city_unique_slug TEXT, " +
                    "cn_deal_sort_by TEXT, " +
                    "cn_deal_order_by TEXT, " +
                    "cn_deal_check_in_date TEXT, " +
                    "cn_deal_check_out_date TEXT, " +
                    "cn_deal_rooms INTEGER, " +
                    "cn_deal_guest_count INTEGER" +
                    ");")
        }

        /**
         * Every block's range starts at 1 and ends at some version, so upgrading from version v
         * runs each block whose upper bound is v or more, top to bottom. For example, upgrading
         * from 20 runs the 1..20 block and then every later one through 1..33, while upgrading
         * from 33 runs only the last block. newVersion is never read. Most blocks drop and
         * recreate a table instead of altering it, so the rows in that table are lost and stay
         * empty until the matching save method refills them. Like onCreate, this runs inside the
         * open helper's transaction, so a throwing statement leaves the old version in place.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            Logger3.d(TAG, "Old db version was $oldVersion")
            // Only a version 1 database enters this block. table_faq is created with "if not
            // exists" in each block through 1..9, so whichever of those blocks runs first creates
            // it and the repeats do nothing.
            if (oldVersion in 1..1) {
                db.execSQL("drop table if exists table_hotel_data")
                db.execSQL("create table if not exists table_hotel_data " +
                        "(" +
                        " cn_name TEXT, " +
                        "cn_country_id INTEGER, " +
                        "cn_state TEXT, " +
                        "cn_slug TEXT, " +
                        "cn_area TEXT, " +
                        "cn_image TEXT, " +
                        "cn_latitude TEXT, " +
                        "cn_longitude TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_currency_sym TEXT, " +
                        "cn_price TEXT, " +
                        "cn_adults INTEGER, " +
                        "cn_url TEXT, " +
                        "cn_children INTEGER, " +
                        "cn_property_type TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Databases from versions 1 and 2 gain the testimonial table here. Later blocks
            // (1..13, 1..16, 1..32) drop and rebuild it again.
            if (oldVersion in 1..2) {
                db.execSQL("create table if not exists table_testimonial" +
                        "(" +
                        " cn_id TEXT," +
                        " cn_user_name TEXT, " +
                        "cn_hotel_name TEXT," +
                        " cn_user_image TEXT, " +
                        "cn_hotel_image TEXT," +
                        " cn_rating TEXT, " +
                        "cn_content TEXT, " +
                        "created_at TEXT," +
                        " cn_rating_color_code TEXT);")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Rebuilds the main and sub payment tables and adds the sub-child table. Versions 8
            // and 9 get the same three tables rebuilt again in the 1..8 and 1..9 blocks.
            if (oldVersion in 1..3) {
                execAll(db, "drop table if exists table_payment_method",
                        "drop table if exists table_payment_sub_method",
                        "create table if not exists table_payment_method " +
                                "(" +
                                " cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_method_image TEXT," +
                                " cn_gateway_used TEXT," +
                                " cn_method_help_text TEXT," +
                                " cn_has_child INTEGER, " +
                                "cn_endpoint_data TEXT," +
                                " cn_child_data TEXT" +
                                ");",
                        "create table if not exists table_payment_sub_method " +
                                "(" +
                                " cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_image TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_parent_code TEXT, " +
                                "cn_description TEXT, " +
                                "cn_account_type TEXT, " +
                                "cn_account_number TEXT, " +
                                "cn_method_help_text TEXT, " +
                                "cn_endpoint_data TEXT, " +
                                "cn_has_child TEXT" +
                                "); ")
                db.execSQL("create table if not exists table_payment_sub_child_method " +
                        "(" +
                        " cn_method_name TEXT, " +
                        "cn_method_priority INTEGER, " +
                        "cn_parent_code TEXT, " +
                        "cn_method_help_text TEXT" +
                        ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Drops the locale and all three area tables first, then recreates them, so a version
            // 4 database loses its cached locales and areas.
            if (oldVersion in 1..4) {
                execAll(db, "drop table if exists table_locale",
                        "drop table if exists table_hotel_area",
                        "drop table if exists table_hotel_area_category",
                        "drop table if exists table_hotel_area_sub_category")
                execAll(db, "create table if not exists table_locale " +
                        "(cn_language TEXT, " +
                        "cn_locale TEXT, " +
                        "cn_country TEXT, " +
                        "cn_base_path TEXT, " +
                        "cn_domain TEXT, " +
                        "cn_currency TEXT, " +
                        "cn_flag TEXT, " +
                        "cn_contact_number TEXT, " +
                        "cn_contact_whatsapp TEXT," +
                        "koolkost_enable TEXT," +
                        "contact_email TEXT," +
                        "nationality_id TEXT" +
                        ");",
                        "create table if not exists table_hotel_area " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_name_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_location_type INTEGER," +
                                " cn_image TEXT," +
                                " cn_hotel_count TEXT," +
                                " cn_default_cut_off_time NUMERIC," +
                                " cn_city_cut_off_time NUMERIC" +
                                ");",
                        "create table if not exists table_hotel_area_category " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_slug TEXT, " +
                                "cn_city_category TEXT," +
                                " cn_city_category_slug TEXT," +
                                " cn_country_name TEXT," +
                                " cn_popular NUMERIC" +
                                ");",
                        "create table if not exists table_hotel_area_sub_category " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_slug TEXT, " +
                                "cn_city_category TEXT, " +
                                "cn_city_category_slug TEXT, " +
                                "cn_city_sub_category TEXT, " +
                                "cn_city_sub_category_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_popular NUMERIC" +
                                ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Recreates the city table and adds the recent search and popular area tables. For a
            // database at 5 or lower, these tables did not exist before this point.
            if (oldVersion in 1..5) {
                execAll(db, "drop table if exists table_hotel_area",
                        "create table if not exists table_hotel_area " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_name_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_location_type INTEGER," +
                                " cn_image TEXT," +
                                " cn_hotel_count TEXT," +
                                " cn_default_cut_off_time NUMERIC," +
                                " cn_city_cut_off_time NUMERIC" +
                                ");",
                        "create table if not exists table_recent_search " +
                                "( cn_area_name TEXT, " +
                                "cn_area_slug TEXT, " +
                                "cn_city_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_search_time LONG, " +
                                "cn_search_type INTEGER, " +
                                "cn_search_area_slug TEXT" +
                                ");",
                        "create table if not exists table_popular_area " +
                                "( cn_city_name TEXT, " +
                                "cn_city_display_name TEXT, " +
                                "cn_city_slag TEXT, " +
                                "cn_city_unique_slug TEXT, " +
                                "cn_city_image TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_avg_price TEXT, " +
                                "cn_is_popular INTEGER, " +
                                "cn_is_longstay_popular INTEGER, " +
                                "cn_timestamp DATETIME, " +
                                "cn_timestamp_ls DATETIME, " +
                                "cn_currency_symbo TEXT" +
                                ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Adds table_recent_property for databases at 6 or lower. Later blocks (1..19, 1..29,
            // 1..30, 1..32, 1..33) drop and rebuild it, so its rows never survive an upgrade from
            // this range.
            if (oldVersion in 1..6) {
                db.execSQL("create table if not exists table_recent_property " +
                        "( cn_hotel_name TEXT, " +
                        "cn_hotel_slug TEXT, " +
                        "cn_area_name TEXT, " +
                        "cn_hotel_image TEXT, " +
                        "cn_currency_name TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_saved_time LONG, " +
                        "cn_hotel_old_price TEXT, " +
                        "cn_hotel_price TEXT, " +
                        "cn_kk_plan_type TEXT, " +
                        "cn_night_count INTEGER DEFAULT 1, " +
                        "cn_room_count INTEGER DEFAULT 1 , " +
                        "cn_property_type INTEGER DEFAULT 1 , " +
                        "cn_hotel_code TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Rebuilds hotel data and all three area tables and adds the cut-off time table. The
            // two execAll calls only split one list of statements; their order still drops each
            // table before creating it.
            if (oldVersion in 1..7) {
                execAll(db, "drop table if exists table_hotel_data",
                        "create table if not exists table_hotel_data " +
                                "(" +
                                " cn_name TEXT, " +
                                "cn_country_id INTEGER, " +
                                "cn_state TEXT, " +
                                "cn_slug TEXT, " +
                                "cn_area TEXT, " +
                                "cn_image TEXT, " +
                                "cn_latitude TEXT, " +
                                "cn_longitude TEXT, " +
                                "cn_rating TEXT, " +
                                "cn_rating_text TEXT, " +
                                "cn_currency_sym TEXT, " +
                                "cn_price TEXT, " +
                                "cn_adults INTEGER, " +
                                "cn_url TEXT, " +
                                "cn_children INTEGER, " +
                                "cn_property_type TEXT, " +
                                "cn_rating_color_code TEXT" +
                                ");",
                        "drop table if exists table_hotel_area",
                        "drop table if exists table_hotel_area_category")
                execAll(db, "drop table if exists table_hotel_area_sub_category",
                        "create table if not exists table_hotel_area " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_name_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_location_type INTEGER," +
                                " cn_image TEXT," +
                                " cn_hotel_count TEXT," +
                                " cn_default_cut_off_time NUMERIC," +
                                " cn_city_cut_off_time NUMERIC" +
                                ");",
                        "create table if not exists table_hotel_area_category " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_slug TEXT, " +
                                "cn_city_category TEXT," +
                                " cn_city_category_slug TEXT," +
                                " cn_country_name TEXT," +
                                " cn_popular NUMERIC" +
                                ");",
                        "create table if not exists table_hotel_area_sub_category " +
                                "(" +
                                " cn_city_name TEXT, " +
                                "cn_city_slug TEXT, " +
                                "cn_city_category TEXT, " +
                                "cn_city_category_slug TEXT, " +
                                "cn_city_sub_category TEXT, " +
                                "cn_city_sub_category_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_popular NUMERIC" +
                                ");")
                db.execSQL("create table if not exists table_cut_off_time " +
                        "( " +
                        "cn_property_cut_off_time NUMERIC, " +
                        "cn_near_by_cut_off_time NUMERIC" +
                        ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // This block and the 1..9 block below do the same drop-and-recreate of hotel data and
            // the three payment tables. A database at 8 or lower runs both, and ends with the same
            // empty tables.
            if (oldVersion in 1..8) {
                execAll(db, "drop table if exists table_hotel_data",
                        "create table if not exists table_hotel_data " +
                                "(" +
                                " cn_name TEXT, " +
                                "cn_country_id INTEGER, " +
                                "cn_state TEXT, " +
                                "cn_slug TEXT, " +
                                "cn_area TEXT, " +
                                "cn_image TEXT, " +
                                "cn_latitude TEXT, " +
                                "cn_longitude TEXT, " +
                                "cn_rating TEXT, " +
                                "cn_rating_text TEXT, " +
                                "cn_currency_sym TEXT, " +
                                "cn_price TEXT, " +
                                "cn_adults INTEGER, " +
                                "cn_url TEXT, " +
                                "cn_children INTEGER, " +
                                "cn_property_type TEXT, " +
                                "cn_rating_color_code TEXT" +
                                ");",
                        "drop table if exists table_payment_method",
                        "drop table if exists table_payment_sub_method")
                execAll(db, "drop table if exists table_payment_sub_child_method",
                        "create table if not exists table_payment_method " +
                                "(" +
                                " cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_method_image TEXT," +
                                " cn_gateway_used TEXT," +
                                " cn_method_help_text TEXT," +
                                " cn_has_child INTEGER, " +
                                "cn_endpoint_data TEXT," +
                                " cn_child_data TEXT" +
                                ");",
                        "create table if not exists table_payment_sub_method " +
                                "(" +
                                " cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_image TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_parent_code TEXT, " +
                                "cn_description TEXT, " +
                                "cn_account_type TEXT, " +
                                "cn_account_number TEXT, " +
                                "cn_method_help_text TEXT, " +
                                "cn_endpoint_data TEXT, " +
                                "cn_has_child TEXT" +
                                "); ",
                        "create table if not exists table_payment_sub_child_method " +
                                "(" +
                                " cn_method_name TEXT, " +
                                "cn_method_priority INTEGER, " +
                                "cn_parent_code TEXT, " +
                                "cn_method_help_text TEXT" +
                                ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // Databases at version 9 start their upgrade here. Hotel data and the payment tables
            // are emptied and rebuilt.
            if (oldVersion in 1..9) {
                execAll(db, "drop table if exists table_hotel_data",
                        "create table if not exists table_hotel_data " +
                                "(" +
                                " cn_name TEXT, " +
                                "cn_country_id INTEGER, " +
                                "cn_state TEXT, " +
                                "cn_slug TEXT, " +
                                "cn_area TEXT, " +
                                "cn_image TEXT, " +
                                "cn_latitude TEXT, " +
                                "cn_longitude TEXT, " +
                                "cn_rating TEXT, " +
                                "cn_rating_text TEXT, " +
                                "cn_currency_sym TEXT, " +
                                "cn_price TEXT, " +
                                "cn_adults INTEGER, " +
                                "cn_url TEXT, " +
                                "cn_children INTEGER, " +
                                "cn_property_type TEXT, " +
                                "cn_rating_color_code TEXT" +
                                ");",
                        "drop table if exists table_payment_method",
                        "drop table if exists table_payment_sub_method")
                execAll(db, "drop table if exists table_payment_sub_child_method",
                        "create table if not exists table_payment_method " +
                                "(" +
                                " cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_method_image TEXT," +
                                " cn_gateway_used TEXT," +
                                " cn_method_help_text TEXT," +
                                " cn_has_child INTEGER, " +
                                "cn_endpoint_data TEXT," +
                                " cn_child_data TEXT" +
                                ");",
                        "create table if not exists table_payment_sub_method " +
                                "(" +
                                " cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_image TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_parent_code TEXT, " +
                                "cn_description TEXT, " +
                                "cn_account_type TEXT, " +
                                "cn_account_number TEXT, " +
                                "cn_method_help_text TEXT, " +
                                "cn_endpoint_data TEXT, " +
                                "cn_has_child TEXT" +
                                "); ",
                        "create table if not exists table_payment_sub_child_method " +
                                "(" +
                                " cn_method_name TEXT, " +
                                "cn_method_priority INTEGER, " +
                                "cn_parent_code TEXT, " +
                                "cn_method_help_text TEXT" +
                                ");")
                db.execSQL("create table if not exists table_faq " +
                        "( " +
                        "cn_question TEXT, " +
                        "cn_answer TEXT" +
                        ");")
            }
            // No block ends at 10, so a version 10 database skips every block above and starts
            // here. table_common_data is removed, and nothing in onCreate recreates it.
            if (oldVersion in 1..11) {
                db.execSQL("drop table if exists table_common_data")
            }
            // table_locale is dropped and recreated again in the 1..14, 1..25 and 1..26 blocks. An
            // upgrade from any version up to 26 leaves the locale table empty until saveLocale
            // refills it.
            if (oldVersion in 1..12) {
                db.execSQL("drop table if exists table_locale")
                db.execSQL("create table if not exists table_locale " +
                        "(cn_language TEXT, " +
                        "cn_locale TEXT, " +
                        "cn_country TEXT, " +
                        "cn_base_path TEXT, " +
                        "cn_domain TEXT, " +
                        "cn_currency TEXT, " +
                        "cn_flag TEXT, " +
                        "cn_contact_number TEXT, " +
                        "cn_contact_whatsapp TEXT," +
                        "koolkost_enable TEXT," +
                        "contact_email TEXT," +
                        "nationality_id TEXT" +
                        ");")
            }
            // Testimonials from a version 13 or older database are discarded here, and the table
            // is rebuilt with the current columns.
            if (oldVersion in 1..13) {
                db.execSQL("drop table if exists table_testimonial")
                db.execSQL("create table if not exists table_testimonial" +
                        "(" +
                        " cn_id TEXT," +
                        " cn_user_name TEXT, " +
                        "cn_hotel_name TEXT," +
                        " cn_user_image TEXT, " +
                        "cn_hotel_image TEXT," +
                        " cn_rating TEXT, " +
                        "cn_content TEXT, " +
                        "created_at TEXT," +
                        " cn_rating_color_code TEXT);")
            }
            // Another locale rebuild. From version 14 on, this is the first block that runs, so
            // such a database also ends with an empty locale table.
            if (oldVersion in 1..14) {
                db.execSQL("drop table if exists table_locale")
                db.execSQL("create table if not exists table_locale " +
                        "(cn_language TEXT, " +
                        "cn_locale TEXT, " +
                        "cn_country TEXT, " +
                        "cn_base_path TEXT, " +
                        "cn_domain TEXT, " +
                        "cn_currency TEXT, " +
                        "cn_flag TEXT, " +
                        "cn_contact_number TEXT, " +
                        "cn_contact_whatsapp TEXT," +
                        "koolkost_enable TEXT," +
                        "contact_email TEXT," +
                        "nationality_id TEXT" +
                        ");")
            }
            // Creates the facility table for databases at 15 or lower. The 1..16 block right after
            // drops it again, so the two together leave one empty table.
            if (oldVersion in 1..15) {
                db.execSQL("create table if not exists table_facility_data " +
                        "(" +
                        "cn_facility_name TEXT, " +
                        "cn_facility_img TEXT, " +
                        "cn_facility_logo TEXT, " +
                        "cn_facility_icon TEXT, " +
                        "cn_facility_title TEXT" +
                        ");")
            }
            // Resets facilities, popular areas and testimonials in one block. A version 16
            // database loses all three caches.
            if (oldVersion in 1..16) {
                execAll(db, "drop table if exists table_facility_data",
                        "create table if not exists table_facility_data " +
                                "(" +
                                "cn_facility_name TEXT, " +
                                "cn_facility_img TEXT, " +
                                "cn_facility_logo TEXT, " +
                                "cn_facility_icon TEXT, " +
                                "cn_facility_title TEXT" +
                                ");",
                        "drop table if exists table_popular_area",
                        "create table if not exists table_popular_area " +
                                "( cn_city_name TEXT, " +
                                "cn_city_display_name TEXT, " +
                                "cn_city_slag TEXT, " +
                                "cn_city_unique_slug TEXT, " +
                                "cn_city_image TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_avg_price TEXT, " +
                                "cn_is_popular INTEGER, " +
                                "cn_is_longstay_popular INTEGER, " +
                                "cn_timestamp DATETIME, " +
                                "cn_timestamp_ls DATETIME, " +
                                "cn_currency_symbo TEXT" +
                                ");")
                db.execSQL("drop table if exists table_testimonial")
                db.execSQL("create table if not exists table_testimonial" +
                        "( cn_id TEXT," +
                        " cn_user_name TEXT, " +
                        "cn_hotel_name TEXT," +
                        " cn_user_image TEXT, " +
                        "cn_hotel_image TEXT," +
                        " cn_rating TEXT, " +
                        "cn_content TEXT, " +
                        "created_at TEXT," +
                        " cn_rating_color_code TEXT);")
            }
            // Adds the blog table that saveBlogs and clearBlogs use, for databases at 17 or lower.
            if (oldVersion in 1..17) {
                db.execSQL("create table if not exists table_belmelio_blog_data" +
                        "(" +
                        "cn_title TEXT, " +
                        "cn_blog_url TEXT, " +
                        "cn_date TEXT, " +
                        "cn_image_url TEXT, " +
                        "cn_category TEXT" +
                        ");")
            }
            // Rebuilds the long-stay recent search, facility and hotel data tables. Recent
            // long-stay searches saved before version 19 are lost.
            if (oldVersion in 1..18) {
                execAll(db, "drop table if exists table_long_stay_recent",
                        "create table if not exists table_long_stay_recent " +
                                "( cn_area_name TEXT, " +
                                "cn_area_slug TEXT, " +
                                "cn_city_slag TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_search_time LONG, " +
                                "cn_search_type INTEGER" +
                                ");",
                        "drop table if exists table_facility_data",
                        "create table if not exists table_facility_data " +
                                "(" +
                                "cn_facility_name TEXT, " +
                                "cn_facility_img TEXT, " +
                                "cn_facility_logo TEXT, " +
                                "cn_facility_icon TEXT, " +
                                "cn_facility_title TEXT" +
                                ");")
                db.execSQL("drop table if exists table_hotel_data")
                db.execSQL("create table if not exists table_hotel_data " +
                        "(" +
                        " cn_name TEXT, " +
                        "cn_country_id INTEGER, " +
                        "cn_state TEXT, " +
                        "cn_slug TEXT, " +
                        "cn_area TEXT, " +
                        "cn_image TEXT, " +
                        "cn_latitude TEXT, " +
                        "cn_longitude TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_currency_sym TEXT, " +
                        "cn_price TEXT, " +
                        "cn_adults INTEGER, " +
                        "cn_url TEXT, " +
                        "cn_children INTEGER, " +
                        "cn_property_type TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
            }
            // Adds the home widget table and rebuilds table_recent_property, so widgets start
            // empty until saveHomeWidgets runs.
            if (oldVersion in 1..19) {
                db.execSQL("create table if not exists table_home_widget_data" +
                        "(cn_title TEXT, " +
                        "cn_id INTEGER, " +
                        "cn_brand_type TEXT, " +
                        "cn_weight INTEGER" +
                        ");")
                db.execSQL("drop table if exists table_recent_property")
                db.execSQL("create table if not exists table_recent_property " +
                        "( cn_hotel_name TEXT, " +
                        "cn_hotel_slug TEXT, " +
                        "cn_area_name TEXT, " +
                        "cn_hotel_image TEXT, " +
                        "cn_currency_name TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_saved_time LONG, " +
                        "cn_hotel_old_price TEXT, " +
                        "cn_hotel_price TEXT, " +
                        "cn_kk_plan_type TEXT, " +
                        "cn_night_count INTEGER DEFAULT 1, " +
                        "cn_room_count INTEGER DEFAULT 1 , " +
                        "cn_property_type INTEGER DEFAULT 1 , " +
                        "cn_hotel_code TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
            }
            // Rebuilds both top payment tables and the popular area table. Note that the sub-child
            // payment table is not touched in this block.
            if (oldVersion in 1..20) {
                execAll(db, "drop table if exists table_payment_sub_method",
                        "create table if not exists table_payment_sub_method " +
                                "( cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_image TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_parent_code TEXT, " +
                                "cn_description TEXT, " +
                                "cn_account_type TEXT, " +
                                "cn_account_number TEXT, " +
                                "cn_method_help_text TEXT, " +
                                "cn_endpoint_data TEXT, " +
                                "cn_has_child TEXT" +
                                "); ",
                        "drop table if exists table_payment_method",
                        "create table if not exists table_payment_method " +
                                "( cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_method_image TEXT," +
                                " cn_gateway_used TEXT," +
                                " cn_method_help_text TEXT," +
                                " cn_has_child INTEGER, " +
                                "cn_endpoint_data TEXT," +
                                " cn_child_data TEXT" +
                                ");")
                db.execSQL("drop table if exists table_popular_area")
                db.execSQL("create table if not exists table_popular_area " +
                        "( cn_city_name TEXT, " +
                        "cn_city_display_name TEXT, cn_city_slag TEXT, " +
                        "cn_city_unique_slug TEXT, " +
                        "cn_city_image TEXT, " +
                        "cn_country_name TEXT, " +
                        "cn_avg_price TEXT, " +
                        "cn_is_popular INTEGER, " +
                        "cn_is_longstay_popular INTEGER, " +
                        "cn_timestamp DATETIME, " +
                        "cn_timestamp_ls DATETIME, " +
                        "cn_currency_symbo TEXT" +
                        ");")
            }
            // Databases at 21 or lower get the two top payment tables rebuilt once more. The
            // sub-child table keeps its rows here.
            if (oldVersion in 1..21) {
                execAll(db, "drop table if exists table_payment_method",
                        "create table if not exists table_payment_method " +
                                "( cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_method_image TEXT," +
                                " cn_gateway_used TEXT," +
                                " cn_method_help_text TEXT," +
                                " cn_has_child INTEGER, " +
                                "cn_endpoint_data TEXT," +
                                " cn_child_data TEXT" +
                                ");",
                        "drop table if exists table_payment_sub_method",
                        "create table if not exists table_payment_sub_method " +
                                "( cn_id TEXT," +
                                " cn_method_name TEXT, " +
                                "cn_method_image TEXT, " +
                                "cn_method_code TEXT, " +
                                "cn_parent_code TEXT, " +
                                "cn_description TEXT, " +
                                "cn_account_type TEXT, " +
                                "cn_account_number TEXT, " +
                                "cn_method_help_text TEXT, " +
                                "cn_endpoint_data TEXT, " +
                                "cn_has_child TEXT" +
                                "); ")
            }
            // Rebuilds the home widget, facility and popular area tables. It also runs the model's
            // create statement for the recent long-stay property table; "if not exists" in that
            // statement keeps an existing table as it is.
            if (oldVersion in 1..22) {
                db.execSQL("drop table if exists table_home_widget_data")
                db.execSQL("create table if not exists table_home_widget_data" +
                        "(cn_title TEXT, " +
                        "cn_id INTEGER, " +
                        "cn_brand_type TEXT, " +
                        "cn_weight INTEGER" +
                        ");")
                db.execSQL(KoolKostRecentPropModel.CREATE_TABLE)
                db.execSQL("drop table if exists table_facility_data")
                db.execSQL("create table if not exists table_facility_data " +
                        "(cn_facility_name TEXT, " +
                        "cn_facility_img TEXT, " +
                        "cn_facility_logo TEXT, " +
                        "cn_facility_icon TEXT, " +
                        "cn_facility_title TEXT" +
                        ");")
                db.execSQL("drop table if exists table_popular_area")
                db.execSQL("create table if not exists table_popular_area " +
                        "( cn_city_name TEXT, " +
                        "cn_city_display_name TEXT, " +
                        "cn_city_slag TEXT, " +
                        "cn_city_unique_slug TEXT, " +
                        "cn_city_image TEXT, " +
                        "cn_country_name TEXT, " +
                        "cn_avg_price TEXT, " +
                        "cn_is_popular INTEGER, " +
                        "cn_is_longstay_popular INTEGER, " +
                        "cn_timestamp DATETIME, " +
                        "cn_timestamp_ls DATETIME, " +
                        "cn_currency_symbo TEXT" +
                        ");")
            }
            // The help tables are dropped by literal name and recreated from the model's
            // statements. The literal names must match the table names those statements create, or
            // the old tables would survive next to new ones.
            if (oldVersion in 1..23) {
                db.execSQL("drop table if exists table_help_booking_question")
                db.execSQL(HelpBookingQuestionModel.CREATE_TABLE)
                db.execSQL("drop table if exists table_help_booking_question_category")
                db.execSQL(HelpBookingQuestionModel.CREATE_CATEGORY_TABLE)
            }
            // Drops the recent long-stay property table through the model's TABLE_NAME constant,
            // so the drop follows that constant if it changes.
            if (oldVersion in 1..24) {
                db.execSQL("drop table if exists " + KoolKostRecentPropModel.TABLE_NAME)
                db.execSQL(KoolKostRecentPropModel.CREATE_TABLE)
            }
            // This block and the 1..26 block below both rebuild table_locale. A database at 25
            // runs both, ending with one empty locale table.
            if (oldVersion in 1..25) {
                db.execSQL("drop table if exists table_locale")
                db.execSQL("create table if not exists table_locale " +
                        "(cn_language TEXT, " +
                        "cn_locale TEXT, " +
                        "cn_country TEXT, " +
                        "cn_base_path TEXT, " +
                        "cn_domain TEXT, " +
                        "cn_currency TEXT, " +
                        "cn_flag TEXT, " +
                        "cn_contact_number TEXT, " +
                        "cn_contact_whatsapp TEXT," +
                        "koolkost_enable TEXT," +
                        "contact_email TEXT," +
                        "nationality_id TEXT" +
                        ");")
            }
            // A version 26 database starts here, and its locales are emptied as well.
            if (oldVersion in 1..26) {
                db.execSQL("drop table if exists table_locale")
                db.execSQL("create table if not exists table_locale " +
                        "(cn_language TEXT, " +
                        "cn_locale TEXT, " +
                        "cn_country TEXT, " +
                        "cn_base_path TEXT, " +
                        "cn_domain TEXT, " +
                        "cn_currency TEXT, " +
                        "cn_flag TEXT, " +
                        "cn_contact_number TEXT, " +
                        "cn_contact_whatsapp TEXT," +
                        "koolkost_enable TEXT," +
                        "contact_email TEXT," +
                        "nationality_id TEXT" +
                        ");")
            }
            // Recent searches from versions up to 27 are discarded, and the table is rebuilt with
            // cn_search_area_slug.
            if (oldVersion in 1..27) {
                db.execSQL("drop table if exists table_recent_search")
                db.execSQL("create table if not exists table_recent_search " +
                        "( cn_area_name TEXT, " +
                        "cn_area_slug TEXT, " +
                        "cn_city_slag TEXT, " +
                        "cn_country_name TEXT, " +
                        "cn_search_time LONG, " +
                        "cn_search_type INTEGER, " +
                        "cn_search_area_slug TEXT" +
                        ");")
            }
            // deal_page_cities is rebuilt here, and again in the 1..31 block.
            if (oldVersion in 1..28) {
                db.execSQL("drop table if exists deal_page_cities")
                db.execSQL("create table if not exists deal_page_cities " +
                        "( cn_deal_id TEXT, " +
                        "cn_deal_timestamp LONG, " +
                        "cn_deal_city_image TEXT, " +
                        "cn_deal_city_name TEXT, " +
                        "cn_deal_domain_name TEXT, " +
                        "cn_deal_city_slug TEXT, " +
                        "cn_deal_city_unique_slug TEXT, " +
                        "cn_deal_sort_by TEXT, " +
                        "cn_deal_order_by TEXT, " +
                        "cn_deal_check_in_date TEXT, " +
                        "cn_deal_check_out_date TEXT, " +
                        "cn_deal_rooms INTEGER, " +
                        "cn_deal_guest_count INTEGER" +
                        ");")
            }
            // This block, 1..30, 1..32 and 1..33 all rebuild table_recent_property. Each upgrade
            // empties it once per block it passes through, with the same end state.
            if (oldVersion in 1..29) {
                db.execSQL("drop table if exists table_recent_property")
                db.execSQL("create table if not exists table_recent_property " +
                        "( cn_hotel_name TEXT, " +
                        "cn_hotel_slug TEXT, " +
                        "cn_area_name TEXT, " +
                        "cn_hotel_image TEXT, " +
                        "cn_currency_name TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_saved_time LONG, " +
                        "cn_hotel_old_price TEXT, " +
                        "cn_hotel_price TEXT, " +
                        "cn_kk_plan_type TEXT, " +
                        "cn_night_count INTEGER DEFAULT 1, " +
                        "cn_room_count INTEGER DEFAULT 1 , " +
                        "cn_property_type INTEGER DEFAULT 1 , " +
                        "cn_hotel_code TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
            }
            // Version 30 databases start here and lose their recent properties.
            if (oldVersion in 1..30) {
                db.execSQL("drop table if exists table_recent_property")
                db.execSQL("create table if not exists table_recent_property " +
                        "( cn_hotel_name TEXT, " +
                        "cn_hotel_slug TEXT, " +
                        "cn_area_name TEXT, " +
                        "cn_hotel_image TEXT, " +
                        "cn_currency_name TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_saved_time LONG, " +
                        "cn_hotel_old_price TEXT, " +
                        "cn_hotel_price TEXT, " +
                        "cn_kk_plan_type TEXT, " +
                        "cn_night_count INTEGER DEFAULT 1, " +
                        "cn_room_count INTEGER DEFAULT 1 , " +
                        "cn_property_type INTEGER DEFAULT 1 , " +
                        "cn_hotel_code TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
            }
            // Rebuilds popular areas and deal cities, and drops table_campaign, which onCreate
            // does not create. The last string in the execAll call drops deal_page_cities, and the
            // execSQL below then recreates it.
            if (oldVersion in 1..31) {
                execAll(db, "drop table if exists table_popular_area",
                        "create table if not exists table_popular_area " +
                                "( cn_city_name TEXT, " +
                                "cn_city_display_name TEXT, " +
                                "cn_city_slag TEXT, " +
                                "cn_city_unique_slug TEXT, " +
                                "cn_city_image TEXT, " +
                                "cn_country_name TEXT, " +
                                "cn_avg_price TEXT, " +
                                "cn_is_popular INTEGER, " +
                                "cn_is_longstay_popular INTEGER, " +
                                "cn_timestamp DATETIME, " +
                                "cn_timestamp_ls DATETIME, " +
                                "cn_currency_symbo TEXT" +
                                ");", "drop table if exists table_campaign",
                        "drop table if exists deal_page_cities")
                db.execSQL("create table if not exists deal_page_cities " +
                        "( cn_deal_id TEXT, " +
                        "cn_deal_timestamp LONG, " +
                        "cn_deal_city_image TEXT, " +
                        "cn_deal_city_name TEXT, " +
                        "cn_deal_domain_name TEXT, " +
                        "cn_deal_city_slug TEXT, " +
                        "cn_deal_city_unique_slug TEXT, " +
                        "cn_deal_sort_by TEXT, " +
                        "cn_deal_order_by TEXT, " +
                        "cn_deal_check_in_date TEXT, " +
                        "cn_deal_check_out_date TEXT, " +
                        "cn_deal_rooms INTEGER, " +
                        "cn_deal_guest_count INTEGER" +
                        ");")
            }
            // Empties recent properties, hotel data and testimonials for databases at 32 or lower.
            if (oldVersion in 1..32) {
                execAll(db, "drop table if exists table_recent_property",
                        "create table if not exists table_recent_property " +
                                "( cn_hotel_name TEXT, " +
                                "cn_hotel_slug TEXT, " +
                                "cn_area_name TEXT, " +
                                "cn_hotel_image TEXT, " +
                                "cn_currency_name TEXT, " +
                                "cn_rating TEXT, " +
                                "cn_rating_text TEXT, " +
                                "cn_saved_time LONG, " +
                                "cn_hotel_old_price TEXT, " +
                                "cn_hotel_price TEXT, " +
                                "cn_kk_plan_type TEXT, " +
                                "cn_night_count INTEGER DEFAULT 1, " +
                                "cn_room_count INTEGER DEFAULT 1 , " +
                                "cn_property_type INTEGER DEFAULT 1 , " +
                                "cn_hotel_code TEXT, " +
                                "cn_rating_color_code TEXT" +
                                ");", "drop table if exists table_hotel_data",
                        "create table if not exists table_hotel_data " +
                                "(" +
                                " cn_name TEXT, " +
                                "cn_country_id INTEGER, " +
                                "cn_state TEXT, " +
                                "cn_slug TEXT, " +
                                "cn_area TEXT, " +
                                "cn_image TEXT, " +
                                "cn_latitude TEXT, " +
                                "cn_longitude TEXT, " +
                                "cn_rating TEXT, " +
                                "cn_rating_text TEXT, " +
                                "cn_currency_sym TEXT, " +
                                "cn_price TEXT, " +
                                "cn_adults INTEGER, " +
                                "cn_url TEXT, " +
                                "cn_children INTEGER, " +
                                "cn_property_type TEXT, " +
                                "cn_rating_color_code TEXT" +
                                ");")
                db.execSQL("drop table if exists table_testimonial")
                db.execSQL("create table if not exists table_testimonial" +
                        "( cn_id TEXT," +
                        " cn_user_name TEXT, " +
                        "cn_hotel_name TEXT," +
                        " cn_user_image TEXT, " +
                        "cn_hotel_image TEXT," +
                        " cn_rating TEXT, " +
                        "cn_content TEXT, " +
                        "created_at TEXT," +
                        " cn_rating_color_code TEXT);")
            }
            // The final block runs on every upgrade, because every older version is 33 or lower.
            // Any upgrade to 34 therefore starts with an empty recent property table.
            if (oldVersion in 1..33) {
                db.execSQL("drop table if exists table_recent_property")
                db.execSQL("create table if not exists table_recent_property " +
                        "( cn_hotel_name TEXT, " +
                        "cn_hotel_slug TEXT, " +
                        "cn_area_name TEXT, " +
                        "cn_hotel_image TEXT, " +
                        "cn_currency_name TEXT, " +
                        "cn_rating TEXT, " +
                        "cn_rating_text TEXT, " +
                        "cn_saved_time LONG, " +
                        "cn_hotel_old_price TEXT, " +
                        "cn_hotel_price TEXT, " +
                        "cn_kk_plan_type TEXT, " +
                        "cn_night_count INTEGER DEFAULT 1, " +
                        "cn_room_count INTEGER DEFAULT 1 , " +
                        "cn_property_type INTEGER DEFAULT 1 , " +
                        "cn_hotel_code TEXT, " +
                        "cn_rating_color_code TEXT" +
                        ");")
            }
        }
    }

    /**
     * Save help question
     *
     * @param model
     */
    fun saveHelpQuestions(model: HelpBookingQuestionModel?) {
        // Replaces both help tables in one transaction. clearHelpQuestions deletes the old rows as
        // a nested transaction inside this one, then the questions and categories are inserted. If
        // any insert throws, the catch logs it and setTransactionSuccessful is never reached, so
        // endTransaction rolls back the delete too and the old help data stays. A null model, or
        // empty lists, still commits the delete, leaving both tables empty.
        val db = database
        try {
            db.beginTransaction()
            clearHelpQuestions()
            Logger3.d(TAG, "saving help question and category")
            try {
                if (model != null && model.booking_status_ques != null && model.booking_status_ques.size > 0) {
                    val bookingQuesItems = model.booking_status_ques
                    // One ContentValues is reused for every question. Each pass puts all six
                    // columns again, so no value carries over from the previous row.
                    val contentValues = ContentValues()
                    for (bookingQuesItem in bookingQuesItems) {
                        contentValues.put("cn_booking_id", bookingQuesItem.id)
                        contentValues.put("cn_question", bookingQuesItem.question)
                        contentValues.put("cn_answer", bookingQuesItem.answer)
                        // A category list is stored as one comma-joined string, so a list of "a"
                        // and "b" is stored as "a,b". A null or empty list stores "" rather than
                        // NULL, and the booking-status mapping below follows the same rule.
                        if (!bookingQuesItem.category.isNullOrEmpty()) contentValues.put("cn_category", TextUtils.join(",", bookingQuesItem.category!!)) else contentValues.put("cn_category", "")
                        contentValues.put("cn_action", bookingQuesItem.action)
                        if (!bookingQuesItem.ques_booking_status_mapping.isNullOrEmpty()) contentValues.put("cn_booking_status", TextUtils.join(",", bookingQuesItem.ques_booking_status_mapping!!)) else contentValues.put("cn_booking_status", "")
                        db.insert("table_help_booking_question", null, contentValues)
                    }
                }
                if (model != null && model.category != null && model.category.size > 0) {
                    val categoryItems = model.category
                    // Categories go to their own table. The three columns are put again on each
                    // pass before the insert.
                    val contentValues = ContentValues()
                    for (categoryItem in categoryItems) {
                        contentValues.put("cn_key", categoryItem.key)
                        contentValues.put("cn_label_name", categoryItem.value)
                        contentValues.put("cn_icon", categoryItem.icon_image)
                        db.insert("table_help_booking_question_category", null, contentValues)
                    }
                }
                Logger3.d(TAG, "Nestora blog data saved.")
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                // The error is logged only while the context is alive and the isCrashlyticsEnabled
                // preference is on; otherwise it is dropped silently. In both cases the
                // transaction ends without success, so nothing from this call is kept. The same
                // logging guard repeats throughout this class.
                if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clear Help Question
     */
    fun clearHelpQuestions() {
        // Deletes every row of both help tables together. Called alone, it commits at once. Called
        // from saveHelpQuestions, it is nested, and its delete lands only when the outer
        // transaction commits.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting all old help question and category...")
            db.delete("table_help_booking_question", null, null)
            db.delete("table_help_booking_question_category", null, null)
            Logger3.d(TAG, "all old help question and category are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Insert long stay recent
     *
     * @param model Hotel search model
     */
    fun insertRecentLongStay(model: RecentLongStayModel) {
        // Appends one long-stay row with no duplicate or cap check; saveRecentLongStay does both
        // checks before calling it. insert returns -1 when the row cannot be written, and here
        // that value is only logged.
        val db = database
        try {
            db.beginTransaction()
            val keyRowId: Long = db.insert("table_long_stay_recent", null, model.values)
            Logger3.d(TAG, keyRowId.toString() + " long stay recent data are added in db!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Add currency data in db.
     *
     * @param data currency data
     */
    fun saveCurrency(data: CurrencyData) {
        // Upserts one currency by its code, choosing the path by how many rows already hold that
        // code. With none, it inserts. With exactly one, it updates that row in place. With more
        // than one, it deletes them all and inserts a single fresh row, so two stored rows for one
        // code become one row holding data.currencyName.
        val db = database
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            Logger3.d(TAG, "saving currency data for ${data.currencyCode} ...")

            // check for existing object
            val whereArgs: Array<String?> = arrayOf(data.currencyCode)
            cursor = db.query("table_currency", null, "cn_currency_code=?", whereArgs, null, null, null)

            val contentValues: ContentValues = ContentValues()
            contentValues.put("cn_currency_name", data.currencyName)
            contentValues.put("cn_currency_code", data.currencyCode)
            if (cursor != null && cursor.count > 0) {
                if (cursor.count > 1) {
                    val deletedRows = db.delete("table_currency", "cn_currency_code=?", whereArgs)
                    Logger3.d(TAG, deletedRows.toString() + " old currency data deleted!")
                    val rowId = db.insert("table_currency", null, contentValues)
                    Logger3.d(TAG, rowId.toString() + " currency data added!")
                } else {
                    db.update("table_currency", contentValues, "cn_currency_code=?", whereArgs)
                }
                cursor.close()
            } else {
                val rowId = db.insert("table_currency", null, contentValues)
                Logger3.d(TAG, rowId.toString() + " currency data added!")
            }
            db.setTransactionSuccessful()
            Logger3.d(TAG, "Currency data added!")
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
    }

    /**
     * Save blog data.
     *
     * @param model blog list model
     */
    fun saveBlogs(model: TravelStoriesBlogListModel?) {
        // Replaces the blog table. clearBlogs deletes the old rows inside this transaction, and
        // then each blog is inserted. A thrown insert skips setTransactionSuccessful, so the
        // delete is rolled back with it and the previous blogs stay. A null model or a null list
        // commits only the delete, leaving the table empty.
        val db = database
        try {
            db.beginTransaction()
            clearBlogs()
            Logger3.d(TAG, "saving Nestora blog data.")
            // Reused for every blog. All five columns are overwritten on each pass before the
            // insert.
            val contentValues = ContentValues()
            try {
                if (model != null && model.getdata() != null) {
                    val modelBlogModels = model.getdata()
                    for (blogModel in modelBlogModels) {
                        contentValues.put("cn_title", blogModel.title)
                        contentValues.put("cn_image_url", blogModel.imageUrl)
                        contentValues.put("cn_date", blogModel.date)
                        contentValues.put("cn_category", blogModel.category)
                        contentValues.put("cn_blog_url", blogModel.blogUrl)
                        db.insert("table_belmelio_blog_data", null, contentValues)
                    }
                }
                Logger3.d(TAG, "Nestora blog data saved.")
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Save home widget data.
     *
     * @param data home widget data
     */
    fun saveHomeWidgets(data: HomeWidgetModel?) {
        // The flag is reset to false before anything else. It ends true only when this call
        // inserts a main-list widget whose widget_id is 14. A null model, an empty main list, or a
        // list without that id leaves it false.
        val db = database
        BookingSessionHolder.getInstance().initialized = false
        try {
            db.beginTransaction()
            Logger3.d(TAG, "saving HomeWidgetData.")
            val contentValues = ContentValues()
            try {
                // Old rows are cleared only when the main list is non-empty. If the main list is
                // null or empty, the old rows stay, and the second list is still appended after
                // them. The second list never triggers a clear, so its rows are removed only when
                // clearHomeWidgets runs.
                if (data != null) {
                    if (data.getWidgets() != null && !data.getWidgets().isEmpty()) {
                        clearHomeWidgets()
                        val widgetDataList = data.getWidgets()
                        for (widget in widgetDataList) {
                            contentValues.put("cn_title", widget.widget)
                            contentValues.put("cn_id", widget.widget_id)
                            contentValues.put("cn_weight", widget.weightage)
                            contentValues.put("cn_brand_type", widget.brandType)
                            db.insert("table_home_widget_data", null, contentValues)
                            if (widget.widget_id == 14) {
                                BookingSessionHolder.getInstance().initialized = true
                            }
                        }
                    }
                    if (data.getKoolKostWidget() != null) {
                        val widgetDataList = data.getKoolKostWidget()
                        for (widget in widgetDataList) {
                            contentValues.put("cn_title", widget.widget)
                            contentValues.put("cn_id", widget.widget_id)
                            contentValues.put("cn_weight", widget.weightage)
                            contentValues.put("cn_brand_type", widget.brandType)
                            db.insert("table_home_widget_data", null, contentValues)
                        }
                    }
                }
                Logger3.d(TAG, "HomeWidgetData saved.")
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clear all home widgets.
     */
    fun clearHomeWidgets() {
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting all old HomeWidget...")
            db.delete("table_home_widget_data", null, null)
            Logger3.d(TAG, "All old HomeWidget are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fetches home widgets of the main brand (or of brandType: "koolkost", the long-stay home's),
     * ordered by weight.
     *
     * @return list of widgets
     */
    @JvmOverloads
    fun getMainBrandHomeWidgets(brandType: String = "belmelio"): ArrayList<Widget> {
        // Reads every widget row sorted by cn_weight ascending, so weight 1 comes before weight 5.
        // The brand filter then runs in memory, not in SQL. An empty table gives an empty list.
        // beginTransaction starts an exclusive transaction, so even this read blocks other
        // threads' transactions on the connection until endTransaction.
        val db = database
        val widgets: ArrayList<Widget> = ArrayList<Widget>()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Fetching NestoraHomeWidgetData from db...")
            cursor = db.query("table_home_widget_data", null, null, null, null, null, "cn_weight ASC")
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val widget = Widget(cursor)
                    // Case-insensitive match against the brand. A null brand type never matches,
                    // and rows of other brands are skipped.
                    if (brandType.equals(widget.brandType, ignoreCase = true)) {
                        widgets.add(widget)
                    }
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return widgets
    }

    /**
     * Save FAQ data.
     *
     * @param faqResponse FAQ response data
     */
    fun saveFaqs(faqResponse: FAQResponseModel?) {
        // Appends FAQs without deleting old ones; clearFaqs is separate, and saving twice without
        // it stores each question twice. When the response or its list is null, nothing is
        // inserted and no success is marked. If an insert throws, the rows inserted so far in this
        // call are rolled back.
        val db = database
        try {
            db.beginTransaction()
            if (faqResponse != null && faqResponse.faqs != null) {
                try {
                    Logger3.d(TAG, "saving faq data...")
                    for (faqModel in faqResponse.faqs) {
                        val contentValues: ContentValues = ContentValues()
                        contentValues.put("cn_question", faqModel.question)
                        contentValues.put("cn_answer", faqModel.answer)
                        db.insert("table_faq", null, contentValues)
                    }
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                        Logger3()
                        Logger3.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clear blog data.
     */
    fun clearBlogs() {
        // Removes every blog row. delete returns the number of rows removed, held here in rowId.
        // Inside saveBlogs, this delete belongs to the outer transaction.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "deleting Nestora Blog data..")
            val rowId = db.delete("table_belmelio_blog_data", null, null)
            Logger3.d(TAG, rowId.toString() + " Nestora Blog deleted..")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Save location table data.
     *
     * @param model server response of locale data
     */
    fun saveLocale(model: LocaleData) {
        // Inserts one locale row from model.contentValues without checking for a row with the same
        // domain. Saving the same locale twice stores it twice, and getLocale then returns the
        // first match. clearLocales empties the table.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "saving locale data for ${model.locale} ...")
            db.insert("table_locale", null, model.contentValues)
            Logger3.d(TAG, "Locale data added!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fetch all available locales
     *
     *
     * Locale data should have been initialized in database before calling this method.
     *
     * @param handler  callback handler
     */
    fun fetchLocales(handler: Handler) {
        // Returns at once. The list arrives at the handler as a Message whose data Bundle holds it
        // under the key "list". An empty table still sends a message with an empty list. If the
        // query throws, no message is sent.
        val eventBus: TaskExecutor = TaskExecutor.getInstance()
        // The query runs inside a TaskExecutor task without a transaction. The result is delivered
        // through the given handler, so it arrives on that handler's looper thread.
        val task: Runnable = object : Runnable {
            override fun run() {
                var cursor: Cursor? = null
                try {
                    Logger3.d(TAG, "fetching locale array")
                    // The same twelve columns that getLocale and findLocaleByNationality request,
                    // handed to LocaleData(cursor) for each row.
                    cursor = database.query("table_locale", arrayOf("cn_language", "cn_locale", "cn_country", "cn_base_path", "cn_domain", "cn_currency", "cn_flag", "cn_contact_number", "cn_contact_whatsapp", "contact_email", "koolkost_enable", "nationality_id"), null, null, null, null, null)
                    val locales: ArrayList<LocaleData?> = ArrayList<LocaleData?>()
                    if (cursor != null && cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            val locale: LocaleData = LocaleData(cursor)
                            locales.add(locale)
                        }
                        cursor.close()
                    }
                    val msg: Message = Message()
                    val data: Bundle = Bundle()
                    // ArrayList is Serializable, which is what lets the list travel in the Bundle.
                    // The receiver casts it back to a list of LocaleData.
                    data.putSerializable("list", locales)
                    msg.setData(data)
                    handler.sendMessage(msg)
                } finally {
                    if (cursor != null && !cursor.isClosed) cursor.close()
                }
            }
        }
        eventBus.execute(task)
    }

    /**
     * Get Locale Data
     *
     * @param domain data url
     * @return locale data
     */
    fun getLocale(domain: String?): LocaleData? {
        // Builds the locale from the first row whose cn_domain equals domain. It returns null when
        // no row matches.
        val db = database
        var cursor: Cursor? = null
        var locale: LocaleData? = null
        try {
            db.beginTransaction()
            cursor = db.query("table_locale", arrayOf("cn_language", "cn_locale", "cn_country", "cn_base_path", "cn_domain", "cn_currency", "cn_flag", "cn_contact_number", "cn_contact_whatsapp", "contact_email", "koolkost_enable", "nationality_id"), "cn_domain=?", arrayOf(domain), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                locale = LocaleData(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return locale
    }

    /**
     * Get Locale region
     *
     * @param domain  data url
     * @return region part of the base path, or an empty string
     */
    fun getLocaleRegion(domain: String?): String {
        // Returns the part of cn_base_path after the first "-", up to any second one, so a base
        // path "en-sg" gives "sg". When no row matches, basePath stays "". Splitting "" by "-"
        // gives one element, so index 1 throws and the catch returns ""; a path with no dash ends
        // the same way.
        val db = database
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            cursor = db.query("table_locale", arrayOf("cn_base_path"), "cn_domain=?", arrayOf(domain), null, null, null)
            var basePath = ""
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                basePath = cursor.getString(cursor.getColumnIndex("cn_base_path"))
                cursor.close()
            }
            db.setTransactionSuccessful()
            return basePath.split("-").toTypedArray()[1]
        } catch (e: Exception) {
            return ""
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
    }

    /**
     * Clear all locale data.
     */
    fun clearLocales() {
        // Removes every locale row and logs how many. getLocale and fetchLocales return nothing
        // until saveLocale runs again.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting old locale data...")
            val rowId = db.delete("table_locale", null, null)
            Logger3.d(TAG, rowId.toString() + " locale data are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Adds labels in db.
     *
     * @param data translation data
     */
    fun saveTranslations(data: String?) {
        // Replaces all labels from a JSON string of the form {"translations": {key: value, ...}}.
        // clearLabels runs inside this transaction. A null or malformed string, or one without
        // "translations", throws in the JSONObject calls, the outer catch skips
        // setTransactionSuccessful, and the rollback keeps the old labels.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "saving translation data...")

            // delete old data
            clearLabels()

            // add labels in db
            val contentValues: ContentValues = ContentValues()
            try {
                val translations: JSONObject = JSONObject(data).getJSONObject("translations")
                val keys: MutableIterator<String> = translations.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next()
                    var value: String = ""
                    try {
                        val valueObj: Any = translations.get(key)
                        if (valueObj is String) {
                            // Leading and trailing characters up to the space character are
                            // trimmed, and each CRLF line break becomes <br>. getLabel's
                            // Html.fromHtml later turns the <br> back into a newline. For example,
                            // "  Hi\r\nthere " is stored as "Hi<br>there" and read back as
                            // "Hi\nthere".
                            value = valueObj.trim { it <= ' ' }.replace("\r\n", "<br>")
                            contentValues.put("cn_key", key)
                            contentValues.put("cn_value", value)
                        }
                        db.insert("table_label_data", null, contentValues)
                        Logger3.d(TAG, key + ", " + value)
                    } catch (e: JSONException) {
                        if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                            Logger3()
                            Logger3.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
                Logger3.d(TAG, "Translation data are saved!")
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fetches the label value for the given key.
     *
     * @param key key to retrieve value for
     * @return value of label
     */
    /** getLabel under the names ~230 screen lines call it by (getTranslation, getLocalizedString, getString). */
    fun getTranslation(key: String): String = getLabel(key)

    fun getLocalizedString(key: String): String = getLabel(key)

    fun getString(key: String): String = getLabel(key)

    /**
     * The review sort options stored as the "sort_by_review_lbl" label ({sort_by:[{name, id}...]});
     * empty when the label is missing or does not parse (ReviewViewModel then uses its defaults).
     */
    fun getReviewSortByList(): ArrayList<SortByModel> {
        // This key is not in getLabel's raw-text list, so its stored JSON passes through
        // Html.fromHtml before Gson sees it. A missing label comes back as the key text itself,
        // which is not a JSON object, so fromJson throws and the catch returns an empty list. An
        // empty label makes fromJson return null, which also ends in an empty list.
        return try {
            com.google.gson.Gson().fromJson(getLabel("sort_by_review_lbl"), ReviewSortByModel::class.java)?.sort_by ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // Callers pass nullable keys (model fields); a null key has no label (the query on it fails to "").
    @JvmName("getLabelOfNullable")
    fun getLabel(key: String?): String = if (key == null) "" else getLabel(key)

    /**
     * A stored empty value returns "". A key with no row falls back to the key itself, which then
     * goes through the same handling, so an unknown key such as "lbl_x" returns "lbl_x". The seven
     * keys listed are returned exactly as stored, keeping characters like < and &; every other
     * label has its tags removed and its entities decoded. No transaction is opened, and any
     * exception returns "".
     */
    fun getLabel(key: String): String {

        var cursor: Cursor? = null
        try {
            cursor = database.query("table_label_data", arrayOf("cn_value"), "cn_key=?", arrayOf(key), null, null, null)
            var label: String = key
            if (cursor != null && cursor.moveToFirst()) {
                label = cursor.getString(cursor.getColumnIndex("cn_value"))
                cursor.close()
            }
            if (TextUtils.isEmpty(label)) {
                return ""
            } else if (key.equals("lbl_bank_detail_inst", ignoreCase = true) || key.equals("red_assured_detail_html_data", ignoreCase = true) || key.equals("special_character_regex", ignoreCase = true) || key.equals("search_special_character_regex", ignoreCase = true) || key.equals("email_regex", ignoreCase = true) || key.equals("technology_partner_info", ignoreCase = true) || key.equals("special_character_with_dot_regex", ignoreCase = true)) {
                return label
            } else {
                // All other labels lose their HTML tags and get entities decoded. For example, "A
                // &amp; B<br>C" becomes "A & B\nC".
                return Html.fromHtml(label).toString()
            }
        } catch (e: Exception) {
            return ""
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
    }

    /**
     * Fetches labels defined with given keys from database, and returns [java.util.HashMap].
     *
     * @param labelKeys list of keys to fetch labels for
     * @return map of defined labels
     */
    fun getLabels(labelKeys: ArrayList<String>): HashMap<String?, String?> {
        // Runs one query per key and builds a map from key to label. A key with no row maps to the
        // key itself after Html.fromHtml. A key whose stored value is empty is left out of the
        // map, so callers must handle a missing entry. A key repeated in labelKeys overwrites the
        // same entry. There is no catch, so an exception reaches the caller instead of a partial
        // map.
        val labels: HashMap<String?, String?> = HashMap<String?, String?>()
        var cursor: Cursor? = null
        try {
            var label: String?
            for (key in labelKeys) {
                cursor = database.query("table_label_data", arrayOf("cn_value"), "cn_key=?", arrayOf(key), null, null, null)
                label = key
                if (cursor != null && cursor.moveToFirst()) {
                    label = cursor.getString(cursor.getColumnIndex("cn_value"))
                    cursor.close()
                }
                // Closes the cursor when no row matched, so each key's cursor is closed before the
                // next query reassigns the variable.
                cursor?.close()
                if (!TextUtils.isEmpty(label)) {
                    // This raw-text list has the same seven keys as getLabel, so these keys skip
                    // Html.fromHtml under this method too.
                    if (key.equals("lbl_bank_detail_inst", ignoreCase = true) || key.equals("red_assured_detail_html_data", ignoreCase = true) || key.equals("special_character_regex", ignoreCase = true) || key.equals("search_special_character_regex", ignoreCase = true) || key.equals("email_regex", ignoreCase = true) || key.equals("technology_partner_info", ignoreCase = true) || key.equals("special_character_with_dot_regex", ignoreCase = true)) {
                        labels.put(key, label)
                        continue
                    }
                    labels.put(key, Html.fromHtml(label).toString())
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return labels
    }

    /**
     * Fetches label defined with given key.
     *
     * @param textView target view to set fetched label
     * @param key      key to retrieve text for
     */
    fun setTextLabel(textView: TextView?, key: String?) {
        // Returns right away; a null view does nothing. The lookup runs as a TaskExecutor task.
        // Unlike getLabel, it applies Html.fromHtml to every key, including the seven raw-text
        // ones, and a key with no row shows the key itself. An empty stored value skips fromHtml
        // and is set as "", clearing the view's text.
        if (textView == null) return
        val eventBus: TaskExecutor = TaskExecutor.getInstance()
        val task: Runnable = object : Runnable {
            override fun run() {
                var cursor: Cursor? = null
                try {
                    // The transaction wraps only the query. The post to the main looper is queued
                    // before endTransaction, but the view is changed later, on the main thread.
                    database.beginTransaction()
                    var label: String? = key
                    cursor = database.query("table_label_data", arrayOf("cn_value"), "cn_key=?", arrayOf(label), null, null, null)
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        label = cursor.getString(cursor.getColumnIndex("cn_value"))
                        cursor.close()
                    }
                    if (!TextUtils.isEmpty(label)) {
                        label = Html.fromHtml(label).toString()
                    }
                    val textLabel: String? = label
                    // Views may only be changed on the main thread, so the text is posted to the
                    // main looper. The query runs on the TaskExecutor thread.
                    val handler: Handler = Handler(Looper.getMainLooper())
                    handler.post(object : Runnable {
                        override fun run() {
                            textView.text = textLabel
                        }
                    })
                    database.setTransactionSuccessful()
                } finally {
                    if (cursor != null && !cursor.isClosed) cursor.close()
                    database.endTransaction()
                }
            }
        }
        eventBus.execute(task)
    }

    /**
     * Fetches label defined with given key.
     *
     * @param view target view to set fetched label
     * @param key      key to retrieve text for
     */
    public fun <T : Any?> setLabel(view: T?, key: String?) {
        // Works like setTextLabel but accepts any view type. The setter is chosen inside the
        // posted runnable: a TextView gets text, a FloatingActionButton gets labelText, a MenuItem
        // gets its title. For any other type, the label is still looked up and then ignored.
        if (view == null) return
        val eventBus = TaskExecutor.getInstance()
        val task: Runnable = object : Runnable {
            override fun run() {
                var cursor: Cursor? = null
                try {
                    database.beginTransaction()
                    var label: String? = key
                    cursor = database.query("table_label_data", arrayOf("cn_value"), "cn_key=?", arrayOf(label), null, null, null)
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        label = cursor.getString(cursor.getColumnIndex("cn_value"))
                        cursor.close()
                    }
                    if (!TextUtils.isEmpty(label)) {
                        label = Html.fromHtml(label).toString()
                    }
                    val textLabel: String? = label
                    val handler: Handler = Handler(Looper.getMainLooper())
                    handler.post(object : Runnable {
                        override fun run() {
                            if (view is TextView) {
                                view.text = textLabel
                            } else if (view is FloatingActionButton) {
                                view.labelText = textLabel
                            } else if (view is MenuItem) {
                                view.setTitle(textLabel)
                            }
                        }
                    })
                    database.setTransactionSuccessful()
                } finally {
                    if (cursor != null && !cursor.isClosed) cursor.close()
                    database.endTransaction()
                }
            }
        }
        eventBus.execute(task)
    }

    /**
     * Deletes label data.
     */
    fun clearLabels() {
        // Deletes every label. Until saveTranslations refills the table, getLabel returns each key
        // as its own text. Inside saveTranslations, this delete commits only with the outer
        // transaction.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting old translation data...")
            val rowId = db.delete("table_label_data", null, null)
            Logger3.d(TAG, rowId.toString() + " rows are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fetches the names of all saved currencies.
     *
     * @return list of currency names
     */
    fun getCurrencyNames(): Array<String?> {
        // The array is sized to the cursor's row count before filling, so index++ fills positions
        // 0 to count-1 in the query's order; there is no ORDER BY. Each name passes through
        // AppUtils.urlDecode. An empty table gives an empty array.
        val db = database
        var array: Array<String?> = arrayOf()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            Logger3.d(TAG, "fetching currency array...")

            cursor = db.query("table_currency", arrayOf("cn_currency_name"), null, null, null, null, null)
            var index = 0
            if (cursor != null) {
                array = arrayOfNulls(cursor.count)
                while (cursor.moveToNext()) {
                    array[index++] = AppUtils.urlDecode(cursor.getString(cursor.getColumnIndex("cn_currency_name")))
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return array
    }

    /**
     * Fetches currency name for given currency code.
     *
     * @param code currency code
     * @return currency name
     */
    fun getCurrencyName(code: String?): String? {
        // Returns the name from the first row whose cn_currency_code equals code, or "" when none
        // matches. The result can still be null, because getString returns null for a NULL column.
        val db = database
        var cursor: Cursor? = null
        var name: String? = ""
        try {
            db.beginTransaction()

            val selectionArgs: Array<String?> = arrayOf(code)
            cursor = db.query("table_currency", arrayOf("cn_currency_name"), "cn_currency_code=?", selectionArgs, null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                name = cursor.getString(cursor.getColumnIndex("cn_currency_name"))
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return name
    }

    /**
     * Adds site settings in db.
     *
     * @param values site settings data
     */
    fun saveSiteSettings(values: ContentValues) {
        // Upserts by the cn_data_type inside values. With no row of that type, values is inserted.
        // Otherwise every row of that type is updated to values. The cursor is used only for its
        // row count.
        val db = database
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            val dataType = values.getAsString("cn_data_type")
            Logger3.d(TAG, "Updating site settings for ${dataType}...")

            // check for existing object
            val whereArgs: Array<String?> = arrayOf(dataType)
            cursor = db.query("table_site_settings", null, "cn_data_type=?", whereArgs, null, null, null)
            if (cursor == null || cursor.count == 0) {
                db.insert("table_site_settings", null, values)
                cursor?.close()
            } else {
                cursor.close()
                db.update("table_site_settings", values, "cn_data_type=?", whereArgs)
            }
            db.setTransactionSuccessful()
            Logger3.d(TAG, "Site settings data updated!")
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
    }

    /**
     * Save payment method data.
     *
     * @param methodModel payment method to save
     */
    fun savePaymentMethod(methodModel: PaymentMethodModel) {
        // Inserts one method row with no duplicate check. Saving the same method twice stores two
        // rows unless clearPaymentMethods ran in between.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Saving payment method for ${methodModel.mName}...")
            db.insert("table_payment_method", null, methodModel.contentValues)
            Logger3.d(TAG, "Payment method data inserted!")
            db.setTransactionSuccessful()
            Logger3.d(TAG, "Payment method data saved!")
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Save sub payment method data.
     *
     * @param parentCode     code of parent payment method
     * @param subMethodModel list of Updated sub payment methods
     */
    fun saveSubPaymentMethods(parentCode: String?, subMethodModel: ArrayList<PaymentMethodSubModel>) {
        // Writes all sub methods of one parent in one transaction. Each model's mParentCode is
        // overwritten with parentCode before its values are read, so the caller's objects change.
        // A sub method with mHasChild saves its children through saveSubChildPaymentMethods,
        // nested in this transaction, with its own mCode as their parent code. That links the
        // three tables: parent code to sub method, sub method code to child.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Adding sub payment methods for payment code: $parentCode")
            for (subMethodModel1 in subMethodModel) {
                subMethodModel1.mParentCode = parentCode
                val id = db.insert("table_payment_sub_method", null, subMethodModel1.contentValues)
                Logger3.d(TAG, id.toString() + " sub payment methods are added!")
                if (subMethodModel1.mHasChild) {
                    saveSubChildPaymentMethods(subMethodModel1.mCode, subMethodModel1.mChildList)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Save sub child payment methods [PaymentMethodsSubChildModel]
     *
     * @param parentCode     code of parent payment method
     * @param subChildModels list of sub payment methods
     */
    fun saveSubChildPaymentMethods(parentCode: String?, subChildModels: ArrayList<PaymentMethodsSubChildModel>) {
        // Sets each child's mParentCode to parentCode, changing the caller's models, and inserts
        // it. Called from saveSubPaymentMethods, these inserts commit only when that outer
        // transaction does.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Adding sub payment child methods for payment code: $parentCode")
            for (subMethodModel1 in subChildModels) {
                subMethodModel1.mParentCode = parentCode
                val id: Long = db.insert("table_payment_sub_child_method", null, subMethodModel1.contentValues)
                Logger3.d(TAG, id.toString() + " sub payment child methods are added!")
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clear old payment methods
     */
    fun clearPaymentMethods() {
        // Empties all three payment tables in one transaction. Either all three are cleared, or,
        // if a delete throws, none are.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting all old payment methods...")
            db.delete("table_payment_method", null, null)
            db.delete("table_payment_sub_method", null, null)
            db.delete("table_payment_sub_child_method", null, null)
            Logger3.d(TAG, "All payment methods are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Adds a hotel area to database.
     *
     * @param area the hotel area data to save
     */
    fun saveHotelAreas(area: HotelAreaBaseModel) {
        // beginTransaction is called before the try. If it throws, the finally, and with it
        // endTransaction, is never reached for a transaction that was not started.
        val db = database
        db.beginTransaction()
        try {
            // Old areas are cleared only when the new data has at least one city and the context
            // is still alive. An empty city list adds nothing and keeps the previous areas.
            if (area.mCities.size > 0 && contextRef.get() != null) {
                getInstance(contextRef.get()!!).clearHotelAreas()
            }
            // Each city, category and sub-category is written inside its own try. A malformed
            // entry is skipped and the rest are still saved. City errors are logged under the
            // usual guard, while category and sub-category errors are dropped silently.
            for (i in area.mCities.indices) {
                try {
                    val city = area.mCities.get(i)
                    val countryName = city.mCountryName
                    // mName is read as a list. Index 0 becomes cityName and index 1 cityNameSlug.
                    // A list shorter than two throws, and this city, with all its categories, is
                    // skipped.
                    val cityName = city.mName.get(0)
                    val cityNameSlug = city.mName.get(1)
                    val hotelCity = HotelCityModel(countryName, cityName, cityNameSlug, city.mIsPopularLocation, city.mImage, city.mHotelCount, city.mDefaultCutOffTime, city.mCityCutOffTime)
                    Logger3.d(TAG, "Saving hotel area details for ${hotelCity.hotelAreaName}...")
                    db.insert("table_hotel_area", null, hotelCity.values)
                    for (areaCategory in city.mCategories) {
                        try {
                            val name = areaCategory.mName.get(0)
                            val slug = areaCategory.mName.get(1)
                            // A category's mName carries name, slug and a popular flag as text.
                            // parseBoolean gives true only for "true" in any letter case, so "1"
                            // gives false. A list with fewer than three items throws and skips the
                            // category and its sub-categories.
                            val popular: Boolean = java.lang.Boolean.parseBoolean(areaCategory.mName.get(2))
                            val hotelCategory = HotelAreaCategory(countryName, cityName, cityNameSlug, name, slug, popular)
                            Logger3.d(TAG, "Saving hotel category details for ${hotelCategory.hotelAreaName}...")
                            db.insert("table_hotel_area_category", null, hotelCategory.values)

                            //save sub categories
                            if (areaCategory.mSubCategory != null && !areaCategory.mSubCategory.isEmpty()) {
                                for (subCategory in areaCategory.mSubCategory) {
                                    try {
                                        val subCategoryName = subCategory.get(0)
                                        val subCategorySlug = subCategory.get(1)
                                        // Sub-category entries follow the same layout: name at 0,
                                        // slug at 1, popular flag at 2. Each sub-category row also
                                        // repeats its city's and category's names and slugs.
                                        val subCategoryPopular: Boolean = java.lang.Boolean.parseBoolean(subCategory.get(2))
                                        val hotelSubCategory = HotelAreaSubCategory(countryName, cityName, cityNameSlug, name, slug, subCategoryName, subCategorySlug, subCategoryPopular)
                                        Logger3.d(TAG, "Saving hotel sub category details for ${hotelSubCategory.hotelAreaName}...")
                                        db.insert("table_hotel_area_sub_category", null, hotelSubCategory.values)
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                        Logger3()
                        Logger3.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clear all hotel areas.
     */
    fun clearHotelAreas() {
        // Clears the city, category and sub-category tables in one transaction, so no category or
        // sub-category row is left for a city that was removed.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting all old hotel area/sub-area...")
            db.delete("table_hotel_area", null, null)
            db.delete("table_hotel_area_category", null, null)
            db.delete("table_hotel_area_sub_category", null, null)
            Logger3.d(TAG, "All hotel area/sub-area are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Checks if db has area categories for the given city.
     *
     * @param cityName hotel area name
     * @return `true` if there are categories, `false` otherwise
     */
    fun hasHotelAreaCategory(cityName: String?): Boolean {
        // Returns true when at least one category row has cn_city_name equal to cityName. Whole
        // rows are loaded only to count them.
        val db = database
        var cursor: Cursor? = null
        var hasData = false
        try {
            db.beginTransaction()

            // check for table records
            cursor = db.query("table_hotel_area_category", null, "cn_city_name=?", arrayOf(cityName), null, null, null)
            hasData = if (cursor != null && cursor.count > 0) {
                cursor.close()
                true
            } else false
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return hasData
    }

    /**
     * Get hotel city details.
     *
     * @param cityName hotel area name
     * @return hotel area city details
     */
    fun getHotelCity(cityName: String?): HotelCityModel? {
        // Returns the first row whose cn_city_name equals cityName as a HotelCityModel, or null
        // when none matches. searchAreas depends on this null to know a city is missing.
        val db = database
        var cursor: Cursor? = null
        var city: HotelCityModel? = null
        try {
            db.beginTransaction()
            cursor = db.query("table_hotel_area", null, "cn_city_name=?", arrayOf(cityName), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                city = HotelCityModel(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return city
    }

    /**
     * Get all hotel area categories.
     *
     * @param cityName hotel area name
     * @return list of hotel area categories
     */
    fun getHotelAreaCategories(cityName: String?): ArrayList<HotelAreaCategory> {
        // Each category gets its sub-categories through getHotelAreaSubCategoriesByCity, which
        // receives the category's hotelAreaName and matches it against cn_city_category. That call
        // runs while this cursor is still open and inside this transaction, and it opens no
        // transaction of its own.
        val db = database
        var cursor: Cursor? = null
        val categories: ArrayList<HotelAreaCategory> = ArrayList<HotelAreaCategory>()
        try {
            db.beginTransaction()

            // check for table records
            cursor = db.query("table_hotel_area_category", null, "cn_city_name=?", arrayOf(cityName), null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val category: HotelAreaCategory = HotelAreaCategory(cursor)
                    category.addSubCategories(getHotelAreaSubCategoriesByCity(category.hotelAreaName))
                    categories.add(category)
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return categories
    }

    /**
     * Get all hotel area categories matching the given name.
     *
     * @param cityName hotel area name
     * @return list of hotel area categories
     */
    fun getHotelAreaCategoriesLike(cityName: String?): ArrayList<HotelAreaCategory> {
        // Matches cn_city_category with LIKE '%text%'. Because SQLite's LIKE ignores ASCII letter
        // case, "bea" finds "North Beach". A null cityName becomes the literal pattern "%null%",
        // and % or _ typed by the user act as wildcards. Unlike getHotelAreaCategories, no
        // sub-categories are attached.
        val db = database
        var cursor: Cursor? = null
        val categories: ArrayList<HotelAreaCategory> = ArrayList<HotelAreaCategory>()
        try {
            db.beginTransaction()

            // check for table records
            cursor = db.query("table_hotel_area_category", null, "cn_city_category like ?", arrayOf("%$cityName%"), null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val category: HotelAreaCategory = HotelAreaCategory(cursor)
                    categories.add(category)
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return categories
    }

    /**
     * Get all non-popular hotel area sub categories.
     *
     * @param categoryName hotel area category name
     * @return list of hotel area sub categories
     */
    fun getHotelAreaSubCategories(categoryName: String?): ArrayList<HotelAreaSubCategory> {
        // Compares cn_popular with the string "0". The column's NUMERIC affinity converts that
        // string to a number, so rows holding 0 match and popular rows are left out.
        val db = database
        var cursor: Cursor? = null
        val categories: ArrayList<HotelAreaSubCategory> = ArrayList<HotelAreaSubCategory>()
        try {
            db.beginTransaction()

            // check for table records
            cursor = db.query("table_hotel_area_sub_category", null, "cn_city_category=? AND cn_popular=?", arrayOf(categoryName, "0"), null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    categories.add(HotelAreaSubCategory(cursor))
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return categories
    }

    /**
     * Get all hotel area sub categories matching the given name.
     *
     * @param categoryName hotel area sub category name
     * @return list of hotel area sub categories
     */
    fun searchSubCategories(categoryName: String?): ArrayList<HotelAreaSubCategory> {
        // Matches cn_city_sub_category with LIKE '%text%', ignoring ASCII letter case. A null name
        // becomes "%null%". The results are unordered.
        val db = database
        var cursor: Cursor? = null
        val categories: ArrayList<HotelAreaSubCategory> = ArrayList<HotelAreaSubCategory>()
        try {
            db.beginTransaction()

            // check for table records
            cursor = db.query("table_hotel_area_sub_category", null, "cn_city_sub_category like ? ", arrayOf("%$categoryName%"), null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    categories.add(HotelAreaSubCategory(cursor))
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return categories
    }

    /**
     * Get all hotel area sub categories.
     *
     * @param cityName hotel area category name
     * @return list of hotel area sub categories
     */
    fun getHotelAreaSubCategoriesByCity(cityName: String?): ArrayList<HotelAreaSubCategory> {
        // Despite the parameter name, this matches cn_city_category, the category column, by exact
        // equality. It opens no transaction, which lets getHotelAreaCategories call it once per
        // category while its own transaction is open.
        var cursor: Cursor? = null
        val categories: ArrayList<HotelAreaSubCategory> = ArrayList<HotelAreaSubCategory>()
        try {
            // check for table records
            cursor = database.query("table_hotel_area_sub_category", null, "cn_city_category=?", arrayOf(cityName), null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    categories.add(HotelAreaSubCategory(cursor))
                }
                cursor.close()
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return categories
    }

    /**
     * Get hotel area sub category details for given slug.
     *
     * @return hotel area sub category
     */
    fun getHotelAreaSubCategoryBySlug(subAreaSlug: String?): HotelAreaSubCategory? {
        // A null or empty slug returns null before any query runs. Otherwise the first row with
        // that cn_city_sub_category_slag is returned.
        if (TextUtils.isEmpty(subAreaSlug)) return null
        val db = database
        var cursor: Cursor? = null
        var model: HotelAreaSubCategory? = null
        try {
            db.beginTransaction()

            // check for table records
            cursor = db.query("table_hotel_area_sub_category", null, "cn_city_sub_category_slag=?", arrayOf(subAreaSlug), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToNext()
                model = HotelAreaSubCategory(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return model
    }

    /**
     * Searches for hotels using location name.
     *
     * @param location name of the location
     * @param locationFilter property type to match
     * @return list of hotels
     */
    fun searchHotels(location: String?, locationFilter: String): ArrayList<Any?> {
        // Finds rows whose cn_url or cn_name contains location and whose cn_property_type contains
        // locationFilter, all through LIKE. locationFilter also picks the model: "PROP_TYPE_HOTEL"
        // in any letter case builds HotelModel, any other value builds ResidencyModel. If the
        // first pass throws, the rows added so far stay in result. A second query by name alone,
        // without the property filter, then appends its rows after them.
        val db = database
        val result: ArrayList<Any?> = ArrayList<Any?>()
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Fetching hotel list for ${location}...")
            var cursor: Cursor? = null
            try {
                cursor = db.query("table_hotel_data", null, "( cn_url like ? OR cn_name like ? ) AND cn_property_type like ?", arrayOf<String?>("%" + location + "%", "%" + location + "%", "%" + locationFilter + "%"), null, null, null)
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        if (locationFilter.equals("PROP_TYPE_HOTEL", ignoreCase = true)) result.add(HotelModel(cursor)) else result.add(ResidencyModel(cursor))
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                if (cursor != null && !cursor.isClosed) cursor.close()
                try {
                    // try fetching again
                    cursor = db.query("table_hotel_data", null, "cn_name like ?", arrayOf<String?>("%" + location + "%"), null, null, null)
                    if (cursor != null && cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            if (locationFilter.equals("PROP_TYPE_HOTEL", ignoreCase = true)) result.add(HotelModel(cursor)) else result.add(ResidencyModel(cursor))
                        }
                        cursor.close()
                    }
                } catch (e1: Exception) {
                    if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                        Logger3()
                        Logger3.logError(AppUtil.classTag(this), "exception", e1)
                    }
                    if (cursor != null && !cursor.isClosed) cursor.close()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return result
    }

    /**
     * Save hotel data as list of [PropertyModel].
     *
     * @param hotels list of hotel model
     */
    fun saveHotels(hotels: ArrayList<PropertyModel>) {
        // Replaces table_hotel_data: all old rows are deleted first, then each model is inserted.
        // A model whose insert throws is logged and skipped, and the rest still commit along with
        // the delete. An empty list commits an empty table.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting all old hotel data...")
            val rowId = db.delete("table_hotel_data", null, null)
            Logger3.d(TAG, rowId.toString() + " hotel data deleted!")

            for (model in hotels) {
                try {
                    db.insert("table_hotel_data", null, model.contentValues)
                } catch (e: Exception) {
                    if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                        Logger3()
                        Logger3.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fetches hotel details as [HotelModel] for given slug.
     *
     * @param hotelSlug slug to find hotel
     * @return matching hotel details
     */
    /**
     * The hotel of the given slug as a [PropertyModel]: the row getHotel reads.
     */
    fun getProperty(hotelSlug: String?): PropertyModel? = queryProperty("cn_slug=?", hotelSlug)

    /**
     * The hotel whose name is the searched area's name (a search for a hotel by name), or null.
     */
    fun getPropertyByArea(areaName: String?): PropertyModel? = queryProperty("cn_name=?", areaName)

    /**
     * Shared by getProperty and getPropertyByArea. A null or empty value returns null before
     * querying; otherwise the first matching row of PropertyModel.TABLE_NAME is read. No
     * transaction is opened.
     */
    private fun queryProperty(selection: String, value: String?): PropertyModel? {
        if (TextUtils.isEmpty(value)) return null
        var cursor: Cursor? = null
        var model: PropertyModel? = null
        try {
            cursor = database.query(PropertyModel.TABLE_NAME, null, selection, arrayOf(value), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                model = PropertyModel(cursor)
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return model
    }

    /**
     * Reads table_hotel_data by exact cn_slug and returns the first match as a HotelModel, or null
     * when there is none.
     */
    fun getHotel(hotelSlug: String?): HotelModel? {
        val db = database
        var cursor: Cursor? = null
        var model: HotelModel? = null
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Fetching hotel data for ${hotelSlug}...")
            cursor = db.query("table_hotel_data", null, "cn_slug=?", arrayOf(hotelSlug), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                model = HotelModel(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return model
    }

    /**
     * Fetches hotel details as [HotelModel] for given name.
     *
     * @param hotelName hotel name to find
     * @return matching hotel details
     */
    fun getHotelByName(hotelName: String?): HotelModel? {
        // A null or empty name returns null before querying. Otherwise the first row with exactly
        // that cn_name is returned as a HotelModel.
        if (TextUtils.isEmpty(hotelName)) return null
        val db = database
        var cursor: Cursor? = null
        var model: HotelModel? = null
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Fetching hotel data for ${hotelName}...")
            cursor = db.query("table_hotel_data", null, "cn_name=?", arrayOf(hotelName), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                model = HotelModel(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return model
    }

    /**
     * Refresh all ordering of hotel areas in background.
     */
    fun refreshData() {
        val db = database
        // Returns at once. The refresh runs in a coroutine on Dispatchers.IO, so the data is not
        // updated yet when this method returns. The old popular areas are deleted; the callers
        // save the new ones, after the delete: the popular areas' writes run one at a time, in the
        // order they are called (popularAreaWrites).
        AppUtil.createScope(popularAreaWrites).launch {
            try {
                // Inside the coroutine, the delete commits on its own. An exception skips
                // setTransactionSuccessful, so the finally rolls the delete back and the exception
                // leaves the coroutine.
                db.beginTransaction()
                Logger3.debug("PopularAreaDbHelper", "Deleting all old popular cities...")
                db.delete("table_popular_area", null, null)
                Logger3.debug("PopularAreaDbHelper", "All old popular cities are deleted!")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Get old popular areas.
     *
     * @return list of popular area models
     */
    fun getPopularAreas(): ArrayList<PopularCityModel?> {
        // Returns every stored area, newest cn_timestamp first. Rows saved with the placeholder
        // "0000-00-00 00:00:00" are compared as text and sort after any stamp whose year is later.
        // Among rows with equal stamps, the query sets no order.
        val db = database
        var cursor: Cursor? = null
        val areas: ArrayList<PopularCityModel?> = ArrayList<PopularCityModel?>()
        try {
            db.beginTransaction()
            Logger3.d("PopularAreaDbHelper", "Fetching all popular areas from db...")

            cursor = db.query("table_popular_area", null, null, null, null, null, "cn_timestamp DESC")
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val cityModel: PopularCityModel = PopularCityModel(cursor)
                    areas.add(cityModel)
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return areas
    }

    /**
     * Save popular areas in db in background; a city already stored (by its slug) is not stored
     * again, so this after or before [replacePopularCities] with the same list leaves one row a city.
     *
     * @param cities list of popular area models
     */
    fun savePopularCities(cities: List<PopularCityModel>) {
        // The list is iterated when the coroutine runs, not when this method returns. A caller
        // that changes the list afterwards may change what is saved.
        val db = database
        AppUtil.createScope(popularAreaWrites).launch {
            try {
                db.beginTransaction()
                for (city in cities) {
                    insertPopularCity(db, city)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** Stores the city in table_popular_area unless a row holds its slug already. */
    private fun insertPopularCity(db: SQLiteDatabase, city: PopularCityModel) {
        // A null slug skips the check and always inserts. queryNumEntries counts the rows with the
        // same cn_city_slag, and only a count of 0 lets the insert through. For example, saving
        // slugs a, b, a in turn stores two rows.
        val slug = city.hotelAreaSlug
        if (slug == null || DatabaseUtils.queryNumEntries(db, "table_popular_area", "cn_city_slag=?", arrayOf(slug)) == 0L) {
            db.insert("table_popular_area", null, city.values)
        }
    }

    /**
     * Save popular cities in db in background.
     *
     * @param cities list of popular area models
     */
    fun replacePopularCities(cities: List<PopularCityModel>) {
        val db = database
        // Returns at once. The replacement runs later on Dispatchers.IO; each city's row (by its
        // slug) is replaced, so the rows the fetch has just saved stay beside the written-back ones.
        AppUtil.createScope(popularAreaWrites).launch {
            try {
                db.beginTransaction()
                for (city in cities) {
                    // A city with a null slug deletes nothing and is inserted again, so each call
                    // adds one more row for it.
                    city.hotelAreaSlug?.let { db.delete("table_popular_area", "cn_city_slag=?", arrayOf(it)) }
                    db.insert("table_popular_area", null, city.values)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Save area base cities in db in background; a city already stored (by its slug) is not stored again.
     *
     * @param cities list of area base cities
     */
    fun savePopularAreaCities(cities: List<HotelAreaBaseModel.AreaBaseCity>) {
        val db = database
        AppUtil.createScope(popularAreaWrites).launch {
            // One transaction; only popular locations are stored, and a row that fails is skipped.
            db.beginTransaction()
            for (areaBaseCity in cities) {
                try {
                    if (areaBaseCity.mIsPopularLocation) {
                        val model = PopularCityModel()
                        // The unique slug is set to "", and both timestamps get the zero
                        // placeholder. getPopularAreas therefore lists these rows after areas with
                        // a real cn_timestamp, until updateCityTimestamp writes one for them.
                        model.setCityDetails(areaBaseCity.mName)
                        model.setmPopularDestination(areaBaseCity.mIsPopularLocation)
                        model.setKoolKostDestination(areaBaseCity.isLongStayDestination)
                        model.setmCityImage(areaBaseCity.mImage)
                        model.setCityUniqueSlug("")
                        model.setmCountryName(areaBaseCity.mCountryName)
                        model.setConvertedAvgPrice(areaBaseCity.mConvertedAvgPrice)
                        model.setTimeStamp("0000-00-00 00:00:00")
                        model.setLongStayTimeStamp("0000-00-00 00:00:00")
                        model.setConvertedCurrencySymbol(areaBaseCity.mConvertedCurrencySymbol)
                        insertPopularCity(db, model)
                    }
                } catch (ignored: Exception) {
                }
            }
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    }

    /**
     * Save provinces in db in background; a province already stored (by its slug) is not stored again.
     *
     * @param provinces list of provinces
     */
    fun saveProvinces(provinces: List<ProvinceListEntity>) {
        val db = database
        AppUtil.createScope(popularAreaWrites).launch {
            // One transaction; a province that fails is skipped and the rest are committed.
            db.beginTransaction()
            for (entity in provinces) {
                try {
                    val popularCity = PopularCityModel()
                    popularCity.setCitySlug(entity.slug)
                    popularCity.setCityUniqueSlug(entity.uniqueSlug)
                    popularCity.setCityName(entity.name)
                    popularCity.setCityDisplayName(entity.name)
                    // Flags missing on the entity default to false, so a province with no popular
                    // flag is stored as not popular. If avgPrice is null, toString() stores the
                    // text "null".
                    popularCity.setmPopularDestination(entity.isPopularDestination ?: false)
                    popularCity.setKoolKostDestination(entity.isKkPopularDestination ?: false)
                    popularCity.setmCityImage(entity.genericAppImage)
                    popularCity.setmCountryName(entity.countryName)
                    popularCity.setConvertedAvgPrice(entity.avgPrice.toString())
                    popularCity.setTimeStamp("0000-00-00 00:00:00")
                    popularCity.setLongStayTimeStamp("0000-00-00 00:00:00")
                    popularCity.setConvertedCurrencySymbol(entity.convertedCurrencySymbol)
                    insertPopularCity(db, popularCity)
                } catch (ignored: Exception) {
                }
            }
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    }

    /**
     * Update hotel area timestamp.
     *
     * @param slug     unique slug of city
     * @param dateTime timestamp to be saved
     */
    fun updateCityTimestamp(slug: String, dateTime: String?) {
        // A null dateTime returns before anything is launched. Otherwise the update runs later on
        // Dispatchers.IO, not on popularAreaWrites, and sets cn_timestamp on every row with that
        // cn_city_slag, moving the area up in getPopularAreas. A slug with no row changes nothing,
        // and any error is swallowed with the transaction rolled back.
        if (dateTime == null) return
        val db = database
        AppUtil.createScope(Dispatchers.IO).launch {
            try {
                db.beginTransaction()
                val contentValues = ContentValues()
                contentValues.put("cn_timestamp", dateTime)
                db.update("table_popular_area", contentValues, "cn_city_slag=?", arrayOf(slug))
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Update hotel area long stay timestamp.
     *
     * @param slug     unique slug of city
     * @param dateTime timestamp to be saved
     */
    fun updateCityLsTimestamp(slug: String, dateTime: String?) {
        // Same as updateCityTimestamp but for cn_timestamp_ls. Like it, it runs on Dispatchers.IO
        // outside the popularAreaWrites queue and swallows errors.
        if (dateTime == null) return
        val db = database
        AppUtil.createScope(Dispatchers.IO).launch {
            try {
                db.beginTransaction()
                val contentValues = ContentValues()
                contentValues.put("cn_timestamp_ls", dateTime)
                db.update("table_popular_area", contentValues, "cn_city_slag=?", arrayOf(slug))
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Adds a cut off time to database.
     *
     * @param cutOffTime the cut off time data to save
     */
    fun saveCutOffTime(cutOffTime: CutOffTimeModel) {
        // Appends a row on every call. getCutOffTime reads only the first row the query returns,
        // so a new value is read back only once older rows are removed with clearCutOffTime.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Saving cut-off time details...")
            val rowId: Long = db.insert("table_cut_off_time", null, cutOffTime.values)
            Logger3.d(TAG, rowId.toString() + " Cut-off time data saved!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fetches the cut off time details.
     *
     * @return cut off time details
     */
    fun getCutOffTime(): CutOffTimeModel? {
        // Builds the model from the first row, or returns null when the table is empty.
        val db = database
        var cursor: Cursor? = null
        var cutOffTime: CutOffTimeModel? = null
        try {
            db.beginTransaction()
            cursor = db.query("table_cut_off_time", null, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                cutOffTime = CutOffTimeModel(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return cutOffTime
    }

    /**
     * Fetches the default hotel area cut off time details.
     *
     * @return default hotel area cut off time
     */
    fun getDefaultCutOffTime(citySlug: String?): Float {
        // Returns 0.0f for a null or empty slug, which is checked before any transaction opens,
        // and also when no city has that slug. Otherwise it reads the first match's
        // cn_default_cut_off_time as a float; a NULL column also reads as 0.
        val db = database
        var cursor: Cursor? = null
        var cutOffTime = 0.0f
        if (TextUtils.isEmpty(citySlug)) {
            return cutOffTime
        }
        try {
            db.beginTransaction()
            val columns: Array<String?> = arrayOf("cn_default_cut_off_time")
            cursor = db.query("table_hotel_area", columns, "cn_city_name_slag=?", arrayOf(citySlug), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                cutOffTime = cursor.getFloat(cursor.getColumnIndex("cn_default_cut_off_time"))
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return cutOffTime
    }

    /**
     * Clear cut-off time details.
     */
    fun clearCutOffTime() {
        // Empties table_cut_off_time, so getCutOffTime returns null until the next saveCutOffTime.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting cut-off time details...")
            val rowId = db.delete("table_cut_off_time", null, null)
            Logger3.d(TAG, rowId.toString() + " Cut-off time data deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Save facility data.
     *
     * @param facilities list of Facilities
     */
    fun saveFacilities(facilities: ArrayList<Facility>?) {
        // Replaces the facility table. clearFacilities deletes the old rows inside this
        // transaction, and an insert that throws rolls back both the delete and the inserts,
        // keeping the old facilities. A null or empty list commits an empty table.
        val db = database
        try {
            db.beginTransaction()

            // clear old data
            clearFacilities()

            // save data
            Logger3.d(TAG, "saving facility data.")
            val facilityData: ContentValues = ContentValues()
            try {
                if (facilities != null && facilities.size > 0) {
                    //adding all facilities
                    for (facility in facilities) {
                        facilityData.put("cn_facility_name", facility.facilityName)
                        facilityData.put("cn_facility_icon", facility.facilityIcon)
                        // longstayFacilityImg is stored in cn_facility_logo and
                        // facilityIconLongStay in cn_facility_img. Anything reading these columns
                        // back must use the same pairing.
                        facilityData.put("cn_facility_logo", facility.longstayFacilityImg)
                        facilityData.put("cn_facility_title", facility.facilityTitle)
                        facilityData.put("cn_facility_img", facility.facilityIconLongStay)
                        db.insert("table_facility_data", null, facilityData)
                    }
                }
                Logger3.d(TAG, "facility data saved.")
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clear the old facility list
     *
     */
    fun clearFacilities() {
        // Deletes every facility row and logs the count. Inside saveFacilities it commits only
        // with the outer transaction.
        val db = database
        try {
            db.beginTransaction()
            // delete old data
            Logger3.d(TAG, "deleting facility data..")
            val rowId = db.delete("table_facility_data", null, null)
            Logger3.d(TAG, rowId.toString() + " facility deleted..")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Get facility with icon
     *
     * @param facilityName facility name
     */
    fun getFacility(facilityName: String?): Facility? {
        // Returns the first facility whose cn_facility_name equals facilityName, filled from the
        // five selected columns, or null. Errors are logged under the usual guard and swallowed,
        // and the transaction then ends without success. The query and result are the same as
        // getFacilityByName.
        val db = database
        var cursor: Cursor? = null
        var facility: Facility? = null
        try {
            db.beginTransaction()

            // fetch facility data
            cursor = db.query("table_facility_data", arrayOf("cn_facility_name", "cn_facility_icon", "cn_facility_logo", "cn_facility_img", "cn_facility_title"), "cn_facility_name=?", arrayOf(facilityName), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                facility = Facility()
                facility.updateFacilityFromCursor(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                Logger3()
                Logger3.logError(AppUtil.classTag(this), e.message, e)
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return facility
    }

    /**
     * Check if the facility data is available
     *
     * @return  facility count
     */
    fun getFacilityCount(): Int {
        // Counts rows by loading the name column of all of them and taking the cursor's count. A
        // query failure is logged and the method returns 0. No transaction is opened.
        var count: Long = 0
        var cursor: Cursor? = null
        try {
            Logger3.d(TAG, "Checking for Facility Data count...")
            cursor = database.query("table_facility_data", arrayOf("cn_facility_name"), null, null, null, null, null)
            if (cursor != null) {
                count = cursor.count.toLong()
                cursor.close()
            }
            Logger3.d(TAG, "Facility data found in db! count = $count")
        } catch (e: Exception) {
            if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                Logger3()
                Logger3.logError(AppUtil.classTag(this), e.message, e)
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return count.toInt()
    }

    /**
     * Get facility with given name
     *
     * @param facilityName facility name
     */
    fun getFacilityByName(facilityName: String?): Facility? {
        // Same query and outcome as getFacility: exact name match, first row, null when nothing
        // matches or the read fails.
        val db = database
        var cursor: Cursor? = null
        var facility: Facility? = null
        try {
            db.beginTransaction()

            // fetch facility data
            cursor = db.query("table_facility_data", arrayOf("cn_facility_name", "cn_facility_icon", "cn_facility_logo", "cn_facility_img", "cn_facility_title"), "cn_facility_name=?", arrayOf(facilityName), null, null, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                facility = Facility()
                facility.updateFacilityFromCursor(cursor)
                cursor.close()
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            if (contextRef.get() != null && AppPreferences.getInstance(contextRef.get()).isCrashlyticsEnabled()) {
                Logger3()
                Logger3.logError(AppUtil.classTag(this), e.message, e)
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return facility
    }

    /**
     * Saves a recent search to database.
     *
     * @param search the recent searched term to save
     */
    fun saveRecentSearch(search: RecentSearchModel) {
        // Keeps at most five recent searches, one per pair of area slug and country. An existing
        // pair is updated in place with search.values, so its search time moves forward without
        // adding a row. A new pair is inserted; if the table holds exactly five rows, the one with
        // the lowest cn_search_time is deleted first. With five stored and a new area searched,
        // the oldest goes, the new one is added, and five remain.
        val db = database
        var cursor: Cursor? = null
        try {
            db.beginTransaction()

            // check number of entries in table
            val count: Long = DatabaseUtils.queryNumEntries(db, "table_recent_search")
            Logger3.d(TAG, count.toString() + " recent search record(s) found in db!")

            // if count is zero, insert data, no need to find same data in db.
            if (count == 0L) {
                // insertRecentSearch opens its own transaction, nested in this one, so its insert
                // commits with this call.
                insertRecentSearch(search)
            } else {
                val selectionArgs: Array<String?> = arrayOf(search.hotelAreaSlug, search.countryName)
                cursor = db.query("table_recent_search", null, "cn_area_slug=? AND cn_country_name=?", selectionArgs, null, null, null)
                if (cursor != null && cursor.count > 0) {
                    // matching data found in db, update data
                    cursor.moveToFirst()
                    val rowId = db.update("table_recent_search", search.values, "cn_area_slug=? AND cn_country_name=?", selectionArgs)
                    Logger3.d(TAG, rowId.toString() + " recent data updated in db!")
                } else {
                    if (count == 5L) {
                        // max recent search count reached, delete oldest data
                        Logger3.d(TAG, "deleting oldest recent search record from db!")
                        val oldestCursor = db.rawQuery("SELECT * FROM table_recent_search ORDER BY cn_search_time ASC LIMIT 1", null)
                        if (oldestCursor != null && oldestCursor.count > 0) {
                            oldestCursor.moveToFirst()
                            val oldestSearch: RecentSearchModel = RecentSearchModel(oldestCursor)
                            // The delete matches by search time, not by row, so every row sharing
                            // that oldest time is removed together.
                            db.delete("table_recent_search", "cn_search_time=?", arrayOf(oldestSearch.searchTime.toString()))
                            oldestCursor.close()
                        }
                    }
                    // save search data in db
                    insertRecentSearch(search)
                }
                if (cursor != null) cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
    }

    /**
     * Insert recent search.
     *
     * @param search hotel search model
     */
    fun insertRecentSearch(search: RecentSearchModel) {
        // Appends one row with no cap or duplicate check. saveRecentSearch applies both rules
        // before calling it.
        val db = database
        try {
            db.beginTransaction()
            val keyRowId: Long = db.insert("table_recent_search", null, search.values)
            Logger3.d(TAG, keyRowId.toString() + " recent data are added in db!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Marks the recent search of this area slug as searched at [searchedAt] ("yyyy-MM-dd HH:mm:ss",
     * DateUtils.currentDateTime), so it moves to the top of the recent searches.
     */
    fun updateLastSearched(areaSlug: String?, searchedAt: String) {
        // Parses searchedAt in that pattern, with an English locale and the device's default time
        // zone, into milliseconds since the epoch, and stores that number in cn_search_time. Text
        // that does not fit the pattern makes parse throw ParseException to the caller; the elvis
        // return covers only a null result. Every row with that area slug is updated, in any
        // country, and no transaction is opened.
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).parse(searchedAt)?.time ?: return
        val values = ContentValues()
        values.put("cn_search_time", time)
        database.update("table_recent_search", values, "cn_area_slug=?", arrayOf(areaSlug))
    }

    /**
     * Save long stay recent search to database.
     *
     * @param search the recent searched term to save
     */
    fun saveRecentLongStay(search: RecentLongStayModel) {
        // Same five-row rule as saveRecentSearch, but a row counts as the same search only when
        // area name, area slug, city slug and country all match. Matching rows are updated in
        // place; a new search may first evict the oldest by cn_search_time.
        val db = database
        var cursor: Cursor? = null
        try {
            db.beginTransaction()

            // check number of entries in table
            val count: Long = DatabaseUtils.queryNumEntries(db, "table_long_stay_recent")
            Logger3.d(TAG, count.toString() + " recent search record(s) found in db!")

            // if count is zero, insert data, no need to find same data in db.
            if (count == 0L) {
                insertRecentLongStay(search)
            } else {
                val selectionArgs: Array<String?> = arrayOf(search.hotelAreaName, search.hotelAreaSlug, search.citySlug, search.countryName)
                cursor = db.query("table_long_stay_recent", null, "cn_area_name=? AND cn_area_slug=? AND cn_city_slag=? AND cn_country_name=?", selectionArgs, null, null, null)
                if (cursor != null && cursor.count > 0) {
                    // matching data found in db, update data
                    cursor.moveToFirst()
                    val rowId = db.update("table_long_stay_recent", search.values, "cn_area_name=? AND cn_area_slug=? AND cn_city_slag=? AND cn_country_name=?", selectionArgs)
                    Logger3.d(TAG, rowId.toString() + " recent data updated in db!")
                } else {
                    if (count == 5L) {
                        // max recent search count reached, delete oldest data
                        Logger3.d(TAG, "deleting oldest recent search record from db!")
                        val oldestCursor = db.rawQuery("SELECT * FROM table_long_stay_recent ORDER BY cn_search_time ASC LIMIT 1", null)
                        if (oldestCursor != null && oldestCursor.count > 0) {
                            oldestCursor.moveToFirst()
                            val oldestSearch: RecentLongStayModel = RecentLongStayModel(oldestCursor)
                            // As in saveRecentSearch, every row sharing the oldest cn_search_time
                            // is deleted.
                            db.delete("table_long_stay_recent", "cn_search_time=?", arrayOf(oldestSearch.searchTime.toString()))
                            oldestCursor.close()
                        }
                    }
                    // save search data in db
                    insertRecentLongStay(search)
                }
                if (cursor != null) cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
    }

    /**
     * Saves a recent property search to database.
     *
     * @param data the recent searched property data to save
     */
    fun saveRecentProperty(data: RecentPropertyModel) {
        // Keeps one row per cn_hotel_slug. An existing slug is updated in place with data.values.
        // A new slug goes through insertRecentProperty, nested in this transaction.
        val db = database
        try {
            db.beginTransaction()

            // check number of entries in table
            val count: Long = DatabaseUtils.queryNumEntries(db, "table_recent_property")
            Logger3.d(TAG, count.toString() + " recent search record(s) found in db!")

            // if count is zero, insert data, no need to find same data in db.
            if (count == 0L) {
                insertRecentProperty(data)
            } else {
                val selectionArgs: Array<String?> = arrayOf(data.mHotelSlug)
                val cursor = db.query("table_recent_property", null, "cn_hotel_slug=?", selectionArgs, null, null, null)
                if (cursor != null && cursor.count > 0) {
                    // matching data found in db, update data
                    cursor.moveToFirst()
                    val rowId = db.update("table_recent_property", data.values, "cn_hotel_slug=?", selectionArgs)
                    Logger3.d(TAG, rowId.toString() + " recent data updated in db!")
                } else {
                    // Recent properties are capped at eight. The oldest by cn_saved_time is
                    // evicted only when the count is at least 8 and the slug is new.
                    if (count >= 8L) {
                        // max recent property count reached, delete oldest data
                        Logger3.d(TAG, "deleting oldest recent property record from db!")
                        val oldestCursor = db.rawQuery("SELECT * FROM table_recent_property ORDER BY cn_saved_time ASC LIMIT 1", null)
                        if (oldestCursor != null && oldestCursor.count > 0) {
                            oldestCursor.moveToFirst()
                            val oldestSearch: RecentPropertyModel = RecentPropertyModel(oldestCursor)
                            // The delete matches the oldest cn_saved_time, so rows sharing that
                            // exact time are all removed.
                            db.delete("table_recent_property", "cn_saved_time=?", arrayOf(oldestSearch.mSavedTime.toString()))
                            oldestCursor.close()
                        }
                    }
                    // save search data in db
                    insertRecentProperty(data)
                }
                if (cursor != null && !cursor.isClosed) cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Insert recent searched property
     *
     * @param data recent searched property.
     */
    fun insertRecentProperty(data: RecentPropertyModel) {
        // Appends one row with no cap or duplicate check; saveRecentProperty applies both rules
        // first.
        val db = database
        try {
            db.beginTransaction()
            val keyRowId: Long = db.insert("table_recent_property", null, data.values)
            Logger3.d(TAG, keyRowId.toString() + " recent data are added in db!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Replaces all recent properties with the given list.
     *
     * @param properties List of recent searched property data to save
     */
    fun saveRecentProperties(properties: ArrayList<RecentPropertyModel>?) {
        // Replaces the whole table in one transaction. A null list commits only the delete,
        // leaving no recent properties. saveRecentProperty's cap of eight is not applied here, so
        // a list of twelve stores twelve rows.
        val db = database
        try {
            db.beginTransaction()
            db.delete("table_recent_property", null, null)
            if (properties != null) {
                for (property in properties) {
                    db.insert("table_recent_property", null, property.values)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Saves a recent long stay property to database.
     *
     * @param model the recent long stay property to save
     */
    fun saveKoolKostRecentProperty(model: KoolKostRecentPropModel) {
        // Does nothing when the context has been collected. Otherwise it follows
        // saveRecentProperty's pattern on the model's TABLE_NAME: update the row with the same
        // hotel slug, or else evict the oldest by saved time and insert. The separate helper does
        // the inserts but is handed this same db, inside this transaction.
        if (contextRef.get() != null) {
            val recentHelper = KoolKostRecentDbHelper(contextRef.get())
            val tag = recentHelper.tag
            val db = database
            try {
                db.beginTransaction()

                // check number of entries in table
                val count: Long = DatabaseUtils.queryNumEntries(db, KoolKostRecentPropModel.TABLE_NAME)
                Logger3.d(tag, count.toString() + " recent search record(s) found in db!")

                // if count is zero, insert data, no need to find same data in db.
                if (count == 0L) {
                    recentHelper.insertRecentProperty(model, db)
                } else {
                    val selection = KoolKostRecentPropModel.CN_HOTEL_SLUG + "=?"
                    val selectionArgs: Array<String?> = arrayOf(model.mHotelSlug)
                    val cursor = db.query(KoolKostRecentPropModel.TABLE_NAME, null, selection, selectionArgs, null, null, null)
                    if (cursor != null && cursor.count > 0) {
                        // matching data found in db, update data
                        cursor.moveToFirst()
                        val rowId = db.update(KoolKostRecentPropModel.TABLE_NAME, model.getValues(), selection, selectionArgs)
                        Logger3.d(tag, rowId.toString() + " recent data updated in db!")
                    } else {
                        // Eviction happens only when the count equals MAX_RECENT_SEARCH exactly.
                        if (count == KoolKostRecentPropModel.MAX_RECENT_SEARCH.toLong()) {
                            // max recent property count reached, delete oldest data
                            Logger3.d(tag, "deleting oldest recent property record from db!")
                            val oldestCursor = db.rawQuery("SELECT * FROM " + KoolKostRecentPropModel.TABLE_NAME + " ORDER BY " + KoolKostRecentPropModel.CN_SAVED_TIME + " ASC LIMIT 1", null)
                            if (oldestCursor != null && oldestCursor.count > 0) {
                                oldestCursor.moveToFirst()
                                val oldestProperty = KoolKostRecentPropModel(oldestCursor)
                                db.delete(KoolKostRecentPropModel.TABLE_NAME, KoolKostRecentPropModel.CN_SAVED_TIME + "=?", arrayOf(oldestProperty.mSavedTime.toString()))
                                oldestCursor.close()
                            }
                        }
                        recentHelper.insertRecentProperty(model, db)
                    }
                    if (cursor != null && !cursor.isClosed) cursor.close()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Search hotels.
     *
     *
     * Multiple search areas are combined and returned as response.
     *
     * @param query       query text of search
     * @param isResidency whether to search residency properties instead of hotels
     * @return mixes result list of search
     */
    fun searchAreas(query: String?, isResidency: Boolean): ArrayList<Any?> {
        // Builds one mixed list in a fixed order. First, each sub-category match adds its city,
        // its category and itself. Then each category match adds its city and itself. Then come
        // cities whose name contains the query, then hotels or residencies from searchHotels.
        // contains relies on the models' equals, so an entry found by several passes appears once,
        // while sub-category matches and hotels are appended without that check. Each helper opens
        // its own nested transaction.
        val db = database
        val searchData: ArrayList<Any?> = ArrayList<Any?>()
        try {
            db.beginTransaction()
            val results = getHotelAreaCategoriesLike(query)
            val categories = searchSubCategories(query)

            val mRegionsLength = results.size
            val mSubCategoryLength = categories.size

            // add all results
            for (i in 0..<mSubCategoryLength) {
                val subCategoryResult = categories.get(i)
                // For each matching sub-category, all categories of its city are loaded, and only
                // those whose hotelAreaName equals the sub-category's categoryName, ignoring case,
                // add entries.
                val subCategories = getHotelAreaCategories(subCategoryResult.cityName)
                val mSubCategoriesLength = subCategories.size
                for (j in 0..<mSubCategoriesLength) {
                    val subCategory = subCategories.get(j)
                    if (subCategory.hotelAreaName.equals(subCategoryResult.categoryName, ignoreCase = true)) {
                        // add hotel city
                        val areaCity = getHotelCity(subCategory.cityName)
                        // The city's updated name is set to its own name. The category and the
                        // sub-category get the city's hotelAreaName before they are added.
                        if (areaCity != null) areaCity.setUpdatedName(subCategory.cityName)
                        if (!searchData.contains(areaCity)) searchData.add(areaCity)
                        // add category for sub category
                        if (areaCity != null) subCategory.setUpdatedName(areaCity.hotelAreaName)
                        if (!searchData.contains(subCategory)) searchData.add(subCategory)
                        // add sub category result
                        if (areaCity != null) subCategoryResult.setUpdatedName(areaCity.hotelAreaName)
                        searchData.add(subCategoryResult)
                    }
                }
            }
            var i = 0
            // add all results
            while (i < mRegionsLength) {
                val hotelAreaCategory = results.get(i)
                // The !! requires every matched category's city to have a row in table_hotel_area.
                // If one is missing, a NullPointerException leaves the method, and the transaction
                // ends without success.
                val city = getHotelCity(hotelAreaCategory.cityName)!!

                // add hotel city
                city.setUpdatedName(hotelAreaCategory.cityName)
                if (!searchData.contains(city)) searchData.add(city)

                // add category
                hotelAreaCategory.setUpdatedName(city.hotelAreaName)
                if (!searchData.contains(hotelAreaCategory)) searchData.add(hotelAreaCategory)
                i++
            }
            // add all results
            for (city in searchCities(query)) {
                if (!searchData.contains(city)) searchData.add(city)
            }
            // add all results
            for (hotelModel in searchHotels(query, if (isResidency) "PROP_TYPE_RESIDENCY" else "PROP_TYPE_HOTEL")) {
                searchData.add(hotelModel)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return searchData
    }

    /**
     * Searches for cities using name.
     *
     * @param name name of the city
     * @return list of cities
     */
    fun searchCities(name: String?): ArrayList<HotelCityModel> {
        // Matches cn_city_name with LIKE '%text%', ignoring ASCII letter case. A null name becomes
        // "%null%". The rows are returned in no set order.
        val db = database
        var cursor: Cursor? = null
        val result: ArrayList<HotelCityModel> = ArrayList<HotelCityModel>()
        try {
            db.beginTransaction()
            cursor = db.query("table_hotel_area", null, "cn_city_name like ?", arrayOf("%$name%"), null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    result.add(HotelCityModel(cursor))
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return result
    }

    /**
     * Saves Testimonial data in db.
     *
     * @param testimonials testimonial data
     */
    fun saveTestimonials(testimonials: List<TestimonialModel>) {
        // Upserts each testimonial by cn_id: an existing id is updated in place, a new id is
        // inserted. Testimonials missing from the list are kept; only clearTestimonials removes
        // them.
        val db = database
        var cursor: Cursor? = null
        try {
            db.beginTransaction()

            Logger3.d(TAG, "Saving all old testimonial data...")

            // add testimonials
            for (testimonialModel: TestimonialModel in testimonials) {
                // check for existing object
                val whereArgs: Array<String?> = arrayOf(testimonialModel.mId)
                cursor = db.query("table_testimonial", null, "cn_id=?", whereArgs, null, null, null)
                if (cursor != null && cursor.count > 0) {
                    // existing data, update data
                    val rowId: Int = db.update("table_testimonial", testimonialModel.contentValues, "cn_id=?", whereArgs)
                    Logger3.d(TAG, rowId.toString() + " testimonial data are updated in db!")
                } else {
                    val rowId: Long = db.insert("table_testimonial", null, testimonialModel.contentValues)
                    Logger3.d(TAG, rowId.toString() + " testimonial data are added in db!")
                }
                // Each loop pass closes its cursor before the next pass reassigns the variable.
                // The finally closes only the last one if an exception cuts the loop short.
                cursor?.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
    }

    /**
     * Removes all saved testimonial data.
     */
    fun clearTestimonials() {
        // Deletes every testimonial and logs the count. getTestimonials returns an empty list
        // until saveTestimonials runs again.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting all old testimonial data...")
            val rowId = db.delete("table_testimonial", null, null)
            Logger3.d(TAG, rowId.toString() + " testimonial records are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Gets all testimonials from database.
     *
     * @return list of testimonial data
     */
    fun getTestimonials(): ArrayList<TestimonialModel?> {
        // Returns every testimonial row in the query's unspecified order; there is no ORDER BY.
        val db = database
        val testimonials: ArrayList<TestimonialModel?> = ArrayList<TestimonialModel?>()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Fetching testimonial data from db...")

            cursor = db.query("table_testimonial", null, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    testimonials.add(TestimonialModel(cursor))
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            db.endTransaction()
        }
        return testimonials
    }

    /**
     * Clear all FAQ data.
     */
    fun clearFaqs() {
        // Empties table_faq. Because saveFaqs only appends, this is the way to replace the FAQs.
        val db = database
        try {
            db.beginTransaction()
            Logger3.d(TAG, "Deleting old faq data...")
            val rowId = db.delete("table_faq", null, null)
            Logger3.d(TAG, rowId.toString() + " rows are deleted!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Launches a background task for the given strings.
     *
     * @param settings list of strings to process
     */
    fun saveSettingStrings(settings: Array<String>?) {
        // Deletes from deal_page_cities every row whose cn_deal_id is not one of the given
        // strings, keeping only the listed deals. Nothing happens when the context is gone or the
        // array is null or empty, so an empty array leaves the table as it is. The delete runs
        // later in a coroutine on Dispatchers.IO; a failure goes to the reporter's reportError,
        // and the transaction is rolled back.
        if (contextRef.get() == null) return
        val lock: ErrorReporter3 = ErrorReporter3(contextRef.get())
        val db = database
        synchronized(lock) {
            if (settings != null && settings.size > 0) {
                AppUtil.createScope(Dispatchers.IO).launch {
                    try {
                        db.beginTransaction()
                        // One placeholder per id: three ids give "cn_deal_id NOT IN (?,?,?)".
                        db.delete("deal_page_cities", "cn_deal_id NOT IN (" + TextUtils.join(",", Collections.nCopies(settings.size, "?")) + ")", settings)
                        db.setTransactionSuccessful()
                    } catch (ex: Exception) {
                        lock.reportError(ex)
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        }
    }

    /**
     * Get the context this helper was created with.
     *
     * @return context, or `null` if it is no longer available
     */
    fun getContext(): Context? {
        // Returns the weakly held context, or null once it has been collected.
        if (contextRef.get() != null) {
            return contextRef.get()
        }
        return null
    }

    /** The stored popular area (table_popular_area) with that slug, or null. */
    fun getPopularArea(slug: String?): PopularCityModel? =
        getPopularAreas().firstOrNull { it != null && it.hotelAreaSlug == slug }

    /** The booking kept for the rate-stay screen; nothing stores one, so null. */
    fun getUserRatingBooking(): BookingDetailModel? = null

    /** The locale whose nationality id is [id]; null when none matches. */
    fun findLocaleByNationality(id: String?): LocaleData? {
        // Returns a LocaleData built from the first row whose nationality_id equals id. It returns
        // null when no row matches or the query throws, and it opens no transaction.
        var cursor: Cursor? = null
        return try {
            cursor = database.query("table_locale", arrayOf("cn_language", "cn_locale", "cn_country", "cn_base_path", "cn_domain", "cn_currency", "cn_flag", "cn_contact_number", "cn_contact_whatsapp", "contact_email", "koolkost_enable", "nationality_id"), "nationality_id=?", arrayOf(id), null, null, null)
            if (cursor != null && cursor.moveToFirst()) LocaleData(cursor) else null
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Holds the popular-area dispatcher, the log tag and the singleton, which every caller in the
     * process shares.
     */
    companion object {
        /** The popular areas' writes (refresh, saves, replace), on IO one at a time in the order called. */
        @OptIn(ExperimentalCoroutinesApi::class)
        private val popularAreaWrites = Dispatchers.IO.limitedParallelism(1)

        /**
         * The tag to use in log messages.
         */
        private val TAG: String = "DbHelper"

        /**
         * The singleton instance of the class.
         */
        @Volatile
        @JvmField
        var instance: DbHelper? = null

        /**
         * Lock use to get singleton instance of class in a synchronized manner.
         */
        @JvmField
        val lock: Any = Any()

        /**
         * Get instance of the class.
         *
         * @param context application context reference
         * @return instance of database helper
         */
        /** The locale of a saved nationality id (KoolKost nationality restore); null before the first getInstance. */
        @JvmStatic
        fun findLocaleData(id: String?): LocaleData? = instance?.findLocaleByNationality(id)

        @JvmStatic
        fun getInstance(context: Context?): DbHelper {
            // check for existing instance
            if (instance == null) {
                synchronized(lock) {
                    // check again for existing instance
                    if (instance == null) instance = DbHelper(context)
                }
            }
            return instance!!
        }
    }
}

// Runs the statements in order; if one throws, the rest are not run.
private fun execAll(db: SQLiteDatabase, vararg statements: String) {
    // No transaction is opened here. In onCreate and onUpgrade, the open helper already runs these
    // statements inside its own transaction, so a failing statement undoes the whole create or
    // upgrade.
    for (statement in statements) {
        db.execSQL(statement)
    }
}
