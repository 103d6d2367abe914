package unnamed

import android.content.Intent
import android.view.View
import com.belmelio.app.longstay.view.activity.AllAmenitiesActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

/**
 * The "see all amenities" link of the long-stay detail page (mode 1): opens the amenities screen
 * with the property's included, not included and chargeable amenities.
 */
class LongStayDetailClickListener5(private val activity: LongStayDetailPageActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, AllAmenitiesActivity::class.java)
        intent.putExtra("amenities", activity.amenities)
        intent.putExtra("amenities_not_included", activity.amenitiesNotIncluded)
        intent.putExtra("chargable_amenities", activity.chargeableAmenities)
        activity.startActivity(intent)
    }
}
