/*
 * Sends lifecycle Observer results to one of seven handlers, picked by kind: a promo code response
 * on the long-stay review screen, a hotel list callback, a refreshed availability on the booking
 * summary, deal cities, a feedback response, breakfast-sale hotels, and long-stay facilities.
 * onChanged casts target and result to the pair that kind expects and then sets that screen's
 * views and fields directly. A target that does not match its kind throws ClassCastException on
 * the first emission.
 */
package unnamed

import android.graphics.Color
import com.belmelio.app.model.DealCity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.OfferModel
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.RecentPropertyModel
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment
import com.belmelio.app.ui.fragment.BreakfastSaleListFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

// One observer class shared by several screens; kind selects which target and handling apply.
class ResultObserver3 (@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {


    /**
     * Any kind other than 0 to 5 falls through to the facility branch.
     */
    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> {
                val act = target as LongStayReviewBookingActivity
                val response = result as OfferModel?
                if (response != null && response.booking.promo_code_status && act.viewModel.loadingInProgress) {
                    // Both branches need loadingInProgress and both clear it, so once one result
                    // is handled, later emissions change nothing until that flag is set again.
                    act.offerModel = response
                    act.isBookingFlow = true
                    act.viewModel.loadingInProgress = false
                    act.viewBinder.applyPromoButton.isEnabled = false
                    act.viewBinder.applyPromoButton.isClickable = false
                    act.viewBinder.useCodeView.isClickable = true
                    // The tag and the bs_remove_code label switch useCodeView from applying a code
                    // to removing it.
                    act.viewBinder.useCodeView.tag = "remove"
                    act.viewBinder.promoText.visibility = View.VISIBLE
                    act.viewBinder.promoText.setTextColor(act.resources.getColor(R.color.color_green3))
                    act.dbHelper.setTextLabel(act.viewBinder.useCodeView, "bs_remove_code")
                    act.viewBinder.useCodeView.text
                    // buildLabel gets the ls_discount_applied key and the discount amount
                    // formatted for the user, followed by one space.
                    act.viewBinder.promoText.setText(
                        StringBuilderUtils.buildLabel(
                            act.dbHelper, "ls_discount_applied", StringBuilder().append(
                                AppUtils.formatCurrencyForUser(
                                    act, response.booking.discount_amount)).append(' ')
                        )
                    )
                    act.viewBinder.useCodeView.setBackgroundColor(act.resources.getColor(R.color.color_gray2))
                    act.viewBinder.useCodeView.setTextColor(Color.WHITE)

                    act.viewBinder.loadingBar.visibility = View.GONE
                    // This replaces the gray background color set a few lines above with the gray
                    // use-code drawable.
                    act.viewBinder.useCodeView.setBackgroundResource(R.drawable.shape_use_code_gray)
                    // Runs last, after offerModel has been stored.
                    act.updateTotalAmounts()
                } else if (act.viewModel.loadingInProgress) {
                    // A null response or a false promo_code_status during loading shows
                    // ls_invalid_code in red; the apply button's enabled state is left as it was.
                    act.viewBinder.promoText.visibility = View.VISIBLE
                    act.viewBinder.loadingBar.visibility = View.GONE

                    act.viewBinder.useCodeView.isClickable = true
                    act.viewBinder.promoText.setTextColor(act.resources.getColor(R.color.color_red_4))
                    act.viewModel.loadingInProgress = false
                    act.dbHelper.setTextLabel(act.viewBinder.promoText, "ls_invalid_code")
                }

            }

            1 -> {
                // The !! throws on a null result. Status 90 passes the hotel data and status 92
                // passes the code and message, both with 1 as the first or second argument; other
                // statuses are ignored.
                val cb = target as HotelListViewModel4.HotelListCallback
                val result = result as Resource2<*>?
                when (result!!.status) {
                    90 -> cb.onHotelListLoaded(result.data as HotelListModel?, 1)
                    92 -> cb.onHotelListError(1, result.code, result.message)
                }
            }

            2 -> {
                val activity = target as BookingSummaryActivity
                // Success and Error both close the progress dialog first; Loading opens the wait
                // dialog. A null result matches no branch and does nothing.
                val result = result as Resource<*>?
                if (result is Resource.Success<*>) {
                    activity.dismissProgressDialog()
                    activity.bookingRefreshed((result.data as HotelAvailabilityModel?))
                } else if (result is Resource.Error) {
                    activity.dismissProgressDialog()
                    UiUtils.showToast(activity, result.error.error, false)
                } else if (result is Resource.Loading) {
                    activity.showWaitDialog(false)
                }
            }

            3 -> {
                val act = target as DealPageActivity
                val cities = result as List<DealCity>?

                if (cities != null) {
                    // An empty list hides the city group the same way a null list does;
                    // updateCityTabVisibility then runs in every case, after the group's
                    // visibility is set.
                    if (cities.isNotEmpty()) {
                        act.showCities(cities)
                    } else {
                        act.cityListGroup?.visibility = View.GONE
                    }
                } else {
                    act.cityListGroup?.visibility = View.GONE
                }
                act.updateCityTabVisibility()
            }
            4 -> {
                val fragment = target as HelpCommonFeedbackFragment
                // A null result or any status other than 90, 91 or 92 does nothing.
                val result = result as Resource2<*>?

                if (result?.status == 91) {
                    fragment.setLoading(false)
                } else if (result?.status == 90) {
                    // Status 90 also calls handleError; the message, if present, then fills
                    // amountText.
                    fragment.handleError()
                    val response = result?.data as CarloFeedbackResponseModel?
                    response?.let { resp ->
                        resp.message?.let { message ->
                            fragment.binding.amountText.text = message
                            fragment.binding.amountText.visibility = View.VISIBLE
                            // INVISIBLE keeps these views' layout space while amountText shows the
                            // message.
                            fragment.binding.titleText.visibility = View.INVISIBLE
                            fragment.binding.statusText.visibility = View.INVISIBLE
                            fragment.binding.dateText.visibility = View.INVISIBLE
                        }
                    }
                } else if (result?.status == 92) {
                    fragment.handleError()
                    // The alert is shown only while the fragment still has a context; its title is
                    // empty and its text is the result's message.
                    if (fragment.context != null) {
                        UiUtils.showAlertDialog(fragment.context, "", result?.message, true, null, false)
                    }
                    // A null preferences object skips logging.
                    if (fragment.preferences != null && fragment.preferences?.isCrashlyticsEnabled()!!) {
                        ErrorLogger2()
                        ErrorLogger2.logApiError(AppUtil.classTag(fragment), CrashlyticsCustomException("Error fetching CarloFeedbackResponseModel observer EXCEPTION " + result?.message))
                    }
                }
            }

            5 -> {
                val fragment = target as BreakfastSaleListFragment
                // A null list is ignored. The list is cleared before addAll, so hotelList holds
                // only the latest emission and never keeps duplicates from earlier ones.
                val list = result as HotelListModel?
                list?.let {
                    fragment.hotelList.clear()
                    fragment.hotelList.addAll(it.mHotels)
                    if (fragment.hotelList.isNotEmpty()) {
                        fragment.requireView().findViewById<AppCompatTextView>(R.id.txtTitle).visibility = View.VISIBLE
                        fragment.requireView().findViewById<LinearLayout>(R.id.llBreakfastSaleContainer)?.visibility = View.VISIBLE
                        val properties = fragment.hotelList.map { hotel ->
                            val bs = BookingSessionHolder.getInstance().bookingSessionModel
                            val night = DateUtils.daysBetween(bs.mCheckInTime, bs.mCheckOutTime)
                            RecentPropertyModel(
                                fragment.context,
                                hotel,
                                night,
                                bs.mNumOfRooms
                            )
                        }
                        // The adapter gets "7" when distance sort is enabled and "6" otherwise,
                        // including when preferences is null.
                        val listType = if (fragment.preferences?.isDistanceSortEnabled == true) {
                            "7"
                        } else {
                            "6"
                        }
                        fragment.adapter = PropertyAdapter(properties, fragment, listType, fragment.dbHelper.getLabel("ht_distance"))
                        fragment.requireView().findViewById<RecyclerView>(R.id.rvProperties).apply {
                            // Horizontal scrolling, with nested scrolling off so the row does not
                            // take scroll events from its parent.
                            layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false)
                            isNestedScrollingEnabled = false
                            adapter = fragment.adapter
                        }
                    } else {
                        fragment.requireView().findViewById<LinearLayout>(R.id.llBreakfastSaleContainer)?.visibility = View.GONE
                    }

                    // The see-all listener is attached even when the list is empty and the
                    // container is hidden.
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.txtSeeAll).setOnClickListener(
                        SeeAllClickListener()
                    )
                }

            }

            else -> {
                val longStayHomeFragment = target as LongStayHomeFragment
                // Casting to a non-null List throws on a null result. Each emission replaces the
                // facility adapter with a new one.
                val resultModels = result as List<com.belmelio.app.model.Facility?>
                val facilityAdapter =
                    FacilityAdapter(resultModels, longStayHomeFragment.requireActivity())
                longStayHomeFragment.binding.content.facilityList.adapter = facilityAdapter
            }
        }
    }
}
