/*
 * Room adapter that deletes RecentItemEntity rows from rd_recent_item whose slug matches the
 * entity's slug.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity;

public final class RecentItemDeleter extends EntityDeletionOrUpdateAdapter<RecentItemEntity> {
    public RecentItemDeleter(BelmeLioDataBase belmeLioDataBase) {
        super(belmeLioDataBase);
    }

    @Override
    public final String createQuery() {
        // The single ? is parameter 1, filled by bind, so every row with that slug is deleted.
        return "DELETE FROM `rd_recent_item` WHERE `slug` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, RecentItemEntity recentItemEntity) {
        // SQLite parameter indexes are 1-based. A null slug is bound as NULL instead of a string.
        if (recentItemEntity.getSlug() == null) {
            // In SQLite, "slug = NULL" is never true, so a null slug deletes no rows.
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, recentItemEntity.getSlug());
        }
    }
}
