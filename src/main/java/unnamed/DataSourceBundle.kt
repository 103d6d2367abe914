package unnamed

/**
 * Holds the hotel service, database helper and preferences so they travel together.
 */
class DataSourceBundle(val hdSource: HotelService, val mDbHelper: DbHelper, val pref: AppPreferences)
