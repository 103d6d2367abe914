/*
 * Shows each Menu of the add-on as a row and lets the user change how many of it are picked. The
 * state lives on the Menu objects and in AddOnAnalytics.platformFeeAmount, a total shared outside
 * this adapter. onBindViewHolder fills a row and wires its buttons, and every count change goes
 * through changeQuantity. That method mutates the Menu, moves the shared total by the item's
 * price, redraws only that row's counter and reports the total through AdapterListener. The total
 * only ever moves by deltas, so it matches the picked quantities only if it matched them before
 * the first tap.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.Menu

/**
 * The menu of a menu add-on (MenuDialogFragment): one adapter_menu_addons row per menu item, with
 * a date header where the item's date changes, and a -/+ counter of the quantity picked in the
 * dialog (dummy_purchase_qty, at most the add-on's available_quantity). Every step updates the
 * running total (AddOnAnalytics.platformFeeAmount) and tells the dialog; a tap on the picture
 * opens it zoomed.
 */
class MenuAdapter(
    private val addOn: AddOn,
    private val listener: AdapterListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * A null menu_list becomes an empty list, so the adapter then has zero rows.
     */
    private val menus: List<Menu> = addOn.menu_list ?: emptyList()

    interface AdapterListener {
        fun updateTotal(total: Double, currencySymbol: String)

        fun showZoomedImage(title: String, subtitle: String, description: String, price: String, imgUrl: String)
    }

    class MenuViewHolder(val binding: AddonMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_menu_addons, parent, false)
        return MenuViewHolder(AddonMenuItemBinding(null, view))
    }

    override fun getItemCount(): Int = menus.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val menu = menus[position]
        val binding = holder.binding
        val context = binding.root.context
        val dbHelper = DbHelper.getInstance(context)
        binding.setMenu(menu)
        binding.setViewModel(dbHelper)
        binding.setIsBestseller(menu.best_seller)
        binding.executePendingBindings()
        // A date header shows on the first row and wherever the date differs from the row above:
        // dates A, A, B put headers on rows 0 and 2. A null or empty date hides the header.
        val newDate = position == 0 || menus[position - 1].displayDate != menu.displayDate
        binding.tvDateTitle.visibility = if (newDate && !menu.displayDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvDateTitle.text = menu.displayDate.orEmpty()
        // Built once per bind and also passed as the price text of the zoomed image.
        val price = AppUtils.urlDecode(addOn.currency) + AppUtils.formatCurrencyForUser(context, menu.price)
        binding.tvAmount.text = price
        binding.tvVendorName.text = menu.vendor.orEmpty()
        binding.tvCounter.text = menu.dummy_purchase_qty.toString()
        GlideImageLoader.loadCroppedImage(context, menu.image, binding.imProfile, false)
        binding.imProfile.setOnClickListener {
            val zoomUrl = menu.zoom_picture_url
            if (zoomUrl != null) {
                listener.showZoomedImage(menu.name.orEmpty(), menu.vendor.orEmpty(), menu.description.orEmpty(), price, zoomUrl)
            }
        }
        binding.tvPlus.setOnClickListener {
            // Plus is refused once the quantity reaches available_quantity: with 3 available and 3
            // picked, the toast shows and nothing changes.
            if (menu.dummy_purchase_qty < addOn.available_quantity) {
                changeQuantity(holder, menu, 1)
            } else {
                Toast.makeText(context, dbHelper.getLabel("addon_menu_max_error_msg"), Toast.LENGTH_SHORT).show()
            }
        }
        binding.tvMinus.setOnClickListener {
            if (menu.dummy_purchase_qty > 0) {
                changeQuantity(holder, menu, -1)
            }
        }
    }

    private fun changeQuantity(holder: MenuViewHolder, menu: Menu, step: Int) {
        // The total moves by price times step: a price of 12.5 with step -1 subtracts 12.5.
        AddOnAnalytics.platformFeeAmount = AddOnAnalytics.platformFeeAmount + step * menu.price
        menu.dummy_purchase_qty += step
        menu.isClear = false
        menu.preSelected = menu.dummy_purchase_qty > 0
        // Adding an item clears an earlier opt-out from preselection.
        if (step > 0 && addOn.optOutPreSelection == "yes") {
            addOn.optOutPreSelection = "no"
        }
        holder.binding.tvCounter.text = menu.dummy_purchase_qty.toString()
        // With a null currency the total still changes, but the listener is not told.
        addOn.currency?.let { listener.updateTotal(AddOnAnalytics.platformFeeAmount, it) }
    }
}
