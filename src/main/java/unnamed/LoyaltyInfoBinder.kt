/*
 * Fills the loyalty how-to-use screen from the first booster entry; a null or empty list changes
 * nothing. Each text view is set only when its field has a value, so missing fields keep what the
 * layout already shows. When an icon is given, a fetch task is handed to the background executor,
 * and its result reaches the fragment through the handler and callback wrappers.
 */
package unnamed

import android.widget.TextView
import com.belmelio.app.longstay.utils.RoundRectCornerImageView
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment

class LoyaltyInfoBinder(val fragment: LoyaltyHowToUseFragment) : Function1<List<LoyaltyPage.PointerBooster>?, Unit> {
    override fun invoke(list: List<LoyaltyPage.PointerBooster>?) {
        if (!list.isNullOrEmpty()) {
            // Only the first entry is used, and any later ones are ignored.
            val l = list[0]

            if (l.unitPoints != null)
                (fragment.findCachedViewById(ViewIds.txtLoyaltyPoints) as TextView).text = l.unitPoints.toString()

            if (!l.currencyMessage.isNullOrEmpty())
                (fragment.findCachedViewById(ViewIds.txtLoyaltyPointsDiscount) as TextView).text = "≈ " + l.currencyMessage

            if (!l.savedPointMsg.isNullOrEmpty())
                (fragment.findCachedViewById(ViewIds.txtLoyaltySavedPoints) as TextView).text = l.savedPointMsg.toString()

            if (!l.usePointValue.isNullOrEmpty())
                (fragment.findCachedViewById(ViewIds.txtUseRedPoints) as TextView).text = l.usePointValue.toString()

            if (!l.availDiscountTitle.isNullOrEmpty())
                (fragment.findCachedViewById(ViewIds.txtLoyaltyAvailDiscountTitle) as TextView).text = l.availDiscountTitle.toString()

            if (!l.availDiscountDesc.isNullOrEmpty())
                (fragment.findCachedViewById(ViewIds.txtLoyaltyAvailDiscountDesc) as TextView).text = l.availDiscountDesc.toString()

            if (!l.availPointIcon.isNullOrEmpty()) {
                // The image view only supplies a context; the fetch task gets the fragment's
                // database helper and the icon string.
                val context = (fragment.findCachedViewById(ViewIds2.imgLoyalty) as RoundRectCornerImageView).context
                val kg = fragment.dbHelper
                val s = l.availPointIcon ?: ""
                val dw = LoyaltyIconCallback(fragment)
                val ld = WeakContextHandler<String>(context, StringCallbackAdapter(dw))
                TaskExecutor.execute(FacilityIconFetcher(ld, kg, s))
            }

        }
    }
}
