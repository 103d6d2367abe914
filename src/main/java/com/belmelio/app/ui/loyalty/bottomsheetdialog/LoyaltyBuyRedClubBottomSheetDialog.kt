/*
 * Shows a bottom sheet that offers a RedClub plan: onCreate reads the tier type, plan and source
 * from the arguments, and onCreateView inflates the layout, checks it and builds the binding.
 * onViewCreated then fills the title, duration and price through dbHelper translations. For the
 * bookings summary source it hides the buy controls instead. It also embeds a
 * LoyaltyRedClubPlanFragment in the container and observes RcViewModel.availabilityStatus and
 * LoyaltyDataStoreViewModel.loyaltyIcon before loading icon data. Views fetched through
 * getCachedView are memoized until onDestroyView clears them, so lookups never outlive the view
 * hierarchy.
 */
package com.belmelio.app.ui.loyalty.bottomsheetdialog

import unnamed.setVisible
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.RedClubBuyTier
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BuyRedClubResultHandler
import unnamed.DbHelper
import unnamed.DialogShowListener
import unnamed.ErrorLogger2
import unnamed.LayoutLoyaltyBuyRedclubPlanBottomSheetBinding
import unnamed.ObserverAdapter
import unnamed.RedClubPurchaseHandler
import androidx.lifecycle.Observer
import unnamed.ViewClickDispatcher
import unnamed.ViewIds2
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProvider

import androidx.viewbinding.ViewBindings
@AndroidEntryPoint
class LoyaltyBuyRedClubBottomSheetDialog : Hilt_LoyaltyBuyRedClubBottomSheetDialog() {

    /**
     * Null until onCreateView succeeds; every later access goes through binding?. so work on a
     * missing binding is silently skipped.
     */
    private var binding: LayoutLoyaltyBuyRedclubPlanBottomSheetBinding? = null
    /**
     * Filled from the "redclub_plan" argument in onCreate and read for months, price and currency
     * symbol in onViewCreated.
     */
    @JvmField
    var tier: RedClubBuyTier? = null
    lateinit var rcViewModel: RcViewModel
    private lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    @JvmField
    var crashLogger: AppPreferences?=null
    /**
     * Maps a view id to its found view; only non-null lookups are stored.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Replaced in onCreate by getString("source"), which yields null when the key is absent; both
     * source checks treat null like any non-bookings source.
     */
    private var source: String? = ""

    @Inject
    lateinit var dbHelper: DbHelper
    @JvmField
    var errorMessage:String="";

    companion object {
        /**
         * The plan goes into the bundle as a Parcelable and is read back in onCreate with
         * getParcelable under the same "redclub_plan" key.
         */
        fun newInstance(tier: String, redClubPlanTier: RedClubBuyTier?, source: String) =
            LoyaltyBuyRedClubBottomSheetDialog().apply {
                arguments = bundleOf(
                    "tier_type" to tier,
                    "redclub_plan" to redClubPlanTier,
                    "source" to source
                )
            }
    }

