package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;

public final class DeleteOldLongStayItemsQuery extends SharedSQLiteStatement {
    public DeleteOldLongStayItemsQuery(BelmeLioDataBase belmeLioDataBase) {
        super(belmeLioDataBase);
    }

    @Override 
    public final String createQuery() {
        // Deletes the long-stay-only rows except the newest, ordered by searchTime_ls. The ? sets
        // how many are kept. Rows of the other mode are not touched.
        return "DELETE FROM rd_recent_item WHERE `isLongStayItem` = 1 AND `isBelmeLioItem` = 0 AND unique_slug NOT IN (SELECT unique_slug FROM (SELECT unique_slug FROM rd_recent_item WHERE `isLongStayItem` = 1 AND `isBelmeLioItem` = 0 ORDER BY searchTime_ls DESC LIMIT ?))";
    }
}
