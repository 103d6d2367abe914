/*
 * Fills the four tier cards of the loyalty profile from a tier list and the member's data, or
 * hides every card and progress bar when the binding, the member's tier or four tiers are missing.
 * Cards are walked in order. Each card up to the member's tier shows a tick, and each later card
 * shows a buy button or a lock depending on isPurchaseAllowed, with its room-nights text updated
 * through doOnIO. Each bar between cards is sized from the room-night gap between tiers, and
 * fragment.selectedTier holds the running threshold, which this method never resets.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.graphics.Color
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class RedClubTierBinder(val data: RedClubLoyaltyData, val fragment: RedClubLoyaltyProfileFragment) :
    (List<LoyaltyPage.RedClubTier>?) -> Unit {
    override fun invoke(tierList: List<LoyaltyPage.RedClubTier>?) {

        // A null binding gives an empty list, which takes the hide path below.
        val tierItems = fragment.binding?.run {
            arrayListOf(includeTierBronze, includeTierSilver, includeTierGold, includeTierDiamond)
        } ?: arrayListOf<TierCardBinding>()

        // The loop indexes tiers 0 to 3 directly, so fewer than four would throw.
        if (tierItems.isEmpty() || data.tier.isNullOrBlank() || tierList == null || tierList.size < 4) {
            tierItems.forEach { it.root.setVisible(false) }
            fragment.binding?.run {
                silverProgressBar.setVisible(false)
                goldProgressBar.setVisible(false)
                diamondProgressBar.setVisible(false)
            }

            return
        }

        var isTierFound = false
        for (i in 0 until 4) {
            tierItems[i].run {
                tierText.text = tierList[i].tierName ?: ""
                fragment.dbHelper.setTextLabel(buyButton, "lbl_buy")
                // Once the member's tier is found, isTierFound sends every later card to the
                // locked or buyable branch.
                if (!isTierFound) {
                    if (!tierList[i].tier.isNullOrBlank() && data.tier.equals(tierList[i].tier, true)) {
                        fragment.dbHelper.setTextLabel(tierDescription, "lbl_rc_you_here")

                        // The last card, and any card while the fragment is detached, hides its
                        // description even when it holds the member's tier.
                        if (fragment.context != null && i < 3) {
                            tierDescription.setTextColor(
                                ContextCompat.getColor(fragment.context!!, R.color.gray40_bg)
                            )
                        } else {
                            tierDescription.visibility = View.GONE
                        }

                        glowImage.setVisible(true)
                        isTierFound = true
                    } else {
                        tierDescription.visibility = View.GONE
                    }

                    tickImage.visibility = View.VISIBLE
                    lockImage.visibility = View.INVISIBLE
                    buyButton.visibility = View.INVISIBLE
                    tierBackground.setBackgroundResource(R.drawable.rounded_rect_bg_white_18dp)

                    if (fragment.context != null) {
                        // parseColor throws on an empty or unknown string, so a missing tierColor
                        // falls back to grey.
                        val color = try {
                            Color.parseColor(tierList[i].tierColor ?: "")
                        } catch (e: Exception) {
                            ContextCompat.getColor(fragment.context!!, R.color.manrope_grey500)
                        }
                        tierText.setTextColor(color)
                    }

                    RedClubLoyaltyProfileFragment.launchContactAction(fragment, i, tierList, tierItems, true)
                } else {
                    tickImage.visibility = View.INVISIBLE
                    if (!tierList[i].isPurchaseAllowed) {
                        buyButton.visibility = View.INVISIBLE
                        lockImage.visibility = View.VISIBLE
                    } else {
                        buyButton.visibility = View.VISIBLE
                        lockImage.visibility = View.INVISIBLE
                    }

                    fragment.doOnIO(RoomNightsTextUpdater(i, fragment, tierItems, tierList))
                    RedClubLoyaltyProfileFragment.launchContactAction(fragment, i, tierList, tierItems, false)
                }
            }

            try {
                // Bar i-1 sits between cards i-1 and i, so only bars 0 to 2 are set.
                if (i > 0 && fragment.tierProgressBars != null) {

                    var targetValue = 0
                    var currentValue = 0

                    // A purchased membership or the diamond tier shows every bar full, as 1 of 1.
                    if (data.loyaltyPurchased != true
                        && (data.tier.isNullOrBlank() || !"diamond".equals(data.tier, true))
                    ) {
                        // Without room nights the progress bar stays empty
                        if (data.roomNight != null) {

                            // Example: with thresholds 10, 30 and 60 for tiers 1 to 3, 25 room
                            // nights and selectedTier starting at 0, the bars come out as 25/10,
                            // 15/20 and 0/30. Each target is the gap to the previous threshold,
                            // and each current value is room nights minus that previous threshold.
                            if (fragment.selectedTier == 0) {

                                // A non-numeric roomNights throws here, and the catch below leaves
                                // that bar as it was.
                                targetValue = Integer.parseInt(tierList[i].roomNights)
                                fragment.selectedTier += Integer.parseInt(tierList[i].roomNights)
                            } else {

                                targetValue =
                                    Integer.parseInt(tierList[i].roomNights) - fragment.selectedTier
                                fragment.selectedTier += targetValue
                            }

                            currentValue = (data.roomNight!! + targetValue - fragment.selectedTier)
                            if (currentValue < 0) {
                                currentValue = 0
                            }
                        }
                    } else {
                        targetValue = 1
                        currentValue = 1
                    }
                    fragment.tierProgressBars!![i - 1].max = targetValue
                    fragment.tierProgressBars!![i - 1].progress = currentValue
                }
            } catch (e: Exception) {
                // The exception is logged only when crash reporting is enabled; otherwise it is
                // dropped and the loop continues.
                if (fragment.preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", e)
                }
            }
        }
    }
}
