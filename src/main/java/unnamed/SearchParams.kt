package unnamed

import com.belmelio.app.model.BookingSessionModel

/**
 * The query of the personalised hotel widgets (home's PersonalizedWidgetClass, DealPageActivity),
 * built from the booking session as the long-stay widget builds its own (PersonalizedWidgetKkClass):
 * the first page of popular hotels around the area slug for the session's dates, rooms and guests,
 * with the price bands and personalised lists. An empty slug gives an empty map (no request).
 */
object SearchParams {

    @JvmStatic
    fun buildQueryMap(
        prefs: AppPreferences,
        session: BookingSessionModel,
        areaSlug: String,
        defaultGuestCount: Int,
        promoCode: String?
    ): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (areaSlug.isEmpty()) return params
        params["page"] = "1"
        params["per_page"] = "8"
        params["sort_by"] = "popular"
        params["order_by"] = "desc"
        params["currency"] = prefs.currencyUpper
        params["locale"] = prefs.locale
        params["check_in_date"] = session.checkInDate ?: ""
        params["check_out_date"] = session.checkOutDate ?: ""
        params["location"] = areaSlug
        // Counts below 1 fall back: one room, and the configured default number of guests.
        params["rooms"] = if (session.mNumOfRooms >= 1) "" + session.mNumOfRooms else "1"
        params["guest_count"] = if (session.mNumOfGuests >= 1) "" + session.mNumOfGuests else "" + defaultGuestCount
        params["search_category"] = "city"
        params["is_homepage_flow"] = "true"
        params["get_price_band"] = "true"
        params["personalized_widget"] = "true"
        if (!promoCode.isNullOrEmpty()) {
            params["promo_code"] = promoCode
        }
        return params
    }
}
