/*
 * Room insertion adapter that writes a property category filter entity into
 * rd_property_category_filter. A row whose key already exists is replaced rather than rejected.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity;

public final class PropertyCategoryFilterInsertAdapter extends EntityInsertionAdapter<PropertyCategoryFilterEntity> {
    public PropertyCategoryFilterInsertAdapter(BelmeLioDataBase belmeLioDataBase) {
        super(belmeLioDataBase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PropertyCategoryFilterEntity propertyCategoryFilterEntity2) {
        // Placeholders 1 to 4 follow the column order in createQuery, and each null field binds
        // SQL NULL.
        if (propertyCategoryFilterEntity2.getCodeName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, propertyCategoryFilterEntity2.getCodeName());
        }
        if (propertyCategoryFilterEntity2.getDisplayName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, propertyCategoryFilterEntity2.getDisplayName());
        }
        if (propertyCategoryFilterEntity2.getImagePositive() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, propertyCategoryFilterEntity2.getImagePositive());
        }
        Boolean isLongStay = propertyCategoryFilterEntity2.isLongStay();
        // The nullable Boolean is stored as 1 for true, 0 for false and NULL for null, so all
        // three states survive the round trip.
        Integer valueOf = isLongStay == null ? null : Integer.valueOf(isLongStay.booleanValue() ? 1 : 0);
        if (valueOf == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, valueOf.intValue());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that inserting an entity whose key conflicts with a stored row
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `rd_property_category_filter` (`code_name`,`display_name`,`image_positive`,`longstay`) VALUES (?,?,?,?)";
    }
}
