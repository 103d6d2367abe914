/*
 * Holds a mutable list of province entries for cached area data.
 */
package com.belmelio.app.bl.data.cache.model.area

data class AppAreaCacheEntity(
    var provinceList: ArrayList<ProvinceListEntity>
)
