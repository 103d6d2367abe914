package unnamed

/**
 * The deal-city search's store (written: the class was missing): CitySearchViewModel builds it over
 * the app's DbHelper, and LoadDealCityFromDbCoroutine reads the cities through its dbHelper.
 */
class DealCityRepository(val dbHelper: DbHelper)
