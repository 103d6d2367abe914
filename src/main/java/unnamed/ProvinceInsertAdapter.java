/*
 * Writes a ProvinceListEntity into the rd_province table through a Room insert. createQuery
 * supplies an INSERT OR REPLACE listing 32 columns with 32 placeholders. bind fills each
 * placeholder from the matching entity getter in column order. When a getter returns null, that
 * slot is bound as SQL NULL. Otherwise strings bind as text, numeric wrappers as doubles, and
 * Boolean flags as 1 or 0 through bindLong. Because of OR REPLACE, a row that clashes with an
 * existing key replaces that row instead of failing the insert.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;

public final class ProvinceInsertAdapter extends EntityInsertionAdapter<ProvinceListEntity> {

    public ProvinceInsertAdapter(final BelmeLioDataBase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Column order here must match the bind indexes: unique_slug is slot 1 and
        // is_popular_on_city is slot 32. Adding a column means adding a placeholder and a bind
        // call at the same position.
        return "INSERT OR REPLACE INTO `rd_province` (`unique_slug`,`category`,`full_name`,"
                + "`name`,`slug`,`country_name`,`detail_name`,`hotels_count`,`subtitle`,"
                + "`weightage`,`child_weightage`,`province_id`,`city_id`,`sub_city_id`,"
                + "`district_id`,`area_id`,`zoom_level`,`app_image`,`generic_app_image`,"
                + "`hotels_text`,`description`,`popular_destination`,`longstay_destination`,"
                + "`default_cut_off_time`,`default_currency_symbol`,"
                + "`city_avg_price`,`city_cut_off_time`,`converted_currency_symbol`,"
                + "`converted_avg_price`,`avg_price`,`is_popular`,`is_popular_on_city`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                + ",?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ProvinceListEntity value) {
        // Every field follows the same pattern: a null getter result binds NULL at its slot,
        // otherwise the value binds with the type its column expects. For example, a null unique
        // slug leaves slot 1 NULL rather than an empty string.
        if (value.getUniqueSlug() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUniqueSlug());
        }
        if (value.getCategory() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getCategory());
        }
        if (value.getFullName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getFullName());
        }
        if (value.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getName());
        }
        if (value.getSlug() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getSlug());
        }
        if (value.getCountryName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getCountryName());
        }
        if (value.getDetailName() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getDetailName());
        }
        if (value.getHotelsCount() == null) {
            statement.bindNull(8);
        } else {
            // The hotel count is bound as text, not as a number, so the column receives the
            // getter's string unchanged.
            statement.bindString(8, value.getHotelsCount());
        }
        if (value.getSubtitle() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getSubtitle());
        }
        if (value.getWeightage() == null) {
            statement.bindNull(10);
        } else {
            // The boxed weightage unboxes to a double only after the null check, so a null never
            // reaches bindDouble; slot 11 works the same way.
            statement.bindDouble(10, value.getWeightage());
        }
        if (value.getChildWeightage() == null) {
            statement.bindNull(11);
        } else {
            statement.bindDouble(11, value.getChildWeightage());
        }
        if (value.getProvinceId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getProvinceId());
        }
        if (value.getCityId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getCityId());
        }
        if (value.getSubCityId() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getSubCityId());
        }
        if (value.getDistrictId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getDistrictId());
        }
        if (value.getAreaId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.getAreaId());
        }
        if (value.getZoomLevel() == null) {
            statement.bindNull(17);
        } else {
            // Zoom level is also stored as text.
            statement.bindString(17, value.getZoomLevel());
        }
        if (value.getAppImage() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getAppImage());
        }
        if (value.getGenericAppImage() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, value.getGenericAppImage());
        }
        if (value.getHotelsText() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, value.getHotelsText());
        }
        if (value.getDescription() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, value.getDescription());
        }
        // The nullable flag becomes an Integer first so all three states survive: null gives NULL,
        // true gives 1, false gives 0.
        final Integer _tmp;
        if (value.isPopularDestination() == null) {
            _tmp = null;
        } else {
            _tmp = value.isPopularDestination() ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, _tmp);
        }
        final Integer _tmp_1;
        // Slot 23 is the longstay_destination column, filled from isKkPopularDestination; position
        // alone decides which column a value lands in.
        if (value.isKkPopularDestination() == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = value.isKkPopularDestination() ? 1 : 0;
        }
        if (_tmp_1 == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, _tmp_1);
        }
        if (value.getDefaultCutOffTime() == null) {
            statement.bindNull(24);
        } else {
            // Cut-off times bind as doubles here and at slot 27.
            statement.bindDouble(24, value.getDefaultCutOffTime());
        }
        if (value.getDefaultCurrencySymbol() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, value.getDefaultCurrencySymbol());
        }
        if (value.getCityAvgPrice() == null) {
            statement.bindNull(26);
        } else {
            // Prices at slots 26, 29 and 30 bind as doubles, while the currency symbols at 25 and
            // 28 bind as text.
            statement.bindDouble(26, value.getCityAvgPrice());
        }
        if (value.getCityCutOffTime() == null) {
            statement.bindNull(27);
        } else {
            statement.bindDouble(27, value.getCityCutOffTime());
        }
        if (value.getConvertedCurrencySymbol() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, value.getConvertedCurrencySymbol());
        }
        if (value.getConvertedAvgPrice() == null) {
            statement.bindNull(29);
        } else {
            statement.bindDouble(29, value.getConvertedAvgPrice());
        }
        if (value.getAvgPrice() == null) {
            statement.bindNull(30);
        } else {
            statement.bindDouble(30, value.getAvgPrice());
        }
        final Integer _tmp_2;
        if (value.isPopular() == null) {
            _tmp_2 = null;
        } else {
            // Same three-state mapping as the destination flags: true stores 1 and false stores 0
            // in is_popular.
            _tmp_2 = value.isPopular() ? 1 : 0;
        }
        if (_tmp_2 == null) {
            statement.bindNull(31);
        } else {
            statement.bindLong(31, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isPopularOnCity() == null) {
            _tmp_3 = null;
        } else {
            // Fills the last slot, 32, which matches the final placeholder in createQuery.
            _tmp_3 = value.isPopularOnCity() ? 1 : 0;
        }
        if (_tmp_3 == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, _tmp_3);
        }
    }
}
