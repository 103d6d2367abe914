package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment

/**
 * A tap on one month row of MonthSelectionFragment: that row takes the selected style the sheet
 * gives the session's month (16sp, light green, theme colour), the others the plain one, and the
 * sheet keeps the month and its label until Done. Written from its caller (it was missing).
 */
class MonthClickListener(
    private val root: View,
    private val row: TextView,
    private val fragment: MonthSelectionFragment,
    private val month: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rows = root.findViewById<LinearLayout>(R.id.llRow)
        for (k in 0 until rows.childCount) {
            val other = rows.getChildAt(k) as TextView
            other.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            other.setBackgroundColor(ContextCompat.getColor(other.context, R.color.color_white))
            other.setTextColor(ContextCompat.getColor(other.context, R.color.color_gray2))
        }
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        row.setBackgroundColor(ContextCompat.getColor(row.context, R.color.green_light4))
        row.setTextColor(ContextCompat.getColor(row.context, R.color.kool_kost_theme_color))
        fragment.selectedMonth = month
        fragment.selectedMonthLabel = row.text.toString()
    }
}
