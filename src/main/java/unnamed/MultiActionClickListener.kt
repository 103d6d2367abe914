/*
 * Handles clicks for two list views, choosing the handler by selector and casting the three
 * untyped payloads to that handler's types. For a property card, the click is reported to the view
 * holder's listener, then the shared params map is filled in and sent as an analytics event. For a
 * popular-area chip, every chip is unchecked, the search view model's state is set, the tapped
 * chip is checked and the province item goes to the view model.
 */
package unnamed

import android.view.View
import android.widget.ToggleButton
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.HotelModel

/**
 * selector picks the click kind: 1 a property card, else a popular-area chip (SearchCategoryPopularAreaVh; the
 * Storyly group click, 0, is the SDK's: MultiActionClickListenerLibrary). primary, secondary and tertiary must match that branch's casts, or onClick
 * throws ClassCastException.
 */
class MultiActionClickListener(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (selector) {
            1 -> {
                val safeVh = primary as PropertyListAdapter.PropertyViewHolder
                val mSafeHotelModel = secondary as HotelModel
                // The caller's map is changed in place, so the keys added below remain in it after
                // the click.
                val params = tertiary as HashMap<String, Any?>

                safeVh.listener.trackPropertyClick(
                    mSafeHotelModel.mImage,
                    mSafeHotelModel.mSlug,
                    mSafeHotelModel.mName,
                    mSafeHotelModel.cityName,
                    mSafeHotelModel.mRating ?: "null",
                    mSafeHotelModel.mRatingText ?: "null"
                )
                // A missing rating is stored as the text "null", the same value passed to
                // trackPropertyClick above.
                params["Property Rating"] = mSafeHotelModel.mRating ?: "null"
                params["Reviews Number"] = mSafeHotelModel.guestReviewsCount
                params["Location Selected"] = AnalyticsUtils3.valueOrNullString(mSafeHotelModel.cityName)
                AnalyticsUtils3.trackCleverTapEvent("listingpage_getdetails_clicked",params)
            }
            else -> {
                // Any selector other than 1 comes here, including 0.
                val holder = primary as SearchCategoryPopularAreaVh
                val chip = secondary as ToggleButton
                val item = tertiary as ProvinceListEntity
                try {
                    // Unchecking every chip before checking the tapped one means only that chip
                    // stays checked, even when it is also in chipViews.
                    for (c in holder.chipViews) ChipStyler.setChipChecked(c, false)
                    holder.searchVm.locationSelectedType = "default"
                    holder.searchVm.searchViewType = "search_view_category_popular_area_chip"
                    ChipStyler.setChipChecked(chip, true)
                    holder.searchVm.onPopularAreaChipClick(item)
                } catch (e: Exception) {
                    if (holder.binding.rootLayout.context != null &&
                        AppPreferences.getInstance(holder.binding.rootLayout.context).isCrashlyticsEnabled()
                    ) {
                        val tag = AppUtil.classTag(holder)
                        ErrorLogger2.logError(tag, "exception - " + e.message, e)
                    }
                }
            }

        }
    }
}
