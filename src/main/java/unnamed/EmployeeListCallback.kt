/*
 * Handles the employee list request for the booking summary screen. A successful, non-empty body
 * hands the list to the payment helper, refreshes it and shows the employee card. Any other
 * response hides the card. A network failure shows a toast with an error text from dbHelper.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.belmelio.app.rfb.model.EmployeeListModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmployeeListCallback(val activity: BookingSummaryActivity) : Callback<EmployeeListModel> {
    override fun onResponse(call: Call<EmployeeListModel>, response: Response<EmployeeListModel>?) {
        // The card is shown only if the session's mBookingForSomene flag is also set; otherwise
        // even a good list hides it.
        if (response != null && response.isSuccessful && response.body() != null && !response.body()!!.isEmpty() && BookingSessionHolder.getInstance().bookingSessionModel.mBookingForSomene) {
            activity.paymentHelper.apply {
                employees = response.body()!!
                notifyDataSetChanged()
            }
            activity.employeeCard.visibility = View.VISIBLE
        } else {
            activity.employeeCard.visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<EmployeeListModel>, t: Throwable) {
        // The card's visibility is left unchanged on failure.
        Toast.makeText(activity, activity.dbHelper.getString("rfb_error_in_fetch_list"), Toast.LENGTH_LONG).show()
    }
}
