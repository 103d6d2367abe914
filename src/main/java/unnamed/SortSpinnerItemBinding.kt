package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of a row of the sort spinner (layout sort_spinner_item), as SortSpinnerAdapter reads it. */
class SortSpinnerItemBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val label: TextView = rootView.findViewById(R.id.label)
    val selectedIndicator: View = rootView.findViewById(R.id.selectedIndicator)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SortSpinnerItemBinding = SortSpinnerItemBinding(view as ConstraintLayout)
    }
}
