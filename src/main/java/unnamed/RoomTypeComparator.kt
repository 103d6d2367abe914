package unnamed

import com.belmelio.app.model.RoomPriceModel

/**
 * Returns 1 whenever either guestRoomType is null, whatever the argument order.
 */
object RoomTypeComparator : (RoomPriceModel.RoomType, RoomPriceModel.RoomType) -> Int {
    override fun invoke(roomType1: RoomPriceModel.RoomType, roomType2: RoomPriceModel.RoomType): Int {
        // compare guest room types in descending order
        val guestRoomType1 = roomType1.guestRoomType
        if (guestRoomType1 != null) {
            val guestRoomType2 = roomType2.guestRoomType
            if (guestRoomType2 != null) {
                // The arguments are swapped so the larger guestRoomType sorts first.
                return guestRoomType2.compareTo(guestRoomType1)
            }
        }

        // if either value is null, order the first one after the second
        return 1
    }
}
