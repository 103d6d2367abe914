/*
 * Fills the loyalty points section of a LoyaltyPointsFragment from the first PointerBooster in a
 * list, looking up each view through the fragment's findCachedViewById. Title, subtitle and
 * currency message are written only when non-empty, so blank fields keep the views' existing text.
 * The unit points value decides whether the points image is shown. The booster graph entries fill
 * up to four tier rows by position.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment

class LoyaltyPointsBinder(val fragment: LoyaltyPointsFragment) :
    Function1<List<LoyaltyPage.PointerBooster>?, Unit> {

    override operator fun invoke(list: List<LoyaltyPage.PointerBooster>?) {
        // A null or empty list leaves every view untouched. Only element 0 is read; any further
        // boosters are ignored.
        if (!list.isNullOrEmpty()) {
            val pointer = list[0]
            if (!TextUtils.isEmpty(pointer.title))
                (fragment.findCachedViewById(ViewIds.txtLoyaltyPointTitle) as TextView).text = pointer.title
            if (!TextUtils.isEmpty(pointer.subtitle))
                (fragment.findCachedViewById(ViewIds.txtLoyaltyPointSubtitle) as TextView).text = pointer.subtitle
            // When unitPoints is null, the icon is hidden but txtLoyaltyPoints keeps its previous
            // text. A value such as 120 is shown as "120" through string concatenation.
            if (pointer.unitPoints != null) {
                (fragment.findCachedViewById(ViewIds.txtLoyaltyPoints) as TextView).text = "" + pointer.unitPoints
                (fragment.findCachedViewById(ViewIds2.imgLoyaltyPoints) as ImageView).visibility = View.VISIBLE
            } else
                (fragment.findCachedViewById(ViewIds2.imgLoyaltyPoints) as ImageView).visibility = View.GONE

            // The message gets an approximation prefix, so "5 EUR" is displayed as "≈ 5 EUR".
            if (!TextUtils.isEmpty(pointer.currencyMessage))
                (fragment.findCachedViewById(ViewIds.txtLoyaltyPointDiscount) as TextView).text =
                    "≈ " + pointer.currencyMessage
            if (!pointer.boosterGraphList.isNullOrEmpty()) {
                for (entry in pointer.boosterGraphList.withIndex()) {
                    // The position picks the tier: 0 is bronze, 1 silver, 2 gold and 3 diamond.
                    // Entries at index 4 or beyond match no branch and are skipped.
                    when (entry.index) {
                        // The label is always written, as an empty string when it is null. The
                        // row, divider and label are made visible only when value is non-null.
                        // Nothing here hides a tier, so a null value leaves the row in its prior
                        // visibility state. A null list element throws NullPointerException at the
                        // !! assertion.
                        0 -> {
                            (fragment.findCachedViewById(ViewIds.txtBronze) as TextView).text =
                                if (entry.value!!.label != null) entry.value.label else ""
                            if (entry.value.value != null) {
                                (fragment.findCachedViewById(ViewIds.llBronze) as LinearLayoutCompat).visibility =
                                    View.VISIBLE
                                // The divider is only asserted non-null, not cast, so any View
                                // subclass works here.
                                fragment.findCachedViewById(ViewIds2.viewBronze)!!.visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtBronze) as TextView).visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtBronzePoint) as TextView).text =
                                    entry.value.value.toString()
                            }
                        }
                        // Same pattern as bronze, applied to the silver views.
                        1 -> {
                            (fragment.findCachedViewById(ViewIds.txtSilver) as TextView).text =
                                if (entry.value!!.label != null) entry.value.label else ""
                            if (entry.value.value != null) {
                                (fragment.findCachedViewById(ViewIds.llSilver) as LinearLayoutCompat).visibility =
                                    View.VISIBLE
                                fragment.findCachedViewById(ViewIds2.viewSilver)!!.visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtSilver) as TextView).visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtSilverPoint) as TextView).text =
                                    entry.value.value.toString()
                            }
                        }
                        // Same pattern as bronze, applied to the gold views.
                        2 -> {
                            (fragment.findCachedViewById(ViewIds.txtGold) as TextView).text =
                                if (entry.value!!.label != null) entry.value.label else ""
                            if (entry.value.value != null) {
                                (fragment.findCachedViewById(ViewIds.llGold) as LinearLayoutCompat).visibility =
                                    View.VISIBLE
                                fragment.findCachedViewById(ViewIds2.viewGold)!!.visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtGold) as TextView).visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtGoldPoint) as TextView).text =
                                    entry.value.value.toString()
                            }
                        }
                        // Diamond follows the bronze pattern but also marks txtDiamond as
                        // selected, so state-list resources keyed on the selected state take
                        // effect.
                        3 -> {
                            (fragment.findCachedViewById(ViewIds.txtDiamond) as TextView).text =
                                if (entry.value!!.label != null) entry.value.label else ""
                            if (entry.value.value != null) {
                                (fragment.findCachedViewById(ViewIds.llDiamond) as LinearLayoutCompat).visibility =
                                    View.VISIBLE
                                fragment.findCachedViewById(ViewIds2.viewDiamond)!!.visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtDiamond) as TextView).visibility =
                                    View.VISIBLE
                                (fragment.findCachedViewById(ViewIds.txtDiamond) as TextView).isSelected =
                                    true
                                (fragment.findCachedViewById(ViewIds.txtDiamondPoint) as TextView).text =
                                    entry.value.value.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
