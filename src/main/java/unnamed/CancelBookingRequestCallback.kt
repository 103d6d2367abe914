package unnamed

import android.widget.Toast
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a booking row's "cancel request" (AddonViewHolder, a booking waiting for
 * approval): the wait dialog that the tap showed is closed; once the request is withdrawn the row
 * at [position] leaves the list, otherwise the user is asked to try again.
 */
class CancelBookingRequestCallback(
    @JvmField val fragment: MyBookingsFragment,
    @JvmField val position: Int
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        (fragment.activity as BaseActivity?)?.dismissProgressDialog()
        val adapter = fragment.adapter
        if (response.isSuccessful && adapter != null && position >= 0 && position < adapter.bookings.size) {
            adapter.bookings.removeAt(position)
            adapter.notifyItemRemoved(position)
        } else if (!response.isSuccessful) {
            fragment.context?.let { Toast.makeText(it, "Please try again", Toast.LENGTH_LONG).show() }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        (fragment.activity as BaseActivity?)?.dismissProgressDialog()
        fragment.context?.let { Toast.makeText(it, "Please try again", Toast.LENGTH_LONG).show() }
    }
}
