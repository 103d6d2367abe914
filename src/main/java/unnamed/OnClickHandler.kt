/*
 * Handles clicks for several unrelated screens by casting target to the class that matches type,
 * so each type must be paired with its matching target or the cast throws. Four branches only call
 * one method on that target; the others save a gift card message, open a screen, or log an
 * analytics event and start loading more suggestions. Any type other than 0 through 6 falls
 * through to the help-screen branch.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcMessageBottomSheetDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity

// Shared click listener; `type` selects which action runs on `target`.
class OnClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val s  = target as ChangeGcMessageBottomSheetDialog
                // The message is saved only when a purchase model exists, but the listener is
                // notified and the dialog dismissed either way.
                val model  = s.sharedViewModel?.purchaseModel
                if (model != null) {
                    model.message = s.binding.searchInput.text.toString()
                }
                ChangeGcMessageBottomSheetDialog.listener?.onMessageSaved()
                s.dismiss()
            }
            1 -> {
                val s  = target as HdBottomFragment
                s.onSelectRoomClick(v!!)
            }
            2 -> {
                val s  = target as LoyaltyBuyRedClubBottomSheetDialog
                s.dismiss()
            }
            3 -> {
                val s  = target as RedClubLoyaltyProfileFragment
                if (v != null) {
                    // The view is disabled at once and a ViewEnableRunnable for it is posted 500
                    // ms later, so repeat taps in between are ignored.
                    v.isClickable = false
                    v.postDelayed(ViewEnableRunnable(2, v), 500L)
                }
                // The screen is started only while the fragment is still attached and not being
                // removed; the event below is logged regardless.
                if (s.activity != null && s.isAdded && !s.isDetached && !s.isRemoving) {
                    val activity  = s.requireActivity()
                    activity.startActivity(Intent(activity, LoyaltyPointsActivity::class.java))
                }
                val paramMap  = hashMapOf<String, Any>("source" to "redclub_profilepage")
                // Multi-brand enabled maps to variant A, otherwise B.
                val tracker  = s.preferences.isMultiBrandEnabled()
                if (tracker) {
                    paramMap["multibrand_abtest"] = "A"
                } else {
                    paramMap["multibrand_abtest"] = "B"
                }
                AnalyticsUtils3.trackCleverTapEvent("loyalty points page", paramMap)
            }
            4 -> {
                val s  = target as PpStepsActivity
                s.openBookingVoucher()
            }
            5 -> {
                val s  = target as LoyaltyRewardWonFragment
                s.handleSourceClick()
            }
            6 -> {
                val s  = target as SearchSuggestionViewHolder
                val hashMap  = HashMap<String, Any>()
                hashMap["is_new_search_flow"] = true
                AnalyticsUtils3.trackCleverTapEvent("search_load_more_clicked", hashMap)
                val pb  = s.binding.loadMorePb
                // Shows the progress bar, requests the next recommendations on IO, and disables
                // the load-more button against further taps.
                pb.setVisible(true)
                val searchVm  = s.searchVm
                searchVm.doOnIO { searchVm.fetchRecommendations(true) }
                s.binding.loadMoreBtn.isClickable = false
                s.binding.loadMoreBtn.isEnabled = false
            }
            else -> {
                val s  = target as VocInstructionsActivity
                val intent  = Intent(s, HelpActivity::class.java)
                // The booking ID extra is added only when non-empty; the two flags are always set.
                val isNullOrEmpty  = s.bookingId.isNullOrEmpty()
                if (!isNullOrEmpty) {
                    intent.putExtra("EXTRA_BOOKING_ID", s.bookingId)
                }
                intent.putExtra("coming_from_other_booking", true)
                intent.putExtra("confirmed_booking", true)
                s.startActivity(intent)
            }
        }
    }
}
