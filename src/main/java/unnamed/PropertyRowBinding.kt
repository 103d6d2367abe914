/*
 * Looks up each view of one long-stay row once, when the object is built, so the row's adapter
 * reads typed properties instead of searching the tree on every bind. All lookups except one go by
 * id. The name text is found by tag instead, so the row layout must keep that tag on its name
 * TextView.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.R

/**
 * The views of adapter_long_stay_residencies_row.xml that the long-stay list rows drive (a hand
 * view binding; the name is the first tagged text of the row).
 */
class PropertyRowBinding(private val rootView: View) : ViewBinding {
    val viewPager: ViewPager2 = rootView.findViewById(R.id.listGalleryVp)
    val residenceImage: ImageView = rootView.findViewById(R.id.im_residence)
    val previousButton: ImageView = rootView.findViewById(R.id.previousBtn)
    val nextButton: ImageView = rootView.findViewById(R.id.nextBtn)
    val syariahText: TextView = rootView.findViewById(R.id.txtSyariahProp)
    val genderText: TextView = rootView.findViewById(R.id.txtGenderProp)
    /**
     * findViewWithTag matches the view itself or any descendant whose tag equals this string. If
     * another view in the row gets the same tag, this can return that view instead.
     */
    val nameText: TextView = rootView.findViewWithTag("binding_2")
    val locationText: TextView = rootView.findViewById(R.id.tv_location)
    val amountText: TextView = rootView.findViewById(R.id.tv_amount)
    val amountSuffixText: TextView = rootView.findViewById(R.id.tv_amount_suffix)
    val callButton: Button = rootView.findViewById(R.id.bt_call_belmelio)
    val seeDetailsButton: Button = rootView.findViewById(R.id.bt_see_details)

    /**
     * Returns the same view the binding was built from, so the caller attaches this view as the
     * row.
     */
    override fun getRoot(): View = rootView
}
