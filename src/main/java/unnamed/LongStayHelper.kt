package unnamed

import android.text.TextUtils
import com.belmelio.app.longstay.session.LongStaySession

/** Long-stay search helpers shared by the list and the detail page. */
object LongStayHelper {
    /**
     * The city the long-stay search is about, as a slug for the recommended/personalized
     * requests: the session's city, else the user's preferred city, else the session's backup city.
     * Empty values and the literal "null" (stored when the slug is absent) are skipped; "" when
     * none is set.
     */
    @JvmStatic
    fun getLocationSlug(session: LongStaySession, preferences: AppPreferences): String {
        val candidates = listOf(session.mCitySlugLongStay, preferences.getPreferredCity(), session.mCitySlugBackupLongStay)
        return candidates.firstOrNull { !TextUtils.isEmpty(it) && !"null".equals(it, ignoreCase = true) } ?: ""
    }

    /**
     * The area the long-stay list (and a property's page) is about, as a slug for the help and chat
     * events: the search area for search type 2, else the area; either falls back to the preferred
     * city when empty.
     */
    @JvmStatic
    fun getAreaSlug(session: LongStaySession, preferences: AppPreferences): String? {
        val slug = if (session.mSearchTypeLongStay == 2) session.mSearchAreaSlugLongStay else session.mAreaSlugLongStay
        return if (TextUtils.isEmpty(slug)) preferences.getPreferredCity() else slug
    }
}
