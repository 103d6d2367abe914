/*
 * Single LiveData observer shared by several screens: switchId picks a branch, and target is cast
 * to that branch's activity, fragment or holder type, so a mismatched pair throws
 * ClassCastException. Branches 0, 3 and 4 react to Resource states (Loading, Error, Success),
 * branch 1 to a Resource2 status, branch 2 to a nullable Boolean, and every other id falls into
 * the PopularAreaFragment branch.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.NearByAreaModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.PopularAreaFragment
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.Observer

internal class LiveDataObserver(private val target: Any, private val switchId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (switchId) {
            0 -> {
                val activity = target as KoolKostReviewBookingActivity
                val resource = value as Resource<*>
                if (resource is Resource.Loading) {
                    // Loading shows the wait dialog; Error and Success below call
                    // dismissProgressDialog first.
                    activity.showWaitDialog(false)
                } else if (resource is Resource.Error) {
                    activity.dismissProgressDialog()
                    activity.showErrorDialog(activity, "", resource.error.error)
                } else if (resource is Resource.Success<*>) {
                    activity.dismissProgressDialog()
                    // The incomplete booking is only reused for a selected room that is not on sale
                    val incompleteBooking: IncompleteBookingModel? = if (activity.preferences.incompleteBooking != null) {
                        val roomType: RoomPriceModel.RoomType? = activity.roomType
                        if (roomType != null && !roomType.mSaleRoom) activity.preferences.incompleteBooking else null
                    } else {
                        null
                    }
                    val data = resource.data
                    if (data != null) {
                        // Success with null data never reaches applyBookingModels.
                        activity.applyBookingModels(data as HotelAvailabilityModel, incompleteBooking)
                    }
                }
            }
            1 -> {
                val activity = target as LongStayListActivity
                val resource = value as Resource2<NearByAreaModel>
                // Only status 90 is handled; any other status leaves nearByLocations untouched.
                if (resource.status == 90) {
                    val data = resource.data
                    // Null data counts as no cities, which leaves nearByLocations empty after the
                    // clear.
                    val cities = if (data != null) data.cities else ArrayList()
                    activity.nearByLocations.clear()
                    val allCities = ArrayList(cities)
                    // At most 8 nearby locations are kept
                    if (allCities.isNotEmpty()) {
                        // For example, 12 cities keep indices 0 through 7, while exactly 8 take
                        // the else path and are all added.
                        if (allCities.size > 8) {
                            activity.nearByLocations.addAll(allCities.subList(0, 8))
                        } else {
                            activity.nearByLocations.addAll(allCities)
                        }
                    } else {
                        activity.nearByLocations.clear()
                    }
                    val filterResponseModel: FilterResponseModel? = activity.filterResponse
                    // Skipped when filterResponse is null.
                    if (filterResponseModel != null) {
                        filterResponseModel.mNearByLocationList = activity.nearByLocations
                    }
                }
            }
            2 -> {
                val holder = target as FeedbackFormHolder
                val isSubmitted = value as Boolean?
                holder.viewBinding.progressBar.visibility = View.GONE
                val dbHelper = holder.dbHelper
                // Both null and false count as failure and show the error toast.
                if (isSubmitted != null && isSubmitted) {
                    val binding = holder.viewBinding
                    // On success the header, body and footer are hidden and the success layout
                    // with its two localized labels replaces them.
                    binding.successLayout.visibility = View.VISIBLE
                    dbHelper.setTextLabel(binding.thankYouTitle, "thanku_for_sharing_fb")
                    dbHelper.setTextLabel(binding.getInTouchMessage, "ls_get_in_touch_msg")
                    binding.formHeader.visibility = View.GONE
                    binding.formBody.visibility = View.GONE
                    binding.formFooter.visibility = View.GONE
                } else {
                    val message = dbHelper.getString("ad_error_occured")
                    Toast.makeText(holder.itemView.context, message, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val activity = target as BookingsDetailActivity
                val resource = value as Resource<*>
                if (resource is Resource.Success<*>) {
                    activity.dismissProgressDialog()
                    // Data is cast to BookingCancellationResponseData, which may be null.
                    val response = resource.data as BookingCancellationResponseData?
                    if (response != null) {
                        val status = response.mStatus
                        // A null response or a null or empty status drops through to the generic
                        // code 4 dialog at the end.
                        if (status != null && !TextUtils.isEmpty(status)) {
                            // Matched case-insensitively, so "SUCCESS" and "Success" both count.
                            if (status.equals("success", ignoreCase = true)) {
                                activity.dbHelper.setTextLabel(activity.bookingStatus, "cn_booking_cancelled")
                                activity.isCancelled = true
                                activity.isCancelRequested = true
                                // Code 3 dialog only when neither bank details nor a refund
                                // voucher is required; otherwise openRefundMode receives the whole
                                // response.
                                if (!response.mIsBankDetailsrequired && !response.mIsRefundVoucherReq) {
                                    activity.showCancellationDialog("3", "", "")
                                } else {
                                    activity.openRefundMode(response)
                                }
                                // The cancel button is hidden only on success; returning here
                                // skips the fallback dialog below.
                                activity.cancelBookingButton?.visibility = View.GONE
                                return
                            }
                            // Any other non-empty status gets the code 4 dialog.
                            activity.showCancellationDialog("4", "", "")
                            return
                        }
                    }
                    activity.showCancellationDialog("4", "", "")
                } else if (resource is Resource.Error) {
                    activity.dismissProgressDialog()
                    // Errors get the same code 4 dialog as unsuccessful responses.
                    activity.showCancellationDialog("4", "", "")
                } else if (resource is Resource.Loading) {
                    activity.showWaitDialog(false)
                }
            }
            4 -> {
                val fragment = target as MoreFragment
                val resource = value as Resource<*>
                val isSuccess = resource is Resource.Success<*>
                // pendingRequests belongs to the fragment; Success and Error each decrement it
                // once, and Loading leaves it unchanged.
                val pendingApiCalls: AtomicInteger = fragment.pendingRequests
                if (isSuccess) {
                    Logger3.debug("API_FETCH_AREA", "MoreFragment updateUi")
                    pendingApiCalls.decrementAndGet()
                    val appPreferences = fragment.preferences
                    // On success the region domain is set to the current domain name.
                    appPreferences.setRegionDomain(appPreferences.getDomainName())
                } else if (resource is Resource.Error) {
                    pendingApiCalls.decrementAndGet()
                }
            }
            else -> {
                // Every switchId other than 0 to 4 lands here and expects a PopularAreaFragment.
                val fragment = target as PopularAreaFragment
                val resource = value as Resource<*>
                // topLocationsLoaded makes loadPopularLocations run at most once per fragment, even
                // after later successes.
                if (resource is Resource.Success<*> && !fragment.topLocationsLoaded) {
                    fragment.loadPopularLocations()
                    fragment.topLocationsLoaded = true
                }
            }
        }

    }
}
