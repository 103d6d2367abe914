package unnamed

/**
 * The price-band taps' AppsFlyer shopper events (FilterClickListener3; was missing): sent the way
 * the app's other list-opening taps send theirs (AnalyticsUtils3.trackShopperEvent with the
 * CleverTap event's name, here PriceBandViewHolder's "pricing_filter_clicked", and the screen
 * category) — the long-stay bands, which filter or open the long-stay list, under "Hotel List
 * Screen", the home page's bands under "Home Screen". (Written from its callers; the tree holds
 * no other trace of these events.)
 */
object PriceFilterAnalytics {
    @JvmStatic
    fun trackLongStayPriceFilter(prefs: AppPreferences?) =
        AnalyticsUtils3.trackShopperEvent("pricing_filter_clicked", "Hotel List Screen", prefs)

    @JvmStatic
    fun trackHomePagePriceFilter(prefs: AppPreferences?) =
        AnalyticsUtils3.trackShopperEvent("pricing_filter_clicked", "Home Screen", prefs)

    /** The long-stay gender band's tap (OptionClickListener case 0), sent as the long-stay price bands' is. */
    @JvmStatic
    fun trackGenderFilter(prefs: AppPreferences?) =
        AnalyticsUtils3.trackShopperEvent("genderbased_filter_clicked", "Hotel List Screen", prefs)
}
