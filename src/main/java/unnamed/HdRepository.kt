package unnamed

import javax.inject.Inject

/**
 * The data of the hotel detail screen: the remote source of the detail, the room rates and the
 * availability check, with the database helper (labels of the error messages) and the preferences
 * (the payload key). The flows are built by the extensions beside it (getHotelDetail,
 * getHotelPriceAvailability, getHotelAvailability).
 */
class HdRepository @Inject constructor(val hdSource: HotelApi, val dbHelper: DbHelper, val pref: AppPreferences)
