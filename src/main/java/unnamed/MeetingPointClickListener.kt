package unnamed

import android.view.View

/**
 * The bookings list's apartment "how to reach?" link (the meeting-point text of
 * BookingListAdapter): it does what the row's map button does.
 */
class MeetingPointClickListener(private val holder: AddonViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.mapLayout.performClick()
    }
}
