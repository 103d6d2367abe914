package com.belmelio.app.bl.data.cache.dao

import unnamed.AreaItemDao
import unnamed.HotelItemDao
import unnamed.PropertyCategoryFilterDao
import unnamed.RecentItemDao
import unnamed.ue6

/**
 * Cache database exposing the data-access objects.
 */
abstract class BelmeLioDataBase : ue6() {
    /**
     * Accessors are abstract here, so every concrete subclass must supply all four DAOs.
     */
    abstract fun filterDao(): PropertyCategoryFilterDao
    abstract fun hotelDao(): HotelItemDao
    abstract fun areaDao(): AreaItemDao
    abstract fun propertyCategoryDao(): RecentItemDao
}
