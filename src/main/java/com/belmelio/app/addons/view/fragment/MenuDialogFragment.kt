/*
 * Shows the menu of one add-on as a full-screen dialog. Its inputs come from the arguments read in
 * onCreate. onViewCreated builds the starting total from each item's purchase_quantity and hands
 * the AddOn to MenuAdapter, which calls back into updateTotal and showZoomedImage. Edits live in
 * each item's dummy_purchase_qty while purchase_quantity keeps the committed amount. Clear, cancel
 * and the action button then zero, restore or sum those working amounts before the dialog
 * dismisses, and opening the menu sends a "FoodMenu" analytics event.
 */
package com.belmelio.app.addons.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import java.io.Serializable
import unnamed.AddOnAnalytics
import unnamed.MenuDialogBinding as AddOnBinding
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.GlideImageLoader
import unnamed.MenuAdapter

class MenuDialogFragment : DialogFragment(), MenuAdapter.AdapterListener {

    var listener: MenuListener? = null

    /**
     * Extends Serializable so a listener can be passed through the arguments Bundle and read back
     * with getSerializable in onCreate.
     */
    interface MenuListener : Serializable {
        fun onPurchaseChanged(isPurchased: Boolean, total: Double)
        fun onAddOnSelected(addOn: AddOn)
    }

    var adapter: MenuAdapter? = null
    var addOnData: AddOn? = null
    /**
     * Set in onViewCreated to the running total reached at each item flagged isAddedInTotalAddOns.
     */
    var addOnsTotal = 0.0
    /**
     * Sums purchase_quantity of flagged items only; the clear button resets it to 0.
     */
    var totalQuantity = 0
    private var roomType = ""
    private var hotelName = ""
    private var source: String? = null

    lateinit var dbHelper: DbHelper
    lateinit var viewBinder: AddOnBinding
    val cache: MutableMap<Any, Any> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Reset before onViewCreated adds each committed line total to it, so reopening the menu
        // does not add the same amounts on top of an earlier run.
        AddOnAnalytics.platformFeeAmount = 0.0
        arguments?.let {
            addOnData = it.getSerializable("addon_data") as AddOn?
            listener = it.getSerializable("listener") as MenuListener?
            roomType = it.getString("room_type") ?: ""
            hotelName = it.getString("hotel_name") ?: ""
            source = it.getString("source")
            // The arguments Bundle is emptied once its values are copied into fields.
            it.clear()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_dialog, container, false)
        return viewBinder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onPause() {
        super.onPause();
        // The dialog is dismissed whenever the fragment pauses, so edits do not outlive the app
        // going to the background.
        dismiss();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dbHelper = DbHelper.getInstance(viewBinder.root.context)

        GlideImageLoader.loadCroppedImage(requireContext(), addOnData?.vendor?.logo, viewBinder.vendorLogo, false)

        dbHelper.setTextLabel(viewBinder.totalPayableLabel, "total_payable_amount")
        dbHelper.setTextLabel(viewBinder.descLabel, "addon_menu_desc")
        dbHelper.setTextLabel(viewBinder.clearAllButton, "ht_clear_all")

        // Built from purchase_quantity, the committed amounts, not the working ones.
        var totalPrice = 0.0

        addOnData?.let {
            viewBinder.titleText.text = it.name ?: ""
            viewBinder.deliveryTimeText.text = it.delivery_time ?: ""
            viewBinder.vendorText.text = "${dbHelper.getLabel("addon_by")} ${it.vendor?.name ?: ""}"


            // Each item's working quantity starts as its committed quantity, so the adapter edits
            // a copy.
            addOnData!!.menu_list?.forEach { menu ->

                menu.dummy_purchase_qty = menu.purchase_quantity

                if (menu.purchase_quantity > 0) {
                    totalPrice += (menu.price * menu.purchase_quantity)
                    AddOnAnalytics.platformFeeAmount += menu.price * menu.purchase_quantity
                }

                // addOnsTotal takes the running total including earlier unflagged items: A at 100
                // with qty 2 (unflagged), then B at 50 with qty 1 (flagged), gives addOnsTotal 250
                // and totalQuantity 1.
                if (menu.isAddedInTotalAddOns) {
                    addOnsTotal = totalPrice
                    totalQuantity += menu.purchase_quantity
                }

            }

            // Without a currency, updateTotal is not called and the price text keeps its layout
            // value.
            addOnData!!.currency?.let { currency ->

                updateTotal(totalPrice, currency)
            }
        }

        // Sets the button label again after updateTotal; for popup add-ons the next block replaces
        // it with the pay-at-hotel label.
        if (totalPrice > 0) {
            dbHelper.getLabel("addon_menu_additem")
            viewBinder.actionButton.text = dbHelper.getLabel("addon_menu_additem")
        } else dbHelper.setTextLabel(viewBinder.actionButton, "addon_menu_continue")

        addOnData?.let {
            if (it.isFromPopup) {
                dbHelper.getLabel("pm_pay_at_hotel")
                viewBinder.actionButton.text = dbHelper.getLabel("pm_pay_at_hotel")
            }
        }

        viewBinder.recyclerView.setHasFixedSize(true)
        viewBinder.recyclerView.layoutManager = LinearLayoutManager(viewBinder.backButton.context)
        // Stays null when there is no AddOn, leaving the list empty.
        adapter = addOnData?.let { MenuAdapter(it, this) }
        viewBinder.recyclerView.adapter = adapter

        viewBinder.backButton.setOnClickListener(closeOnClickListener())
        viewBinder.clearAllButton.setOnClickListener(clearOnClickListener())
        viewBinder.actionButton.setOnClickListener(viewCartOnClick())

        trackMenuView(addOnData, true)
    }

