package unnamed

import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of activity_already_checkin_nudge.xml, as AlreadyCheckinNudgeActivity builds it
 * from the views it looks up.
 */
class ActivityBinding(
    private val rootView: ConstraintLayout,
    val alreadyCheckinBtn: Button,
    val alreadyCheckinTV: AppCompatTextView,
    val subTitleTV: AppCompatTextView,
    val titleTV: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
