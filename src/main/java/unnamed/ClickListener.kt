/*
 * Routes a view click to one behaviour chosen by type. The behaviours are: running a point
 * callback, opening hotel details, selecting an NPS answer, handling the online check-in button,
 * running a dialog action, routing a banner deep link, applying a category filter, or updating the
 * province search. Any type outside 0 to 6 falls to the city branch.
 */
package unnamed

import android.graphics.Point
import android.net.Uri
import android.view.View
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BookingModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.NPSQuestionResponse
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * target and data are cast without checks in onClick, so a type paired with the wrong objects
 * throws ClassCastException only when the view is clicked.
 */
class ClickListener(
    val type: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {

    /** The quantity stepper's count (TaggedClickListener case 1 decrements it). */
    var quantity = 0

    override fun onClick(v: View?) {
        when (type) {

            // Point action
            0 -> {
                (target as Function1<Point, Unit>).invoke(data as Point)
            }

            // Hotel detail
            1 -> {
                // A null hotel makes the click do nothing, but data is cast to the activity first,
                // so it must still be non-null.
                val hotel = target as HotelModel?
                val activity = data as NewHotelListActivity
                if (hotel != null) {
                    activity.openHotelDetail(hotel, -1, 1)
                }
            }

            // NPS question select
            2 -> {
                val holder = target as NpsQuestionAdapter.NpsQuestionViewHolder
                val feedback = data as NPSQuestionResponse.CSNPSFeedback

                holder.badLayout.isSelected = true
                holder.badText.isSelected = true
                holder.goodLayout.isSelected = false
                holder.goodText.isSelected = false

                // answer[1] exists only with two or more answers. With fewer, the selection
                // styling still changes, but selectedAnswer and the adapter's feedbacks stay
                // untouched.
                if (feedback.answer.size > 1) {
                    (holder.bindingAdapter as NpsQuestionAdapter)
                        .feedbacks
                        .remove(feedback)

                    // The feedback is removed before selectedAnswer changes and added back after,
                    // so the adapter holds it with the second answer's rating.
                    feedback.selectedAnswer =
                        feedback.answer[1].ratingQuestion

                    (holder.bindingAdapter as NpsQuestionAdapter)
                        .feedbacks
                        .add(feedback)
                }
            }

            // Check-in online button
            3 -> {
                val adapter = target as BookingListAdapter
                val vh = data as AddonViewHolder

                // -1 means the holder has no adapter position, and the && keeps bookings from
                // being indexed with it.
                if (vh.adapterPosition != -1 &&
                    (adapter.bookings[vh.adapterPosition] as BookingModel).isOnlineCheckInButtonEnabled
                ) {
                    adapter.listener.onItemClick(
                        adapter, v, vh.adapterPosition
                    )
                } else {
                    // Otherwise the not-available text is shown, and HideDelayRunnable is posted
                    // on that view to run 5000 ms later.
                    vh.onlineCheckinNaText.postDelayed(
                        HideDelayRunnable(vh),
                        5000L
                    )
                    vh.onlineCheckinNaText.visibility = View.VISIBLE
                }
            }

            // Dialog action, then dismiss
            4 -> {
                val action = target as Function0<Unit>?
                val permissionDialog = data as NotificationPermissionDialog
                // The dialog is dismissed after the optional action runs, and a null alertDialog
                // skips the dismiss.
                action?.invoke()
                permissionDialog.alertDialog?.dismiss()
            }

            // Banner click
            5 -> {
                val fragment = target as LongStayHomeFragment
                val banner = data as Banner
                val targetLink: String = banner.mTargetLink

                try {
                    // Parse and routing failures are caught. They are logged only when preferences
                    // exist and crash reporting is enabled, otherwise the click silently does
                    // nothing.
                    DeepLinkRouter.handleDeepLink(
                        fragment.activity,
                        Uri.parse(targetLink),
                        "kkhomepage"
                    )
                } catch (e: Exception) {
                    val pref = fragment.preferences
                    if (pref != null && pref.isCrashlyticsEnabled()) {
                        Logger3()
                        Logger3.logError(
                            AppUtil.classTag(fragment),
                            e.message,
                            e
                        )
                    }
                }
            }

            // Filter click
            6 -> {
                val filterVm = (target as PropertyFilterViewHolder).propertyFilterVm
                val category = data as PropertyCategoryFilterEntity
                FilterSelectAction(filterVm, category).invoke()
            }

            // City / category click
            else -> {
                val holder = target as CityViewHolder
                val cityData = data as ProvinceListEntity

                holder.searchVm.locationSelectedType = "default"
                val searchVm = holder.searchVm
                searchVm.searchViewType = "search_view_category_search"
                // Rank is the 1-based position as text, so absolute position 0 gives "1".
                searchVm.rank = (holder.absoluteAdapterPosition + 1).toString()

                // The update runs in a new IO coroutine, so onClick returns at once. Failures are
                // caught inside it and logged under the same preference check as the banner
                // branch.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        searchVm.updateProvinceFilterV2(cityData)
                    } catch (e: Exception) {
                        val pref = searchVm.appPreferences
                        if (pref != null && pref.isCrashlyticsEnabled()) {
                            Logger3.logError(
                                AppUtil.classTag(searchVm),
                                e.message,
                                e
                            )
                        }
                    }
                }
            }
        }
    }
}
