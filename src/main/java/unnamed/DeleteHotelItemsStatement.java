/*
 * Gives Room a reusable statement that deletes every row of rd_hotel_item in BelmeLioDataBase,
 * since the query has no WHERE clause.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;

public final class DeleteHotelItemsStatement extends SharedSQLiteStatement {
    public DeleteHotelItemsStatement(BelmeLioDataBase belmeLioDataBase) {
        super(belmeLioDataBase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rd_hotel_item";
    }
}
