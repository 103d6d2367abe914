package com.belmelio.app.model.apparea

/**
 * A recent search as the search screens hand it to the database (RecentItemDbSource.toModel /
 * RecentItemMapper.toRecentItemEntity): the fields of rd_recent_item, with empty values for
 * missing ones.
 */
data class RecentItemModel(
    val uniqueSlug: String = "",
    val category: String = "",
    val fullName: String = "",
    val name: String = "",
    val slug: String = "",
    val countryName: String = "",
    val subtitle: String = "",
    val detailName: String = "",
    var searchTimeBelmeLio: Long = System.currentTimeMillis(),
    var searchTimeLongStay: Long = System.currentTimeMillis(),
    var isLongStayItem: Boolean = false,
    var isBelmeLioItem: Boolean = false,
    val isHotelSearch: Boolean = false,
    val customUrl: String = "",
    val provinceId: String = "",
    val cityId: String = "",
    val subCityId: String = "",
    val districtId: String = "",
    val areaId: String = "",
    val appImage: String = "",
    val genericAppImage: String = ""
)
