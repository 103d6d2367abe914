/*
 * Room shared statement that trims recent items flagged as this app's and not long-stay, keeping
 * only the newest N by searchTime, where N is bound to the single parameter. Rows with other flags
 * are never deleted.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;

public final class RecentItemDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM rd_recent_item WHERE `isBelmeLioItem` = 1 AND `isLongStayItem` = 0 AND unique_slug NOT IN (SELECT unique_slug FROM (SELECT unique_slug FROM rd_recent_item WHERE `isBelmeLioItem` = 1 AND `isLongStayItem` = 0 ORDER BY searchTime DESC LIMIT ?))";
    }

    public RecentItemDeleteQuery(BelmeLioDataBase db) {
        super(db);
    }
}
