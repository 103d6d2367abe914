/*
 * Spinner adapter that draws every sort option, in both the closed and drop-down views, from one
 * shared layout and marks the chosen one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class SortSpinnerAdapter(context: FragmentContextWrapper, val sortByList: ArrayList<String>) :
    ArrayAdapter<String>(context, 0, sortByList) {

    /**
     * It is read only inside bindView, so a new value shows once rows are rebound.
     */
    var selectedPosition = 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    fun bindView(position: Int, convertView: View?, parent: ViewGroup): ConstraintLayout {
        // Reuses a recycled row when given, else inflates one unattached.
        val binding = if (convertView == null) {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.sort_spinner_item,
                    parent,
                    false)
            SortSpinnerItemBinding.bind(layout)
        } else {
            SortSpinnerItemBinding.bind(convertView)
        }
        binding.label.text = sortByList[position] ?: ""

        // Both branches set visibility because recycled rows keep their old state; with
        // selectedPosition 2, only row 2 shows the indicator.
        if (position == selectedPosition) {
            binding.selectedIndicator.visibility = View.VISIBLE
        } else {
            binding.selectedIndicator.visibility = View.GONE
        }

        return binding.root
    }
}
