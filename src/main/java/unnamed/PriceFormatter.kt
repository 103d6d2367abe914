package unnamed

import android.app.Activity

/**
 * The booking summary's Red Club offer check (ClickDispatcher5 case 10): the buy sheet opens only
 * over an activity that is still showing.
 */
object PriceFormatter {
    @JvmStatic
    fun canShowRedClubOffer(activity: Activity): Boolean = UiUtils.isActivityAlive(activity)
}
