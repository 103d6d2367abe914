package unnamed

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the property-feedback screen (layout activity_property_description), built by
 * PropertyDescriptionActivity.onCreate from the views it looks up; the root also stands for the
 * hotel info block.
 */
class ActivityPropertyDescriptionBinding(
    private val rootView: ConstraintLayout,
    val crossIcon: ImageView,
    val describeTitle: TextView,
    val tagRecyclerView: RecyclerView,
    val hotelIcon: ImageView,
    val propFeedbackTitle: TextView,
    val hotelInfoLayout: ConstraintLayout,
    val submitButton: Button
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
