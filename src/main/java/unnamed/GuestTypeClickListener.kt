package unnamed

import android.view.View
import android.widget.RadioButton
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment

/**
 * The long-stay filter's guest type radio rows (kind 1): the tapped button becomes the only checked
 * one of its group and the filter model takes its backend key, index and value, as the rows that
 * start checked do when the filter opens. The gender rows run FilterClickListener2.
 */
class GuestTypeClickListener(
    private val position: Int,
    private val kind: Int,
    private val fragment: LongStayFilterFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val button = view as RadioButton
        fragment.selectedGuestButton?.isChecked = false
        fragment.selectGuestType(button, position)
    }
}
