/*
 * Shows a list of add-ons in a RecyclerView and turns the adapter's callbacks into dialogs or into
 * calls on a host listener. The host sets booking details with setBookingInfo and, once the view
 * exists, calls showAddOns, which hides the loading views and builds the adapter through
 * setupAddOns. The adapter reports back to this fragment, which opens info, menu or cancellation
 * sheets. The fragment's addOns field is the same list reference handed to the adapter, so
 * removeAddOn edits that list and then notifies the adapter.
 */
package com.belmelio.app.addons.view.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog
import com.belmelio.app.ui.dialog.CancellationBottomSheet
import com.belmelio.app.ui.fragment.BaseFragment
import unnamed.AddOnAnalytics
import unnamed.AddOnsAdapter
import unnamed.AddOnsCallbacks
import unnamed.AppPreferences
import unnamed.AddOnsAdapter.AddOnListener

class AddonsFragment : BaseFragment(), AddOnsCallbacks, MenuDialogFragment.MenuListener, AddOnListener {

    var adapter: AddOnsAdapter? = null
    var addOns: ArrayList<AddOn> = ArrayList()
    /**
     * Must be assigned before onAddOnSelected runs; reading an unassigned lateinit property
     * throws, and the safe call on it does not prevent that.
     */
    lateinit var addOnsListener: AddOnsListener
    /**
     * Replaced by setupAddOns and forwarded to the menu dialog in showAddOnMenu.
     */
    var source = ""

    private var hotelName: String = ""
    private var roomType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.addons_fragment, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAddOnSelected(addOn: AddOn) {
        addOnsListener?.onAddOnSelected(addOn)
    }

    override fun showAddOnInfo(
        category: String?,
        title: String?,
        tnc: String?,
        imageUrl: String?,
        content: String?,
        htmlUrl: String?
    ) {
        // A null or empty htmlUrl selects the plain sheet, which also receives content and tnc;
        // any other value opens the web view sheet without them.
        if (!TextUtils.isEmpty(htmlUrl)) {
            var addonInfoWebViewBottomDialog: AddonInfoWebViewBottomDialog =
                AddonInfoWebViewBottomDialog()
            var args = Bundle()
            args.putString("title", title)
            args.putString("image_url", imageUrl)
            args.putString("category", category)
            args.putString("html_url", htmlUrl)
            addonInfoWebViewBottomDialog.setArguments(args)
            addonInfoWebViewBottomDialog.setCancelable(true)
            addonInfoWebViewBottomDialog.show(
                childFragmentManager,
                ""
            )
        } else {
            var addonInfoBottomSheetDialog: AddonInfoBottonSheetDialog =
                AddonInfoBottonSheetDialog()
            var args = Bundle()
            args.putString("title", title)
            args.putString("image_url", imageUrl)
            args.putString("content", content)
            args.putString("category", category)
            args.putString("tnc", tnc)
            args.putString("html_url", htmlUrl)
            addonInfoBottomSheetDialog.setArguments(args)
            addonInfoBottomSheetDialog.setCancelable(true)
            addonInfoBottomSheetDialog.show(
                childFragmentManager,
                ""
            )
        }
    }

    override fun showAddOnMenu(addOn: AddOn) {
        val dialog = MenuDialogFragment()
        val args = Bundle()
        args.putSerializable("addon_data", addOn)
        // The menu dialog receives this fragment as its listener through the arguments bundle, so
        // this fragment must be Serializable through one of its supertypes.
        args.putSerializable("listener", this)
        args.putString("hotel_name", hotelName)
        args.putString("room_type", roomType)
        args.putString("source", source)
        dialog.arguments = args
        dialog.show(childFragmentManager, "menu_addons_fragment")
    }

    override fun onPurchaseChanged(isPurchased: Boolean, addOnAmount: Double) {
    }

    override fun showCancellationPolicy(policyText: String?) {
        var imageUrl: String? = null
        // The banner image is used only when preferences exist, banners are stored and the
        // cancellation banner passes isBannerValid; otherwise imageUrl stays null and the sheet is
        // shown without it.
        preferences?.let { prefs ->
            val banners: BannerModel.Banners? = prefs.banners
            val banner: Banner? =
                if (banners != null && AppPreferences.isBannerValid(banners.cancellationProtectionAncillary)) {
                    banners.cancellationProtectionAncillary
                } else {
                    null
                }
            imageUrl = banner?.mImage
        }
        val cancellationFragment = CancellationBottomSheet().apply {
            val args = Bundle()
            args.putString("image_url", imageUrl)
            args.putString("html_text", policyText)
            arguments = args
            // The user cannot dismiss the sheet with back or an outside tap, so it has to close
            // itself.
            isCancelable = false
        }
        cancellationFragment.show(childFragmentManager, "")
    }

    override fun onTotalsUpdated(
        isSelected: Boolean,
        totalPrice: Double,
        isAllSelected: Boolean,
        isEmpty: Boolean
    ) {
    }

    fun showBookingCompleted() {
        adapter?.apply {
            isLastItemBound = true
            // When mContext is null, the literal string stands in for the resource text.
            source = mContext?.getString(R.string.homepage_completebooking) ?: "homepage_completebooking"
            notifyDataSetChanged()
        }
    }

    fun showAddOns(
        addOnsData: ArrayList<AddOn>,
        totalNights: Int,
        nights: Int,
        category: String,
        cancellationInfo: String?
    ) {
        this.addOns = addOnsData
        // For example, category "spa" hides the header, while an empty category leaves it visible.
        if (category.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_header)?.let {
                it.visibility = View.GONE
            }
        }
        // requireView throws if the view has not been created yet, so this must be called after
        // onCreateView and before onDestroyView.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // This path always records "bookingsummary" as the source, whatever source was set before.
        setupAddOns(addOnsData, totalNights, nights, category, "bookingsummary", cancellationInfo)
    }

    fun setupAddOns(
        addOnsData: ArrayList<AddOn>,
        totalNights: Int,
        nights: Int,
        category: String,
        source: String,
        cancellationInfo: String?
    ) {
        requireView().findViewById<RecyclerView>(R.id.rv_add_ons).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_add_ons)
            .setLayoutManager(LinearLayoutManager(context))
        // The adapter gets AddOnAnalytics.addOnSource rather than the source parameter. Its
        // arguments list nights before totalNights, the reverse of this method's parameter order.
        // The cast throws if the fragment has no context.
        this.adapter = AddOnsAdapter(
            addOnsData,
            AddOnAnalytics.addOnSource,
            nights,
            totalNights,
            (context as Activity),
            category,
            this,
            this,
            cancellationInfo
        )
        requireView().findViewById<RecyclerView>(R.id.rv_add_ons).setAdapter(adapter)
        this.source = source
    }

    fun removeAddOn(mAddon: AddOn) {
        // The index has to be read before removal, because notifyItemRemoved needs the item's old
        // position. indexOf and remove both match the first element equal to mAddon.
        val pos = addOns.indexOf(mAddon)
        addOns.remove(mAddon)
        adapter?.notifyItemRemoved(pos)
    }

    fun setBookingInfo(hotelName: String?, roomType: String?) {
        // Null values are stored as empty strings, so the menu bundle never receives null for
        // these keys.
        this.hotelName = hotelName.orEmpty()
        this.roomType = roomType.orEmpty()
    }

    interface AddOnsListener {
        fun onAddOnSelected(addOn: AddOn)
    }
}