    private var tierType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here because onCreateDialog, which runs later, builds the dialog
        // from it.
        setStyle(STYLE_NORMAL, R.style.LoyaltyBottomSheetDialogTheme)
        arguments?.let {
            // Falls back to "" when no tier type was passed; the value is forwarded unchanged to
            // the child fragment.
            tierType = it.getString("tier_type", "")
            tier = it.getParcelable("redclub_plan")
            source = it.getString("source")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(this, 1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the dialog supplies the container.
        val view = inflater.inflate(R.layout.layout_loyalty_buy_redclub_plan_bottom_sheet, null, false)
        // Every required child must exist; id holds the last one looked up for the error message
        var id = R.id.barrier1
        if ((ViewBindings.findChildViewById(view, R.id.barrier1) as Barrier?) != null) {
            id = R.id.barrier2
            if ((ViewBindings.findChildViewById(view, R.id.barrier2) as Barrier?) != null) {
                id = R.id.barrierPrice
                if ((ViewBindings.findChildViewById(view, R.id.barrierPrice) as Barrier?) != null) {
                    id = R.id.barrierTop
                    if ((ViewBindings.findChildViewById(view, R.id.barrierTop) as Barrier?) != null) {
                        id = R.id.fragmentContainer
                        val fragmentContainer =
                            ViewBindings.findChildViewById(view, R.id.fragmentContainer) as FragmentContainerView?
                        if (fragmentContainer != null) {
                            id = R.id.imgCross
                            val imgCross = ViewBindings.findChildViewById(view, R.id.imgCross) as ImageView?
                            if (imgCross != null) {
                                id = R.id.topImg
                                if ((ViewBindings.findChildViewById(view, R.id.topImg) as ImageView?) != null) {
                                    id = R.id.txtBuyNow
                                    val txtBuyNow = ViewBindings.findChildViewById(view, R.id.txtBuyNow) as TextView?
                                    if (txtBuyNow != null) {
                                        id = R.id.txtMonth
                                        val txtMonth = ViewBindings.findChildViewById(view, R.id.txtMonth) as TextView?
                                        if (txtMonth != null) {
                                            id = R.id.txtRedClubPrice
                                            val txtRedClubPrice =
                                                ViewBindings.findChildViewById(view, R.id.txtRedClubPrice) as TextView?
                                            if (txtRedClubPrice != null) {
                                                id = R.id.txtTitle
                                                val txtTitle =
                                                    ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
                                                if (txtTitle != null) {
                                                    // The root is the ConstraintLayout handed to the
                                                    // binding; the four barriers and topImg are only
                                                    // checked for presence and are not kept.
                                                    val layout = view as ConstraintLayout
                                                    binding = LayoutLoyaltyBuyRedclubPlanBottomSheetBinding(
                                                        layout,
                                                        fragmentContainer,
                                                        imgCross,
                                                        txtBuyNow,
                                                        txtMonth,
                                                        txtRedClubPrice,
                                                        txtTitle
                                                    )
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. If txtMonth is missing, for example, id already holds
        // R.id.txtMonth, so the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            crashLogger = AppPreferences.getInstance(it)
        }
        // Runs after crashLogger is assigned so the login check in trackDialogEvent can see the
        // user.
        trackDialogEvent("open")

        binding?.apply {
            imgCross.setOnClickListener {
                dismiss()
            }
            txtBuyNow.setOnClickListener(ViewClickDispatcher(this@LoyaltyBuyRedClubBottomSheetDialog, 15))
        }
        try
        {
            val currentSource = source
            // Case-insensitive match. "bookings summary screen" takes this branch, while null, ""
            // or any other text takes the purchase branch.
            if (currentSource != null && !currentSource.isNullOrBlank() && "Bookings Summary Screen".equals(source, ignoreCase = true)) {
                binding?.apply {
                    txtBuyNow.setVisible(false)
                    txtMonth.setVisible(false)
                    txtRedClubPrice.setVisible(false)
                    dbHelper.setTextLabel(txtTitle, "lbl_redclub_diamond")
                }
            } else {
                errorMessage =
                    dbHelper.getTranslation("oops_something_went_wrong")

                dbHelper.setTextLabel(binding?.txtTitle, "lbl_redclub_diamond")
                dbHelper.setTextLabel(binding?.txtBuyNow, "lbl_buy_now")
                // The month count is a string. "1" gives "1" plus the kk_month label and "12"
                // gives "12" plus the kk_months label. Non-numeric text makes toInt throw, and the
                // catch below takes it.
                if (tier?.expiryMonths != null && !TextUtils.isEmpty(tier?.expiryMonths)) {
                    val month =
                        if (tier?.expiryMonths!!.toInt() == 1) dbHelper.getTranslation(
                            "kk_month"
                        ) else dbHelper.getTranslation(
                            "kk_months"
                        )
                    binding?.txtMonth?.text = "${tier?.expiryMonths} $month"
                }

                // A missing price is formatted as 0.00.
                val priceFormatted = AppUtils.formatCurrencyForUser(
                    context,
                    tier?.price?.toDouble() ?: 0.00
                )
                // The URL-decoded currency symbol and the formatted price are joined with a space.
                binding?.txtRedClubPrice?.text = "${AppUtils.urlDecode(tier?.currencySymbol)} $priceFormatted"

            }


        }catch (e:Exception)
        {
            // Exceptions are logged only when Crashlytics is enabled and otherwise swallowed.
            // Labels set before the failure stay as they are.
            if (crashLogger?.isCrashlyticsEnabled() == true){
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        val currentSource = source
        // Only source_page differs between the two child fragments; both get the same tier_type.
        val fragment: Fragment = if (currentSource != null && !currentSource.isNullOrBlank() && "Bookings Summary Screen".equals(source, ignoreCase = true)) {
            LoyaltyRedClubPlanFragment().apply {
                arguments = Bundle().apply {
                    putString("tier_type", tierType)
                    putString("source_page", "Bookings Summary Screen")
                }
            }
        } else {
            LoyaltyRedClubPlanFragment().apply {
                arguments = Bundle().apply {
                    putString("tier_type", tierType)
                    putString("source_page", "loyalty_buy_bottom_sheet")
                }
            }
        }

        activity?.let {
            // The child transaction is committed only while this fragment is attached and not
            // being removed and its activity is neither finishing nor destroyed. When binding is
            // null the committed transaction contains no replace.
            if (getActivity() != null && isAdded && !isDetached && !isRemoving && !(it.isDestroyed || it.isFinishing)) {
                val fragmentManager: FragmentManager = childFragmentManager
                fragmentManager.beginTransaction().apply {
                    binding?.fragmentContainer?.let { container ->
                        replace(container.id, fragment, null)
                    }
                }.commit()
            }

        }
        // ViewModelProvider(this) scopes both view models to this dialog, so each new dialog
        // instance gets fresh ones.
        rcViewModel = ViewModelProvider(this).get(RcViewModel::class.java)
        loyaltyDataStoreVM = ViewModelProvider(this).get(LoyaltyDataStoreViewModel::class.java)
        rcViewModel.availabilityStatus.observe(this, Observer { RedClubPurchaseHandler(this).invoke(it) })

        loyaltyDataStoreVM.loyaltyIcon.observe(this, Observer(BuyRedClubResultHandler(this)))

        // Starts the load whose results reach BuyRedClubResultHandler through the loyaltyIcon
        // observer registered just above. The buy view looked up through getCachedView is then
        // disabled.
        loyaltyDataStoreVM.loadLoyaltyIconData()
        (getCachedView(ViewIds.txtBuyNow) as TextView).isEnabled = false
    }

    /**
     * Sends a "redclub purchase dialog" event with the given purpose. The source is
     * "explore_redclub" when the logged-in user id is null or empty, including when crashLogger is
     * null, and "redclub_profilepage" otherwise.
     */
    fun trackDialogEvent(purpose: String) {
        val param = hashMapOf("Purpose" to purpose)
        if (crashLogger?.loginUser?.id.isNullOrEmpty()) {
            param["source"] = "explore_redclub"

        } else {
            param["source"] = "redclub_profilepage"
        }
        AnalyticsUtils3.trackCleverTapEvent("redclub purchase dialog", param)
    }
    /**
     * Returns the cached view or searches the fragment's root for the id. The result is null
     * before a view exists or when the id is absent. Null results are not cached, so a later call
     * searches again.
     */
    fun getCachedView(id: Int): View? {
        var view: View? = viewCache.get(id)
        if (view == null) {
            if (getView() != null) {
                view = getView()!!.findViewById(id)
            }
            if (view != null) {
                viewCache.put(id, view)
            }
        }
        return view
    }

    override fun clearCache() {
        viewCache.clear()
    }
    /**
     * Clearing here stops views from the destroyed hierarchy from being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
