/*
 * Converts recent searches in both directions. A model becomes a row for saving, and a searched
 * hotel or province row becomes a new model. toRecentItemEntity passes 21 values by position, so
 * their order must follow the RecentItemEntity constructor. Many of them are Strings, so swapping
 * two of them still compiles. The factory methods replace null texts with empty strings. Fields
 * they do not name keep RecentItemModel's defaults.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.model.apparea.RecentItemModel

/**
 * Maps recent searches between the search screens' RecentItemModel and rows of rd_recent_item, and
 * makes a recent search of a searched hotel or area (same-named fields copied, missing ones empty).
 */
object RecentItemMapper {
    fun toRecentItemEntity(model: RecentItemModel?): RecentItemEntity {
        // requireNotNull throws IllegalArgumentException for a null model. Callers holding a
        // nullable model, such as insertRecentItem's parameter, must check it first.
        val item = requireNotNull(model)
        return RecentItemEntity(
            item.slug, item.uniqueSlug, item.category, item.fullName, item.name, item.detailName,
            item.countryName, item.subtitle, item.searchTimeBelmeLio, item.searchTimeLongStay,
            item.isLongStayItem, item.isBelmeLioItem, item.isHotelSearch, item.customUrl, item.provinceId,
            item.cityId, item.subCityId, item.districtId, item.areaId, item.appImage, item.genericAppImage
        )
    }

    /**
     * The hotel's name fills both name and fullName, and slug fills both slug and uniqueSlug. For
     * example, a hotel with slug "a" and a null name gives uniqueSlug "a", slug "a", name "" and
     * fullName "". Only isHotelSearch is set among the flags, so search times and the product
     * flags stay at their defaults for the caller to set.
     */
    fun hotelToRecentItemModel(hotel: HotelItemEntity): RecentItemModel = RecentItemModel(
        uniqueSlug = hotel.slug,
        name = hotel.name ?: "",
        fullName = hotel.name ?: "",
        slug = hotel.slug,
        subtitle = hotel.subtitle ?: "",
        customUrl = hotel.customUrl ?: "",
        isHotelSearch = true
    )

    /**
     * uniqueSlug is copied as it stands, while slug and the other texts become "" when null.
     * isHotelSearch keeps its default, which marks an area search as distinct from a hotel one.
     */
    fun provinceToRecentItemModel(province: ProvinceListEntity): RecentItemModel = RecentItemModel(
        uniqueSlug = province.uniqueSlug,
        category = province.category ?: "",
        fullName = province.fullName ?: "",
        name = province.name ?: "",
        slug = province.slug ?: "",
        countryName = province.countryName ?: "",
        subtitle = province.subtitle ?: "",
        detailName = province.detailName ?: "",
        provinceId = province.provinceId ?: "",
        cityId = province.cityId ?: "",
        subCityId = province.subCityId ?: "",
        districtId = province.districtId ?: "",
        areaId = province.areaId ?: "",
        appImage = province.appImage ?: "",
        genericAppImage = province.genericAppImage ?: ""
    )
}
