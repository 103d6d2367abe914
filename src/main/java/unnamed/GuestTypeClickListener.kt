package unnamed

import android.view.View
import android.widget.RadioButton
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment

/**
 * The long-stay filter's guest type (kind 1) and gender (kind 2) radio rows: the tapped button
 * becomes the only checked one of its group and the filter model takes its backend key, index and
 * value, as the rows that start checked do when the filter opens.
 */
class GuestTypeClickListener(
    private val position: Int,
    private val kind: Int,
    private val fragment: LongStayFilterFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val button = view as RadioButton
        if (kind == 1) {
            fragment.selectedGuestButton?.isChecked = false
            fragment.selectGuestType(button, position)
        } else {
            fragment.selectedGenderButton?.isChecked = false
            button.isChecked = true
            fragment.selectedGenderButton = button
            val gender = fragment.genderFilters!![position]
            fragment.sortFilterModel.mGenderBk = gender.backendKey
            fragment.sortFilterModel.mGenderIdx = position
            fragment.sortFilterModel.mGenderValue = gender.value
            fragment.selectedGenders.clear()
            fragment.selectedGenders.add(gender.value)
        }
    }
}
