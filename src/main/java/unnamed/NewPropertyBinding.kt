package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the detail's "new property" offer block (inflated from its ViewStub vs_new_property). */
class NewPropertyBinding private constructor(private val rootView: View) : ViewBinding {
    val tvNewProperty: TextView = rootView.findViewById(R.id.tv_new_property)
    val tvExtra: TextView = rootView.findViewById(R.id.tv_extra)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): NewPropertyBinding = NewPropertyBinding(view)
    }
}
