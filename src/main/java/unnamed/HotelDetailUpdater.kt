/*
 * Copies fields of a nullable hotel detail model into a shared view model each time this object is
 * called as a function. Most values are assigned directly, while some are passed to actions run
 * through doOnUI or doOnIO. The property code is also saved through appConfig when that exists.
 */
package unnamed

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelDetailModel

class HotelDetailUpdater(val sharedViewModel: HdSharedViewModel,
                         val hotelDetailModel: HotelDetailModel?): () -> Unit {
    override fun invoke() {
        // A null model leaves every view-model field unchanged.
        hotelDetailModel?.let {
            with(sharedViewModel) {
                redClubPrice = it.defaultCurrency
                hotelDetailUrl = it.state
                reviewsBreakup = it.reviewsAndRatingsBreakup
                val guestReviewsCount = it.guestReviewsCount
                doOnUI(ClearPagesAction(this, guestReviewsCount))
                // A missing rating becomes an empty string before the action receives it.
                val rating = it.rating ?: ""
                doOnIO(RatingItemAction(this, rating))
                hotelRating = it.ratingText ?: ""
                hotelLabel = it.ratingLifeTimeColorCode
                hotelImageUrl = it.customUrl
                roomPriceText = it.description
                val hotelName = it.hotelName
                doOnUI(RemoveSharedItemAction(this, hotelName))
                val propertyCode = it.mPropertyCode
                currentPropertyCode = propertyCode
                val appPreferences = appConfig
                // The safe call skips saving when appConfig is null, but currentPropertyCode is
                // still set.
                appPreferences?.setPropertyCode(propertyCode)
                val siteContent: HotelDetailModel.SiteContent? = it.siteContent
                // The payment text is set only when both siteContent and paymentAndCancellation
                // are non-null, and a null content becomes an empty string.
                siteContent?.let { siteContent ->
                    siteContent.paymentAndCancellation?.let {
                        paymentAndCancellationText = it.content ?: ""
                    }
                }
                // hotelCity keeps its previous value when paymentOption is null or empty.
                if (!TextUtils.isEmpty(it.paymentOption)) {
                    hotelCity = it.paymentOption
                }
                searchLocationText = it.byRoad
                checkOutText =  it.fromStation
                currencyCode = it.fromAirport
                doOnUI(StreetAddressBuilder(this,it))
                redClubPromoText = it.phoneNumber
                if (!TextUtils.isEmpty(it.latitude) && !TextUtils.isEmpty(it.longitude)) {
                    val latitude = it.latitude.toDouble()
                    val longitude = it.longitude.toDouble()
                    location = LatLng(latitude, longitude)
                }
            }

        }
    }
}
