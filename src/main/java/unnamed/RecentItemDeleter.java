package unnamed;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity;

public final class RecentItemDeleter extends EntityDeletionAdapter<RecentItemEntity> {
    public RecentItemDeleter(BelmeLioDataBase belmeLioDataBase) {
        super(belmeLioDataBase);
    }

    @Override
    public final String createQuery() {
        // Deletes by slug. The single placeholder is filled by bind.
        return "DELETE FROM `rd_recent_item` WHERE `slug` = ?";
    }

    public final void bind(jb7 supportSQLiteStatement, RecentItemEntity recentItemEntity) {
        // SQLite parameter indexes are 1-based. A null slug takes the separate MW4ixqvixy path
        // instead of binding a string.
        if (recentItemEntity.getSlug() == null) {
            supportSQLiteStatement.MW4ixqvixy(1);
        } else {
            supportSQLiteStatement.NMyv9ke6EP(1, recentItemEntity.getSlug());
        }
    }
}
