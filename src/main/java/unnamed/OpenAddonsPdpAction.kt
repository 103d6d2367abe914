/*
 * Acts as a no-argument callback that opens the add-ons detail screen from the hotel detail
 * activity. It first picks an image for the shared view model's searchQuery: the first photo
 * thumbnail of the selected room type when that type has photos, otherwise its hotel image. It
 * then puts the add-ons list, that image, any free-site add-on ids, the hotel name and room and
 * rate data into an Intent. It launches the Intent through the activity's result launcher.
 */
package unnamed

import com.belmelio.app.R
import android.content.Intent
import android.os.Bundle
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.AddonsPDPActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class OpenAddonsPdpAction(
    private val activity: HdActivity,
    private val addOns: ArrayList<AddOn>?
) : Function0<Unit> {
    override operator fun invoke() {
            val defaultFlag = HdActivity.DEFAULT_FLAG
            val model = activity.hdSharedViewModel
            val selectedRoomType = model.selectedRoomType
            // The labeled block lets the photo branch return early and skip the hotel-image
            // fallback; if neither source exists, searchQuery keeps its previous value.
            run l1@{
                    if (selectedRoomType != null) {
                        val mPhotos: Collection<*>? = selectedRoomType.mPhotos
                        val hasPhotos = mPhotos != null && !mPhotos.isEmpty()
                        if (hasPhotos) {
                            val selectedRoomType1 = model.selectedRoomType
                            val mPhotos1 = selectedRoomType1?.mPhotos
                            // Example: with photos [A, B], searchQuery becomes A's mThumb.
                            model.searchQuery = mPhotos1?.get(0)?.mThumb
                            return@l1
                        }
                    }
                    val selectedRoomType1 = model.selectedRoomType
                    if (selectedRoomType1 != null) {
                        val mHotelImage = selectedRoomType1.mHotelImage
                        if (mHotelImage != null) {
                            model.searchQuery = mHotelImage
                        }
                    }
                }
            try {
                val intent = Intent(activity, AddonsPDPActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("pdpAddonsList", addOns)
                val s = activity.hdSharedViewModel.searchQuery
                val s1 = ""
                bundle.putString("image_url", s ?: "")
                // Free-site add-on ids are added only when both the availability and its booking
                // are present.
                if (activity.hdSharedViewModel.hotelAvailability != null) {
                    val model1 = activity.hdSharedViewModel.hotelAvailability!!
                    if (model1.mBooking != null) {
                            val model2 = activity.hdSharedViewModel.hotelAvailability!!
                            intent.putExtra("extra_free_site_addon_array", model2.mBooking.freeSiteAddOnIds)
                        }
                }
                val hotelName = activity.hdSharedViewModel.hotelNameText.value
                bundle.putString("hotel_name", hotelName ?: s1)
                // Throws when no room type is selected, so the catch below ends the method before
                // the launch.
                val roomType = activity.hdSharedViewModel.selectedRoomType!!
                bundle.putString("room_type", roomType.mRoomName)
                bundle.putSerializable("rate_plan", activity.hdSharedViewModel.selectedRatePlan)
                val roomType2 = activity.hdSharedViewModel.selectedRoomType!!
                bundle.putInt("guest_count", roomType2.mGuestCount)
                bundle.putInt("adultd", activity.hdSharedViewModel.listPosition)
                bundle.putInt("nights", activity.hdSharedViewModel.roomCount)
                intent.putExtras(bundle)
                activity.activityResultLauncher.launch(intent, CallbackDispatcher2(activity, 13))
                // Set right after launch so the custom enter and exit animations apply to this
                // screen change.
                activity.overridePendingTransition(
                    com.belmelio.app.R.anim.anim_activity_enter,
                    com.belmelio.app.R.anim.anim_activity_exit
                )
            } catch (e: Exception) {
                // Any exception is swallowed here and is logged only when crash reporting is
                // enabled in the preferences.
                if (activity.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }
        }
}
