package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.model.apparea.HotelItemModel

/** Maps the hotels of the hotel-name list (HotelItemModel) to rows of rd_hotel_item. */
class HotelItemMapper {
    fun toEntities(hotelItems: ArrayList<HotelItemModel>): ArrayList<HotelItemEntity> {
        val entities = ArrayList<HotelItemEntity>()
        for (item in hotelItems) {
            entities.add(HotelItemEntity(item.slug ?: "", item.name, item.customUrl, item.subtitle))
        }
        return entities
    }
}
