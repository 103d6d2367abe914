/*
 * Binds the next-tier part of a RedClub loyalty response into the upgrade fragment's views. A
 * blank header hides the tier layout. A missing tier or header hides the upgrade section.
 * Otherwise the header, its optional color, the message, a book-or-buy button and, for booking
 * CTAs, a room-night progress bar are filled in. Binding access is null-safe, so nothing is drawn
 * without a binding.
 */
package unnamed

import android.graphics.Color
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyUpgrade

class RedClubUpgradeBinder(private val upgrade: RedClubLoyaltyUpgrade) :
    (RedClubLoyaltyData) -> Unit {

    override fun invoke(loyaltyData: RedClubLoyaltyData) {
        val defaultCode = RedClubLoyaltyUpgrade.defaultCode
        val nextTier = loyaltyData.nextTier
        val isHeaderBlank = nextTier?.progressHeader?.isBlank() == true
        val binding = upgrade.binding
        // Only a non-null blank header takes this branch. A null tier or header falls through and
        // hides the section further down.
        if (isHeaderBlank) {
            binding?.tierLayout?.setVisible(false)
        } else {
            binding?.run {
                val parent = clRedClubLoyaltyUpgrade
                if (nextTier != null) {
                    val progressHeader = nextTier.progressHeader
                    if (progressHeader != null && !progressHeader.isBlank()) {
                        // show upgrade section
                        parent.setVisible(true)
                        // heading
                        headerText?.text = nextTier.progressHeader ?: ""
                        try {
                            if (loyaltyData.nextTier?.progressColor?.isBlank() == false) {
                                // A string that Color.parseColor rejects becomes 0, and 0 is
                                // treated as no color, so the header keeps its current text color.
                                val color = try {
                                    Color.parseColor(loyaltyData.nextTier?.progressColor)
                                } catch (ex: Exception) {
                                    0
                                }
                                if (color != 0)
                                    headerText?.setTextColor(color)
                            }
                        } catch (e: Exception) {
                            // Failures here are only logged, and only when Crashlytics is enabled.
                            // Binding then goes on with the message and button.
                            if (upgrade.preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(upgrade), "exception", e)
                            }
                        }
                        // message
                        messageText?.text = nextTier.progressMessage ?: ""
                        // button
                        val cta = nextTier.cta
                        val button = btnBookBuy
                        // The prefix test ignores case: "Book now" gets the book-next-stay label,
                        // and any other non-blank text gets the buy label.
                        if (cta == null || cta.isBlank()) {
                            button.setVisible(false)
                        } else if (cta.startsWith("book", true)) {
                            button.setVisible(true)
                            upgrade.dbHelper.setTextLabel(button, "lbl_book_next_stay")
                        } else {
                            button.setVisible(true)
                            upgrade.dbHelper.setTextLabel(button, "lbl_buy_redclub_diamond")
                        }

                        // progress bar
                        val tvLimit = tvLimit
                        val progressBar = redClubLoyaltyProgressBar
                        val isBook = cta?.startsWith("book", true) == true
                        // A non-booking CTA, including a missing one, never shows the bar or the
                        // limit text.
                        if (!isBook) {
                            tvLimit.setVisible(false)
                            progressBar.setVisible(false)
                        } else {
                            // The bar needs a positive target and a known current count. For
                            // example, roomNights 10 with roomNight 3 gives max 10, progress 3 and
                            // the text "3/10".
                            if (nextTier.roomNights?.let { c -> c > 0 } == true && loyaltyData.roomNight != null) {
                                progressBar.max = nextTier.roomNights!!
                                progressBar.progress = loyaltyData.roomNight ?: 0
                                tvLimit.text = "${loyaltyData.roomNight ?: 0}/${nextTier.roomNights!!}"
                                tvLimit.setVisible(true)
                                progressBar.setVisible(true)
                            } else {
                                tvLimit.setVisible(false)
                                progressBar.setVisible(false)
                            }
                        }
                    } else {
                        parent.setVisible(false)
                    }
                } else {
                    parent.setVisible(false)
                }
            }
        }
    }

}
