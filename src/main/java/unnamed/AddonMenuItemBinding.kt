/*
 * Binds an addon menu item layout to three variables: a Menu, a DbHelper view model that supplies
 * labels, and a nullable bestseller flag. The public constructor collects the inflated views into
 * one array and passes typed views to the base class. Each setter stores its value, sets a dirty
 * bit and asks for a rebind. executeBindings then takes and clears those bits under a lock and
 * updates only the views whose inputs changed.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.belmelio.app.R
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * Views are passed by array slot; slots 6 to 14 come from sViewsWithIds, and the lower slots are
 * filled by mapBindings from the layout's binding tags.
 */
class AddonMenuItemBinding private constructor(td: DataBindingComponent?, root: View, views: Array<Any?>) :
    BaseAddonMenuItemBinding(
        td, root,
        views[8] as CardView,
        views[7] as RoundRectCornerImageView,
        views[5] as TextView,
        views[13] as TextView,
        views[1] as TextView,
        views[10] as TextView,
        views[6] as TextView,
        views[4] as TextView,
        views[9] as TextView,
        views[11] as TextView,
        views[3] as TextView,
        views[2] as TextView,
        views[12] as View
    ) {

    /**
     * The view tree is mapped once here, and the same array feeds both the base-class views and
     * tvVendorName.
     */
    constructor(td: DataBindingComponent?, root: View) : this(td, root, mapBindingViews(td, root))

    /** The menu item's vendor (gone; ClickActionListener2 op 0 passes it to the zoomed picture). */
    @JvmField val tvVendorName: TextView = views[14] as TextView

	/**
	 * Bit 1 is menu, 2 is viewModel, 4 is isBestseller and 8 is a full rebind; the init block
	 * replaces the starting -1 with 8.
	 */
	var mDirtyFlags: Long = -1L
	
	override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing together means a setter called during binding sets fresh bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelgetLabelbsAdd: String? = null
        var boolean_isBestseller_false: Boolean = false
        var menuDescription: String? = null
        var viewModelgetLabeladdonMenuQuantityDesc: String? = null
        var menuName: String? = null
        var viewModelgetLabellblBestseller: String? = null
        val menu = menu
        val viewModel = viewModel
        val boolean_isBestseller = isBestseller
        // 9 is the menu bit plus the full-rebind bit; after only setIsBestseller the flags are 4,
        // 4 and 9 is 0, and the menu texts are left alone.
        val menu__description = 9L and dirtyFlags
        if (menu__description != 0L) {

            if (menu != null) {
                // read menu.description
                menuDescription = menu.description
                // read menu.name
                menuName = menu.name
            }
        }
        // 0xa is the viewModel bit (2) plus 8; all three labels are read together whenever either
        // bit is set.
        val viewModel__label_addon_menu_quantity_desc = 0xaL and dirtyFlags
        if (viewModel__label_addon_menu_quantity_desc != 0L) {

            if (viewModel != null) {
                // read viewModel.getLabel("addon_menu_quantity_desc")
                viewModelgetLabeladdonMenuQuantityDesc = viewModel.getLabel("addon_menu_quantity_desc")
                // read viewModel.getLabel("bs_add")
                viewModelgetLabelbsAdd = viewModel.getLabel("bs_add")
                // read viewModel.getLabel("lbl_Bestseller")
                viewModelgetLabellblBestseller = viewModel.getLabel("lbl_Bestseller")
            }
        }
        // 0xc is the isBestseller bit (4) plus 8.
        val boolean_isBestseller__safeUnbox = dirtyFlags and 0xcL
        if (boolean_isBestseller__safeUnbox != 0L) {

            // A null flag counts as false, so tvTags is hidden.
            boolean_isBestseller_false = if (boolean_isBestseller == null) false else boolean_isBestseller 
        }
        if (viewModel__label_addon_menu_quantity_desc != 0L) {
            // If viewModel is null while its bit is set, these calls set null text.
            TextViewBindingAdapter.setText(this.pdpSectionBinding, viewModelgetLabelbsAdd)
            TextViewBindingAdapter.setText(this.tvTags, viewModelgetLabellblBestseller)
            TextViewBindingAdapter.setText(this.tvToday, viewModelgetLabeladdonMenuQuantityDesc)
        }
        if (boolean_isBestseller__safeUnbox != 0L) {
            // tvTags gets its label from the view model but its visibility from isBestseller, so
            // it is written under two different masks.
            this.tvTags.visibility = if (boolean_isBestseller_false)
        		View.VISIBLE
        	else
        		View.GONE
        }
        if (menu__description != 0L) {
            TextViewBindingAdapter.setText(this.tvHotelName, menuDescription)
            TextViewBindingAdapter.setText(this.tvLocation, menuName)
        }
    }
	
	/**
	 * Every setter follows the same order: store, set its bit under the lock, notify observers,
	 * schedule a rebind.
	 */
	override fun setMenu(variable: Menu?) {
        this.menu = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyChange()
        requestRebind()
    }
	
	override fun setViewModel(variable: DbHelper?) {
        this.viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }
	
	override fun setIsBestseller(variable: Boolean?) {
        this.isBestseller = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyChange()
        requestRebind()
    }
	
	/**
	 * This assigns 8 rather than OR-ing it in, and 8 satisfies all three masks in executeBindings.
	 */
	override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L
        }
        requestRebind()
    }
	
	override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
	companion object {
	    
	    /**
	     * Maps a view id to its slot in the array that mapBindings returns.
	     */
	    val sViewsWithIds = object : SparseIntArray() {
            init {
                put(R.id.tvDateTitle, 6)
                put(R.id.imProfile, 7)
                put(R.id.cardView, 8)
                put(R.id.tvMinus, 9)
                put(R.id.tvCounter, 10)
                put(R.id.tvPlus, 11)
                put(R.id.view, 12)
                put(R.id.tvAmount, 13)
                put(R.id.tvVendorName, 14)
            }
        }
        private fun mapBindingViews(
    		td: DataBindingComponent?, 
    		root: View): Array<Any?> {
            // 15 is the array length and must exceed the highest slot used, 14.
            return ViewDataBinding.mapBindings(td, root, 15, null, sViewsWithIds)
        }
	}
    /**
     * Runs after the property initializers above. It clears the tags on the root and the bound
     * views, registers this binding on the root, and schedules a full first bind.
     */
    init {
        (views[0] as ConstraintLayout).setTag(null)
        pdpSectionBinding.setTag(null)
        tvHotelName.setTag(null)
        tvLocation.setTag(null)
        this.tvTags.setTag(null)
        tvToday.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
	
}
