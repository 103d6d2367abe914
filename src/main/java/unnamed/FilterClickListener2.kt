/*
 * Forwards clicks to one of three owners, chosen by type. With 0 the position goes to
 * OptionListAdapter.onOptionClicked, and with 1 it goes to a RoomTypeAdapter's listener. Any other
 * value treats the clicked view as a gender radio button in a LongStayFilterFragment.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment

class FilterClickListener2(val position: Int, val type: Int, val target: Any) : View.OnClickListener{
    override fun onClick(view: View) {
        // type selects which kind of owner this shared listener forwards the click to
        when (type) {
            0 -> {
                val vm = target as OptionListAdapter
                OptionListAdapter.onOptionClicked(position, vm)
            }
            1 -> {
                val adapter = target as RoomTypeAdapter
                adapter.listener.onRoomDetailsClicked(position)
            }
            else -> {
                val f = target as LongStayFilterFragment
                val radioBtn = view as RadioButton
                // Unchecking the old button before storing the new one keeps a single gender
                // checked, and selectedGenders is reset to hold just this button's tag.
                f.selectedGenderButton?.isChecked = false
                f.selectedGenderButton = radioBtn
                radioBtn.isChecked = true
                f.selectedGenders.clear()
                f.selectedGenders.add(radioBtn.tag as String)

                f.sortFilterModel!!.mGenderBk = f.genderFilters!![position].backendKey
                f.sortFilterModel!!.mGenderIdx = position
                f.sortFilterModel!!.mGenderValue = f.genderFilters!![position].value
                // A gender value of "999" is not written into selectedFilter, and a null mGenderBk
                // falls back to the key "gender".
                if(f.selectedGenders.isNotEmpty() && f.sortFilterModel!!.mGenderValue !="999")
                    f.sortFilterModel!!.selectedFilter.put(
                        f.sortFilterModel!!.mGenderBk ?: "gender",
                        f.sortFilterModel!!.mGenderValue
                    )
            }
        }
    }
}
