/*
 * Serves as one shared click listener whose integer type picks the action, with target and data
 * cast to the objects that action needs, so a type paired with the wrong objects throws
 * ClassCastException on click. Type 0 forwards an adapter row tap, 2 logs a help event and opens
 * the long-stay callback screen, 3 applies or removes a Red Club tier, 4 rebinds a hotel row, and
 * every other value, including 1, runs an alert dialog action.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.RedClubBuyTier
import com.belmelio.app.ui.activity.BookingSummaryActivity
import java.util.HashMap

class ClickHandler4(private val type: Int, private val target: Any, private val data: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = target as ItemListAdapter
                val holder = data as ItemListAdapter.ItemViewHolder
                val position = holder.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or is
                // not bound, and using it would index the item list at -1.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick(adapter.getItems()[position])
                }
            }

            2 -> {
                val fragment = target as LSUpcomingBookingFragment
                val booking = data as CheckInModel.Booking
                // A detached fragment has no activity, so both the analytics and the callback
                // screen are skipped.
                if (fragment.activity != null) {
                    val hotelName = booking.mHotelName
                    val hotelLocation = booking.mCity
                    val siteId = booking.mSiteId
                    // This local map shadows the data parameter, and the same map goes to all
                    // three analytics calls.
                    val data = HashMap<String?, Any?>()
                    data.put("source", "HomePage Widget")
                    data.put("Category", "KOOLKOST")
                    data.put("type", "get call")
                    data.put("Location", hotelLocation)
                    if (!TextUtils.isEmpty(hotelName)) {
                        data.put("Hotel name", hotelName)
                    }
                    AnalyticsUtils3.logAppsFlyerEvent("help_selected", data)
                    AnalyticsUtils3.trackCleverTapEvent("help_selected", data)
                    AnalyticsUtils3.trackEventMap("help_selected", data)
                    // The stay length comes from the LongStaySession check-in and checkout dates,
                    // not from the tapped booking.
                    val days = DateUtils.daysBetween(
                        LongStaySession.get().mLongStayCheckInDate,
                        LongStaySession.get().mLongStayCheckoutDate
                    )
                    val callIntent =
                        Intent(fragment.activity, LSRequestCallBackActivity::class.java)
                    callIntent.putExtra("site_id", siteId)
                    callIntent.putExtra("days", days)
                    callIntent.putExtra("source", "HomePage Widget")
                    callIntent.putExtra("Hotel name", hotelName)
                    fragment.startActivity(callIntent)
                }
            }

            3 -> {
                val activity = target as BookingSummaryActivity
                val tier = data as RedClubBuyTier
                // Checked applies the tier, but an empty tier id cannot be applied, so the box is
                // unchecked again instead.
                if (activity.redClubCheckBox.isChecked()) {
                    if (!TextUtils.isEmpty(tier.id)) {
                        activity.applyRedClubMembership(tier.id, true)
                        activity.trackRedClubTap("selected")
                    } else {
                        activity.redClubCheckBox.setChecked(false)
                    }
                } else {
                    // launch returns at once, so the unselected tap is tracked without waiting for
                    // the removal; a null salt or a null booking is passed as an empty string.
                    activity.rcViewModel.viewModelScope.launch { activity.rcViewModel
                        .removeRedClubTierMembership(
                            activity.salt ?: "",
                            activity.clubMembershipId,
                            "",
                            (if (activity.booking == null) "" else activity.booking?.mUserRedLoyaltyId),
                            activity.entryPoint
                        ) }
                    activity.trackRedClubTap("unselected")
                }
            }

            4 -> {
                val obj = target as HotelListItemViewHolder
                val holder = data as RecyclerView.ViewHolder
                // The row's photo pager callback binds the row again at its position.
                obj.itemCallback.safeBindViewHolder(
                    holder,
                    obj.absoluteAdapterPosition
                )
            }

            else -> {
                val obj = target as AlertDialogHelper
                val bottomSheetDialog = data as BottomSheetDialog
                // The dialog is dismissed whether or not a listener is set.
                if (obj.listener != null) {
                    obj.listener!!.onActionClicked()
                }
                bottomSheetDialog.dismiss()
            }
        }
    }
}
