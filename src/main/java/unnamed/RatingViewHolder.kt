package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.RatingFeedback

/**
 * (written: the class was missing) One row of rating icons, read by OptionClickListener's rating
 * case: the icons, the drawables each shows unselected and selected (by icon index), and the
 * feedbacks rated so far in the list.
 */
class RatingViewHolder(
    itemView: View,
    @JvmField val ratingViews: Array<ImageView>,
    @JvmField val unselectedIcons: Array<Int>,
    @JvmField val selectedIcons: Array<Int>
) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val selectedFeedbackList: ArrayList<RatingFeedback> = ArrayList()
}
