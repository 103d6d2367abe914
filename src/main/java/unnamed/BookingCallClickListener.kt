package unnamed

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.BookingModel

/**
 * The bookings list's apartment "call" tap (BookingListAdapter's callLayout): dials the booking's
 * property, as the row's call-property button does, once the phone permission is granted.
 */
class BookingCallClickListener(
    private val adapter: BookingListAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.bookings.size) return
        val booking = adapter.bookings[position] as? BookingModel ?: return
        val number = booking.property?.mContactNo
        val activity = v.context as? Activity ?: return
        if (!number.isNullOrEmpty() && PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE, true)) {
            AppUtils.callNumber(activity, number)
        }
    }
}
