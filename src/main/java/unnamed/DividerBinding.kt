package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of res/layout/divider.xml: the line between two score cells of RateStayAdapter's row. */
class DividerBinding(val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflated with the parent's layout params, not attached (the adapter adds it). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DividerBinding =
            DividerBinding(inflater.inflate(R.layout.divider, parent, false))
    }
}
