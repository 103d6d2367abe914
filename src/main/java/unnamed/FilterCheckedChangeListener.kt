package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.belmelio.app.R
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.FeedBackQuestion

/**
 * With mode 0, listener must be a LongStayFilterFragment; the other modes (FeedbackFormHolder's)
 * are in FilterCheckedChangeListenerUnreached. Any other type throws ClassCastException.
 */
class FilterCheckedChangeListener(val listener: View.OnClickListener, val checkbox: CheckBox, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val toJava = (listener as LongStayFilterFragment).selectedHygieneFilter!!
                // The filter value is stored as the text "true" or "false".
                toJava.value = isChecked.toString()

                listener.sortFilterModel!!.hygienePassBk = listener.selectedHygieneFilter!!.backendKey

                // Keyed by the same backend key passed to setHygienePassBk.
                listener.sortFilterModel!!.selectedFilter.put(listener.selectedHygieneFilter!!.backendKey, checkbox.isChecked)
                listener.selectedHygieneFilter.toString()
            }
        }
    }
}
