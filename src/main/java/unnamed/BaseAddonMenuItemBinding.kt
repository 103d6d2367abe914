package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The generated abstract binding of adapter_menu_addons.xml (one menu item of an add-on's menu,
 * MenuAdapter's row), written by hand: the views, and the variables menu, viewModel (the labels)
 * and isBestseller that AddonMenuItemBinding binds.
 */
abstract class BaseAddonMenuItemBinding(
    td: DataBindingComponent?,
    root: View,
    @JvmField val cardView: CardView,
    @JvmField val imProfile: RoundRectCornerImageView,
    @JvmField val pdpSectionBinding: TextView,
    @JvmField val tvAmount: TextView,
    @JvmField val tvHotelName: TextView,
    @JvmField val tvCounter: TextView,
    @JvmField val tvDateTitle: TextView,
    @JvmField val tvLocation: TextView,
    @JvmField val tvMinus: TextView,
    @JvmField val tvPlus: TextView,
    @JvmField val tvTags: TextView,
    @JvmField val tvToday: TextView,
    @JvmField val view: View
) : ViewDataBinding(td, root, 0) {

    @JvmField
    protected var menu: Menu? = null
    @JvmField
    protected var viewModel: DbHelper? = null
    @JvmField
    protected var isBestseller: Boolean? = null

    abstract fun setMenu(variable: Menu?)

    abstract fun setViewModel(variable: DbHelper?)

    abstract fun setIsBestseller(variable: Boolean?)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
