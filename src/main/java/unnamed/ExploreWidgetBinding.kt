package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** HomeFragment's widget binding of res/layout/layout_frag_property_category.xml: the category (explore) chips container, as NewHomeFragment's widget 10. */
class ExploreWidgetBinding(val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ExploreWidgetBinding =
            ExploreWidgetBinding(inflater.inflate(R.layout.layout_frag_property_category, parent, false))
    }
}
