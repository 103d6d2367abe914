/*
 * On each page selection in a property's photo pager, this refreshes the holder's arrows and works
 * out the scroll direction from the holder's last page. It then sends a
 * "listingpage_photo_clicked" event built from the page, the property's list position, the
 * long-stay session and, when bound, hotel details. The holder's currentPage is shared state, so
 * the direction depends on the order of selections.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.HotelPriceModel
import java.util.Calendar

internal class PhotoPageChangeCallback(
        private val host: PropertyListAdapter.PropertyViewHolder, private val hotel: HotelModel?,
        private val position: Int
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(page: Int) {
        host.refreshImageArrows(hotel)
        host.binding.viewPager.id = page
        val data = HashMap<String?, Any?>()
        // This is 0 when either the hotel or its image list is null.
        val total_images = if (hotel?.residency_images == null) 0 else hotel.residency_images.size
        data["total_images"] = total_images
        data["is_video"] = false
        // Direction is derived from the previously shown page of this holder
        val scrollType: String =
            if (host.currentPage > page) "previous" else if (host.currentPage < page) "next" else ""
        // The page is stored only after the comparison. Page 2 after page 3 gives "previous", and
        // the same page gives an empty string.
        host.currentPage = page
        data["scroll_type"] = scrollType
        // A zero-based page 0 is reported as photo rank 1.
        data["photo_rank"] = page + 1
        data["property_rank"] = position
        data["Category"] = "KOOLKOST"
        // Missing session values are sent as the literal string "null" rather than left out.
        data["Check in date"] = LongStaySession.get().getLongStayCheckIn() ?: "null"
        data["Check out date"] = LongStaySession.get().getLongStayCheckout() ?: "null"
        data["Location Selected"] = LongStaySession.get().mAreaDetailLongStay ?: "null"
        data["Location Type"] = LongStaySession.get().mSearchCategoryLongStay ?: "null"
        data["Advanced Days"] = DateUtils.daysBetween(
                Calendar.getInstance().getTimeInMillis(),
                LongStaySession.get().mLongStayCheckInDate
        )
        // Property details are only reported when a hotel is bound
        if (hotel != null) {
            val priceModel: HotelPriceModel? = hotel.mPriceModel
            // The price key is left out entirely when there is no price model.
            if (priceModel != null) data["Hotel Price"] = priceModel.totalTarrif
            data["Property_Membership"] = hotel.kkPlanType ?: "null"
            data["Hotel name"] = hotel.mName ?: "null"
            data["Property Type"] = hotel.accommodation_type ?: "null"
        }

        AnalyticsUtils3.trackCleverTapEvent("listingpage_photo_clicked", data)
        host.binding.viewPager.setCurrentItem(page)
    }
}
