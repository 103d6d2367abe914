/*
 * Handles the play tap on the long-stay detail page's image pager by logging an analytics event
 * and then opening the tabbed photo gallery with the page's photos.
 */
package unnamed

import android.content.Intent
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery
import java.util.HashMap

class PhotoGalleryClickListener(private val activity: LongStayDetailPageActivity) : HotelImagePagerAdapter.OnPlayClickListener {

    override fun onPlayClick() {
        // Analytics failures are caught so they do not stop the gallery from opening, and they are
        // logged only when Crashlytics is enabled in preferences.
        try {
            val attributeMap = HashMap<String, String>()
            attributeMap["Category"] = "KOOLKOST"
            attributeMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(activity.hotelName)
            attributeMap["photo_gallery_abtest"] = "B"
            AnalyticsUtils3.trackCleverTapEvent("kk_hotelpage_photo_clicked", attributeMap)
        } catch (e: Exception) {
            if (activity.preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        val photoList = activity.dataModel.photos
        val intent = Intent(activity, NewTabbedPhotoGallery::class.java)
        // The gallery receives the photo list and the KEY_FROM_KK flag set to true.
        intent.putExtra("extra_photo_list_data", photoList)
        intent.putExtra("KEY_FROM_KK", true)
        activity.startActivity(intent)
        // This call follows startActivity so the slide-up animation applies to that transition.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.anim_still)
        AnalyticsUtils3.sendGaCategoryAction(
            activity.TAG,
            "Click on photo on hotel details screen"
        )
    }
}
