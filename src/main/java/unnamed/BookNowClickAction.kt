/*
 * When invoked, it copies the hotel name, slug, image URL, title and price into the view model and
 * its booking session, then queues two background tasks on the view model. After that it builds a
 * property map for the "Book Now Selected" event and sends it to three tracking calls, and finally
 * logs a Facebook app event. The view model is the shared state: it is written first and then read
 * to fill the map. Any failure while building or sending the map is caught, and the Facebook
 * logging still runs because it sits outside that try.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.RoomPriceModel
import java.util.HashMap

import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * Listener for book now click action
 */
class BookNowClickAction(val viewModel: HdSharedViewModel, val title: String, val price: Double) : Function0<Unit> {
    override fun invoke() {
        val hotelName = viewModel.hotelNameText.value
        val session = viewModel.bookingSession
        session.mHotelName = hotelName
        session.mHotelSlug = viewModel.roomsText.value
        session.mHotelImageUrl = viewModel.imageUrl
        viewModel.checkInText = title
        viewModel.priceValue = price

        // Both tasks are queued only after the session fields above are written, and each is
        // handed the same view model.
        viewModel.doOnIO(BookNowPrepareTask(viewModel))
        viewModel.doOnIO(BookNowFollowUpTask(viewModel))
        AnalyticsUtils3.sendGaCategoryAction("Hotel Detail Screen", "Click on book now button on hotel details screen")
        val map = HashMap<String?, Any?>()
        val appConfig = viewModel.appConfig
        // Any exception here skips the remaining tracking calls. It is logged only when appConfig
        // exists and Crashlytics is enabled.
        try {
            map["Hotel name"] = AnalyticsUtils3.valueOrNullString(viewModel.hotelNameText.value)
            // A missing check-in or check-out date becomes an empty string, not null.
            map["Check in date"] = if (session.checkInDateForEvent != null) session.checkInDateForEvent else ""
            map["Check out date"] = if (session.checkOutDateForEvent != null) session.checkOutDateForEvent else ""
            map["Room Number"] = session.mNumOfRooms
            val selectedRoomType = viewModel.selectedRoomType
            // The price and pay-at-hotel keys are left out entirely when no room type is selected.
            if (selectedRoomType != null) {
                map["Hotel Price"] = selectedRoomType.mDiscountedTarrif
                map["Total Price"] = selectedRoomType.mTotalTarrif
                map["PAH available"] = selectedRoomType.mIsPayAtHotelAvailable
            }
            map["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(if (appConfig != null) appConfig.currencyUpper else null)
            map["source"] = "hoteldetail"
            val i = viewModel.selectedRoomIndex
            // The rank is one-based. Index 0 gives "1" and index 2 gives "3". A negative index
            // also gives "1".
            if (i >= 0) {
                map["rank"] = "" + (viewModel.selectedRoomIndex + 1)
            } else {
                map["rank"] = "1"
            }
            // The value is null when appConfig is null.
            map["user_signed_in"] = appConfig?.isLoggedIn
            map["Engagement_Type"] = "Shopper"
            val roomPriceModel: RoomPriceModel? = viewModel.roomPriceModel
            if (roomPriceModel != null) {
                map["Promotion Id"] = AnalyticsUtils3.valueOrNullString(roomPriceModel.promotionId)
                map["promotion_name"] = AnalyticsUtils3.valueOrNullString(roomPriceModel.promotionTitle)
            }
            map["clicked_button_key"] = AnalyticsUtils3.valueOrNullString(viewModel.selectedRatePlanCode)
            map["source_widget"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)
            // For repeat bookers, the A/B value is cleared unless the new-user room and its first rate plan are selected
            if (viewModel.selectedRatePlan != null) {
                val selectedRoom = viewModel.selectedRoomType
                if (selectedRoom != null) {
                    val newUserModel: RoomPriceModel.RoomType? = viewModel.roomPriceModel?.mRoomTypeNewUser
                    // Only repeat bookers offered a new-user room are checked. The selected room
                    // must match it and the plan must match its first rate plan; if either does
                    // not, nullText is set to "null". In every other case, nullText keeps its
                    // earlier value.
                    if (newUserModel != null && newUserModel.mRepeatBooker) {
                        if (selectedRoom.mRoomCode == newUserModel.mRoomCode) {
                            // An empty new-user rate-plan list makes get(0) throw, and the catch
                            // below handles it, so no tracking call runs.
                            if (viewModel.selectedRatePlan?.ratePlanCode != viewModel.roomPriceModel?.mRoomTypeNewUser?.mRatePlans?.get(0)?.ratePlanCode) {
                                BelmeLioApp.nullText = "null"
                            }
                        } else {
                            BelmeLioApp.nullText = "null"
                        }
                    }
                }
            }
            // This reads the shared BelmeLioApp field, which the block above may have just
            // overwritten.
            map["ratePlan_abtest"] = BelmeLioApp.nullText
            map["Search ID"] = AnalyticsUtils3.valueOrNullString(appConfig?.getSearchId())
            map["hotel code"] = AnalyticsUtils3.valueOrNullString(appConfig?.propertyCode)
            // The same map instance is passed to both map-based trackers.
            AnalyticsUtils3.trackCleverTapEvent("Book Now Selected", map)
            map["Engagement_Type"] = "Shopper"
            AnalyticsUtils3.trackEventMap("Book Now Selected", map)
            AnalyticsUtils3.trackShopperEvent("Book Now Selected", "Hotel Detail Screen", appConfig)
        } catch (e: Exception) {
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
            }
        }
        // No Facebook event is logged when there is no application context.
        val context = BelmeLioApp.appContext
        if (context != null) {
            val analyticsClient = InternalAppEventsLogger(context, null)
            // CrashShieldHandler skips objects it already flags as crashing, and it handles any
            // throwable from logEvent so that it does not propagate.
            if (!CrashShieldHandler.isObjectCrashing(analyticsClient)) {
                try {
                    analyticsClient.logEvent("customer press book now button", null)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, analyticsClient)
                }
            }
        }
    }
}
