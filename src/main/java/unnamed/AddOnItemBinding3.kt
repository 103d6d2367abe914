/*
 * Binds an add-on popup layout to three inputs (a localization helper, a shouldShow flag and an
 * AddOn) and tracks which ones changed with bits in dirtyFlags. Each setter stores its value, sets
 * its bit under the object lock and asks for a rebind. executeBindings later takes and clears the
 * bits and refreshes only the views that depend on the changed inputs. Labels depend on
 * localization, vendor text on localization and the add-on, images and delivery details on the
 * add-on, and the vendor logo's visibility on shouldShow; the full-rebind bit refreshes
 * everything.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belmelio.app.R
import androidx.databinding.adapters.TextViewBindingAdapter
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * Maps the 14-slot bindings array onto the views of AddOnPopupBinding by index; slot 0 is the root
 * ConstraintLayout.
 */
class AddOnItemBinding3 private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AddOnPopupBinding(bindingComponent, root, bindings[12] as AppCompatImageView?, bindings[5] as RoundRectCornerImageView?, bindings[4] as AppCompatImageView?, bindings[6] as AppCompatTextView?, bindings[1] as AppCompatTextView?, bindings[8] as AppCompatTextView?, bindings[10] as AppCompatTextView?, bindings[13] as AppCompatTextView?, bindings[9] as AppCompatTextView?, bindings[2] as AppCompatTextView?, bindings[7] as AppCompatTextView?, bindings[3] as AppCompatTextView?) {
    // Dirty bits: 1 localization, 2 shouldShow, 4 addOn, 8 full rebind
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks root to fill 14 slots, using sViewsWithIds for the views that are found by
     * ID rather than by binding tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * Clears the tags used to locate views and stores this binding on the root under the
     * dataBinding id. invalidateAll then replaces the initial all-bits value with the full-rebind
     * bit 8 and requests the first bind.
     */
    init {
        val guideline = bindings[11] as Guideline
        this.bestsellerImageView.setTag(null)
        this.vendorLogoView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.vendorInfoView.setTag(null)
        this.labelView.setTag(null)
        this.bestsellerItemsView.setTag(null)
        this.actionButton.setTag(null)
        this.noThanksButton.setTag(null)
        this.enjoyFoodText.setTag(null)
        this.deliveryTimeView.setTag(null)
        this.textView.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Every setter follows the same order: store the value, set its bit inside synchronized so a
     * concurrent executeBindings can't lose it, notify observers, then request a rebind.
     */
    override fun setAddOn(addOn: AddOn?) {
        this.addOn = addOn
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyChange()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the bits in one locked step, so a setter that runs during binding sets
        // its bit again for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val localization = this.localization
        val shouldShow = this.shouldShow
        val addOn = this.addOn
        // Mask 9 means localization or full rebind. After only setAddOn, dirtyFlags is 4, so
        // labelFlags is 0 and the four label views keep their text.
        val labelFlags = dirtyFlags and 9L
        var noWantHungryKey: String? = null
        var enjoyFoodKey: String? = null
        var orderNowKey: String? = null
        if (labelFlags != 0L) {
            noWantHungryKey = "lbl_no_want_hungry"
            enjoyFoodKey = "lbl_enjoy_food"
            orderNowKey = "lbl_order_now"
        }
        // Mask 0xd covers localization, addOn and full rebind. After only setAddOn (4) this is 4,
        // so the vendor texts are rebuilt, still reading addon_by from localization.
        val textFlags = dirtyFlags and 0xdL
        var replacedString: String? = null
        var vendorInfo: String? = null
        var vendorLogo: String? = null
        var deliveryTime: String? = null
        var bestsellerItems: String? = null
        var bestsellerImage: String? = null
        var orderDeliciousFood: String? = null
        var enjoyFood: String? = null
        var orderNow: String? = null
        var noWantHungry: String? = null
        if (textFlags != 0L) {
            if (labelFlags != 0L && localization != null) {
                enjoyFood = localization.getLabel(enjoyFoodKey)
                orderNow = localization.getLabel(orderNowKey)
                noWantHungry = localization.getLabel(noWantHungryKey)
                orderDeliciousFood = localization.getLabel("lbl_order_delicious_food")
            }
            var addonBy: String? = null
            var foodByVendorName: String? = null
            if (localization != null) {
                addonBy = localization.getLabel("addon_by")
                foodByVendorName = localization.getLabel("lbl_food_by_vendor_name")
            }
            var vendor: AddOn.Vendor? = null
            var name: String? = null
            if (addOn != null) {
                vendor = addOn.vendor
                name = addOn.name
            }
            var vendorName: String? = null
            if (vendor != null) {
                vendorName = vendor.name
            }
            // A null name, addonBy or vendor name is left out of the vendor info text.
            val nameWithSpace = "${name.orEmpty()} "
            if (foodByVendorName != null && vendorName != null) {
                // Left null when localization is set but addOn, its vendor or the vendor name is
                // null.
                replacedString = foodByVendorName.replace(textView.resources.getString(R.string.replace_txt), vendorName)
            }
            // With name "Cake", addonBy "by" and vendor name "Joe" this gives "Cake by Joe"; with
            // all three null it is two spaces.
            vendorInfo = "$nameWithSpace${addonBy.orEmpty()} ${vendorName.orEmpty()}"
            // Mask 0xc means addOn or full rebind, so a localization-only change (1) leaves
            // images, delivery time and bestseller text untouched.
            val imageFlags = dirtyFlags and 0xcL
            vendorLogo = if (imageFlags != 0L && vendor != null) vendor.logo else null
            if (imageFlags != 0L && addOn != null) {
                deliveryTime = addOn.delivery_time
                bestsellerItems = addOn.bestsellerItems
                bestsellerImage = addOn.bestsellerImage
            }
        }
        val visibilityFlags = dirtyFlags and 0xaL
        // A null shouldShow counts as false, which hides the vendor logo.
        val showVendorLogo = if (visibilityFlags != 0L && shouldShow != null) shouldShow else false
        // Uses the same 0xc bits under which these values were read; otherwise the still-null
        // locals would clear the views.
        if ((dirtyFlags and 0xcL) != 0L) {
            ImageLoadingViewModel.loadBookingImage(bestsellerImageView, bestsellerImage)
            ImageLoadingViewModel.loadBookingImage(vendorLogoView, vendorLogo)
            TextViewBindingAdapter.setText(bestsellerItemsView, bestsellerItems)
            TextViewBindingAdapter.setText(deliveryTimeView, deliveryTime)
        }
        if (visibilityFlags != 0L) {
            val view: View = vendorLogoView
            view.visibility = if (showVendorLogo) View.VISIBLE else View.GONE
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(vendorInfoView, vendorInfo)
            TextViewBindingAdapter.setText(textView, replacedString)
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(labelView, orderDeliciousFood)
            TextViewBindingAdapter.setText(actionButton, orderNow)
            TextViewBindingAdapter.setText(noThanksButton, noWantHungry)
            TextViewBindingAdapter.setText(enjoyFoodText, enjoyFood)
        }
    }

    override fun setLocalization(localization: DbHelper?) {
        this.localization = localization
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyChange()
        requestRebind()
    }

    override fun setShouldShow(shouldShow: Boolean?) {
        this.shouldShow = shouldShow
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyChange()
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * True from construction until the first executeBindings, and after any setter call until the
     * next one.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    companion object {
        /**
         * Slots for the views that have IDs but no binding expressions: guideline, close icon and
         * price text at indices 11 to 13.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.guideline, 11)
            put(R.id.imClose, 12)
            put(R.id.tvPrice, 13)
        }
    }
}
