package unnamed

import com.belmelio.app.model.RoomPriceModel

/**
 * Orders room types with a null guestRoomType after those with a non-null one.
 */
object RoomTypeComparator : (RoomPriceModel.RoomType, RoomPriceModel.RoomType) -> Int {
    override fun invoke(roomType1: RoomPriceModel.RoomType, roomType2: RoomPriceModel.RoomType): Int {
        // compare guest room types in descending order
        val guestRoomType1 = roomType1.guestRoomType
        val guestRoomType2 = roomType2.guestRoomType
        if (guestRoomType1 != null) {
            if (guestRoomType2 != null) {
                // The arguments are swapped so the larger guestRoomType sorts first.
                return guestRoomType2.compareTo(guestRoomType1)
            }
            return -1
        }

        // a null value is ordered after a non-null one; two nulls are equal
        return if (guestRoomType2 != null) 1 else 0
    }
}