    /**
     * Clears only the working quantities and marks items isClear; purchase_quantity is left for
     * the listener to act on through onAddOnSelected.
     */
    private fun clearOnClickListener() = View.OnClickListener {

        addOnData!!.menu_list?.forEach {
            it.dummy_purchase_qty = 0
            it.isClear = true
        }
        addOnData?.let {
            totalQuantity = 0
            listener?.onAddOnSelected(it)
        }
        dismiss()
    }

    /**
     * Back press or outside tap restores working quantities from the committed ones, discarding
     * edits made in this dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        addOnData!!.menu_list?.forEach {
            it.dummy_purchase_qty = it.purchase_quantity
            it.isClear = false
        }
    }

    /**
     * Sums price times working quantity, e.g. 2 × 120 + 1 × 30 = 270, reported as
     * onPurchaseChanged(true, 270.0); a zero total sends no callback and only dismisses.
     */
    private fun viewCartOnClick() = View.OnClickListener {
        // Total of the quantities picked in this dialog
        val total = addOnData?.menu_list?.sumOf { menu -> menu.price * menu.dummy_purchase_qty } ?: 0.0

        if (total > 0.0) {
            listener?.onPurchaseChanged(true, total)
        }
        dismiss()
    }

    /**
     * Reports no purchase and a zero total before closing.
     */
    private fun closeOnClickListener() = View.OnClickListener {
        listener?.onPurchaseChanged(false, 0.0)
        dismiss()
    }

    /**
     * Called during setup and by MenuAdapter when quantities change; the currency symbol is
     * URL-decoded and placed with the formatted amount into R.string.blank.
     */
    override fun updateTotal(total: Double, currencySymbol: String) {
        viewBinder.totalPriceText.text = viewBinder.root.context.getString(R.string.blank, AppUtils.urlDecode(currencySymbol), AppUtils.formatCurrencyForUser(viewBinder.root.context, total))

        // A positive total shows pay-at-hotel for popup add-ons, otherwise add-item; zero or less
        // shows continue.
        if (total > 0) {
            if (addOnData != null && addOnData!!.isFromPopup) {
                dbHelper.getLabel("pm_pay_at_hotel")
                viewBinder.actionButton.text = dbHelper.getLabel("pm_pay_at_hotel")
            } else {
                dbHelper.getLabel("addon_menu_additem")
                dbHelper.setTextLabel(viewBinder.actionButton, "addon_menu_additem")
            }

        } else dbHelper.setTextLabel(viewBinder.actionButton, "addon_menu_continue")
    }

    /**
     * Passes the item's details as Bundle strings and shows the sheet in the child fragment
     * manager, so it is tied to this dialog.
     */
    override fun showZoomedImage(title: String, subtitle: String, description: String, price: String, imgUrl: String) {
        val bottomSheetFragment = ZoomedImageBottomDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("title", title)
        bundle.putSerializable("subtitle", subtitle)
        bundle.putString("description", description)
        bundle.putString("price", price)
        bundle.putString("imageurl", imgUrl)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(childFragmentManager, "menu_addons_fragment")

    }

    /**
     * Counts only committed quantities; selection is a name list with a trailing comma, e.g.
     * "Tea,Cake,".
     */
    fun trackMenuView(mAddOnData: AddOn?, isViewed: Boolean) {
        var selection = StringBuilder()
        var totalAmount = 0.0
        mAddOnData?.menu_list?.forEach {
            if (it.purchase_quantity > 0) {
                selection.append(it.name).append(",")
                totalAmount += (it.price * it.purchase_quantity)
            }
        }
        val valueMap = HashMap<String, Any?>()
        val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // With a null AddOn the map stays empty, yet the event below is still sent.
        mAddOnData?.let {
            valueMap["Hotel Type"] = AnalyticsUtils3.valueOrNullString(sessionModel.mHotelType)
            valueMap["Menu_viewed"] = AnalyticsUtils3.valueOrNullString(isViewed.toString())
            valueMap["Menu_selection"] = AnalyticsUtils3.valueOrNullString(selection.toString())
            valueMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelName)
            valueMap["roomtype"] = AnalyticsUtils3.valueOrNullString(roomType)
            valueMap["MenuType"] = AnalyticsUtils3.valueOrNullString(it.name)
            valueMap["Total Price"] = AnalyticsUtils3.valueOrNullString(totalAmount.toString())
            valueMap["source"] = AnalyticsUtils3.valueOrNullString(source)
            valueMap["is_personalized"] = it.isFromSingleAddonWidget

        }
        AnalyticsUtils3.trackCleverTapEvent("FoodMenu", valueMap)
    }

    companion object {

        const val initialStyle = STYLE_NORMAL
    }
}
