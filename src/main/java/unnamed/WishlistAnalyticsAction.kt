/*
 * Builds and sends a CleverTap wishlist event from hotel detail, named wishlist_added or
 * wishlist_removed by the flag. The price comes from the first room's first rate plan total tariff
 * and falls back to "Sold out". The other fields come from the view model's hotel name, booking
 * session and app config, plus the hotel detail. Any exception is caught, and it is logged only
 * when the app config enables Crashlytics.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel

class WishlistAnalyticsAction(
    private val priceModel: RoomPriceModel?,
    private val viewModel: HdSharedViewModel,
    private val hotelDetail: HotelDetailModel?,
    private val isWishlisted: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        try {
            var soldOut = "Sold out"
            // Each check guards the next index. For example, an empty room list or a first room
            // with no rate plans leaves the price as "Sold out".
            if (
                priceModel != null &&
                priceModel.mRoomList.isNotEmpty() &&
                priceModel.mRoomList[0] != null &&
                priceModel.mRoomList[0].mRatePlans.isNotEmpty()
            ) {
                val total = priceModel.mRoomList[0].mRatePlans[0].totalTarrif
                try {
                    soldOut = total.toString()
                } catch (e: Exception) {
                    val appConfig = viewModel.appConfig
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
                    }
                }
            }

            val event = HashMap<String, String?>()
            val hotelName = viewModel.hotelNameText.value
            val session = viewModel.bookingSession

            event["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelName)
            // Missing dates become an empty string directly instead of going through
            // valueOrNullString.
            event["Check in date"] = if (session.checkInDateForEvent != null) session.checkInDateForEvent else ""
            event["Check out date"] = if (session.checkOutDateForEvent != null) session.checkOutDateForEvent else ""
            event["Total Price"] = AnalyticsUtils3.valueOrNullString(soldOut)
            event["Rating"] = AnalyticsUtils3.valueOrNullString(hotelDetail?.rating)
            // If hotelDetail is null, toString on the null count gives the string "null".
            event["Reviews"] = AnalyticsUtils3.valueOrNullString(hotelDetail?.guestReviewsCount.toString())
            event["Location"] = AnalyticsUtils3.valueOrNullString(session.mAreaName)
            event["Location Selected"] = AnalyticsUtils3.valueOrNullString(session.locationSelected)
            event["source"] = "hoteldetail"

            val appConfig = viewModel.appConfig
            event["Search ID"] = AnalyticsUtils3.valueOrNullString(appConfig?.getSearchId())
            event["hotel code"] = AnalyticsUtils3.valueOrNullString(appConfig?.propertyCode)

            val eventName = if (isWishlisted) "wishlist_added" else "wishlist_removed"
            AnalyticsUtils3.trackCleverTapEvent(eventName, event)
        } catch (e: Exception) {
            val appConfig = viewModel.appConfig
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
            }
        }
    }
}
