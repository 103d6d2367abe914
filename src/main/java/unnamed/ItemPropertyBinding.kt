package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the property-count row at the top of the new hotel list (layout item_property). */
class ItemPropertyBinding private constructor(private val rootView: View) : ViewBinding {
    val titleTv: TextView = rootView.findViewById(R.id.titleTv)
    val descriptionTv: TextView = rootView.findViewById(R.id.descriptionTv)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPropertyBinding =
            ItemPropertyBinding(inflater.inflate(R.layout.item_property, parent, attachToParent))
    }
}
