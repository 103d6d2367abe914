package unnamed

import com.belmelio.app.model.BookingSessionModel

/**
 * The city the home screen's recommended properties are asked for (HomeFragment): the session's
 * city slug, else its city id, else the backup slug kept when a search changed the city (as
 * NewHomeFragment picks it), else the user's preferred city (as BreakfastSaleListFragment falls back).
 */
object SearchTypeResolver {
    @JvmStatic
    fun resolve(session: BookingSessionModel, prefs: AppPreferences): String? = when {
        !session.mCitySlug.isNullOrEmpty() -> session.mCitySlug
        !session.mCityId.isNullOrEmpty() -> session.mCityId
        !session.mCitySlugBackup.isNullOrEmpty() -> session.mCitySlugBackup
        else -> prefs.getPreferredCity()
    }
}
