package unnamed;

import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase;

public final class DeleteHotelItemsStatement extends LazyCachedValue {
    public DeleteHotelItemsStatement(BelmeLioDataBase belmeLioDataBase) {
        super(belmeLioDataBase);
    }

    @Override // unnamed.LazyCachedValue
    public final String getKey() {
        // Deletes every row of rd_hotel_item, since there is no WHERE clause.
        return "DELETE FROM rd_hotel_item";
    }
}
