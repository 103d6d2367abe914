package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of dialog_meeting_point_bottom_sheet.xml as MeetingPointBottomSheetDialog binds them
 * (it looks each one up itself and hands them over in this order).
 */
class MeetingPointBinding(
    val tvMeetingPoint: TextView,
    val ivClose: AppCompatImageView,
    private val rootView: ConstraintLayout,
    val rootLayout: ConstraintLayout,
    val rvMeetingPoint: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
