package unnamed

/**
 * The personalised widgets' "see all" taps (written: the members were missing; PersonalizedWidgetFragment
 * calls them): AppsFlyer shopper events, sent the way the home's popular
 * destination tap sends its own (AnalyticsUtils3.trackShopperEvent, category "Home Screen") — the
 * price widgets (8, 9, 11, 100, 101) and the long-stay widgets (200-302) each under their own name.
 */
object SeeAllTracker {
    @JvmStatic
    fun trackSeeAllPrice(prefs: AppPreferences?) =
        AnalyticsUtils3.trackShopperEvent("price_widget_see_all_clicked", "Home Screen", prefs)

    @JvmStatic
    fun trackSeeAllHomepage(prefs: AppPreferences?) =
        AnalyticsUtils3.trackShopperEvent("homepage_see_all_clicked", "Home Screen", prefs)
}
