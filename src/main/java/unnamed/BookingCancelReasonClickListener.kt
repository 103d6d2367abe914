/*
 * Handles taps on one cancel-reason row's checkbox, keeping at most one reason checked across the
 * list and sending an analytics event for each check or uncheck. The listener shares its state
 * through the adapter: exclusiveDealLayout, selectedCheckBox and selectedPosition hold the current
 * selection, and selectionListener learns whether a free-text box should show. Checking first sets
 * up the deal panel, then unchecks the earlier checkbox, records the new selection and tracks
 * "tapped". Unchecking hides this row's deal panel, resets selectedPosition to -1 and tracks
 * "untapped".
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.model.BookingCancelQuestion

class BookingCancelReasonClickListener(val rootView: View, val item: BookingCancelQuestion, val adapter: BookingCancelReasonAdapter):View.OnClickListener{
    override fun onClick(v: View?) {
        // Clicks on any other view are ignored; for a CheckBox, isChecked already holds the new
        // state when onClick runs.
        if (v is CheckBox) {
            if(v.isChecked){
                // only one exclusive-deal panel stays visible at a time
                if(item.inputType=="deal"){
                    if(item.dealDiscount>0){
                        rootView.findViewById<ConstraintLayout>(R.id.exclusiveDealCL).visibility = View.VISIBLE
                        adapter.exclusiveDealLayout?.visibility=View.GONE
                        adapter.exclusiveDealLayout = rootView.findViewById<ConstraintLayout>(R.id.exclusiveDealCL)
                        adapter.exclusiveDealLayout!!.visibility=View.VISIBLE
                    }else {
                        adapter.exclusiveDealLayout?.visibility=View.GONE
                        adapter.exclusiveDealLayout=null
                    }
                }
                else{
                    adapter.exclusiveDealLayout?.visibility=View.GONE
                    adapter.exclusiveDealLayout=null
                }
                // The earlier box is compared by view identity, so tapping the same row again does
                // not uncheck it; setting isChecked in code does not fire onClick, so the earlier
                // row sends no "untapped" event.
                if(adapter.selectedCheckBox!=null){
                    if(adapter.selectedCheckBox!=rootView.findViewById<CheckBox>(R.id.cb)) {
                        adapter.selectedCheckBox!!.isChecked = false
                    }
                }
                adapter.selectedCheckBox=rootView.findViewById<CheckBox>(R.id.cb)
                if(item.inputType=="input"){
                    adapter.selectionListener?.onChanged(isEditBoxVisible = true)
                }else{
                    adapter.selectionListener?.onChanged(isEditBoxVisible = false)
                }
                // This stores the question id, not the list index; -1 means nothing is selected.
                adapter.selectedPosition=item.id
                val data = HashMap<String, Any>()
                // Rank is the 1-based list position, so the third question gives 3; an item
                // missing from questions gives indexOf -1, so rank 0.
                data["rank"] = adapter.questions.indexOf(item)+1
                data["reason"] = item.name ?: "null"
                data["hotel code"] =  adapter.mHotelCode ?: "null"
                data["Booking ID"] = adapter.bookingId ?: "null"
                data["Category"] = AnalyticsUtils3.fetchAnalyticsCategory(adapter.comingFrmKK)
                AnalyticsUtils3.trackCleverTapEvent("bookingdetails_cancelbookingreason_tapped", data)
            }else{
                if (item.inputType == "input") {
                    adapter.selectionListener?.onChanged(isEditBoxVisible = false)
                }
                rootView.findViewById<ConstraintLayout>(R.id.exclusiveDealCL).visibility = View.GONE
                adapter.selectedPosition = -1
                val data = HashMap<String, Any>()
                data["rank"] = adapter.questions.indexOf(item)+1
                data["hotel code"] =  adapter.mHotelCode ?: "null"
                data["Booking ID"] = adapter.bookingId ?: "null"
                data["reason"] = item.name ?: "null"
                data["Category"] = AnalyticsUtils3.fetchAnalyticsCategory(adapter.comingFrmKK)
                AnalyticsUtils3.trackCleverTapEvent("bookingdetails_cancelbookingreason_untapped", data)

            }
        }
    }
}
