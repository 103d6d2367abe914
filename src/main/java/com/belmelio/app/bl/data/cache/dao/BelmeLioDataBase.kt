/*
 * Declares a Room database base class with four abstract accessors, each returning one data-access
 * object for the cache.
 */
package com.belmelio.app.bl.data.cache.dao

import androidx.room.RoomDatabase
import unnamed.HotelItemDao
import unnamed.PropertyCategoryFilterStore
import unnamed.ProvinceDao
import unnamed.RecentItemDao

/**
 * Cache database exposing the data-access objects.
 */
abstract class BelmeLioDataBase : RoomDatabase() {
    abstract fun provinceDao(): ProvinceDao
    abstract fun hotelDao(): HotelItemDao
    abstract fun areaDao(): PropertyCategoryFilterStore
    abstract fun propertyCategoryDao(): RecentItemDao
}
