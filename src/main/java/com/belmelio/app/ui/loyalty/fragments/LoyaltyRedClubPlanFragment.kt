/*
 * Shows the benefit rows of one loyalty tier and a buy button. onCreate copies the tier and a
 * source page out of the arguments. setupViews then fetches the view models, attaches a vertical
 * list, registers observers and asks for the tier list; that list's observer hands the matching
 * tier's benefits to the adapter. A null value from the plan view model shows a short error toast.
 * Public accessors give other code the tier, the error text, the wait dialog and an
 * activity-result launcher.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.databinding.FragmentLoyaltyRedClubPlanBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_loyalty_red_club_plan.*
import unnamed.LoyaltyPlanAdapter

@AndroidEntryPoint
class LoyaltyRedClubPlanFragment :
    Hilt_LoyaltyRedClubPlanFragment<FragmentLoyaltyRedClubPlanBinding>() {

    private lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    lateinit var rcViewModel: RcViewModel
    /**
     * Taken from the host activity's store in setupViews, so fragments of that activity share one
     * instance. It is assigned only while this fragment is added, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loyaltyViewModel: LoyaltyViewModel

    /**
     * Stays null if setupViews finds the activity finishing or destroyed; every use goes through
     * ?., so tier benefits are then dropped.
     */
    private var adapter: LoyaltyPlanAdapter? = null

    private var tierType = ""
    private var sourcePage: String = ""

    /**
     * Replaced in setupViews by the localized label; the null-plans toast shows it.
     */
    private var errorMessage: String? = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    object Factory {
        fun newInstance(
            tierType: String,
        ): LoyaltyRedClubPlanFragment {
            val args = Bundle().apply {
                putString("tier_type", tierType)
                // newInstance always stores an empty source page, so a fragment made here keeps
                // the buy views visible and its buy tap never reaches rcViewModel.
                putString("source_page", "")
            }
            return LoyaltyRedClubPlanFragment().apply {
                arguments = args
            }
        }
    }

    override fun setupViews() {
        with(dbHelper) {
            setTextLabel(binding?.txtBuy, "lbl_buy_now")
        }

        errorMessage = dbHelper.getLabel("oops_something_went_wrong")

        // The buy prompt is hidden when opened from the buy bottom sheet or the booking summary
        if (!TextUtils.isEmpty(sourcePage) && (sourcePage == "loyalty_buy_bottom_sheet" || sourcePage == "Bookings Summary Screen")) {
            imgLock.visibility = View.GONE
            txtBuy.visibility = View.GONE
            txtRedClubPlanDesc.visibility = View.GONE
        }

        activity?.let {
            if (isAdded && !isDetached && !isRemoving) {
                loyaltyViewModel =
                    ViewModelProvider(requireActivity()).get(LoyaltyViewModel::class.java)
            }
        }

        // Both come from this fragment's own store, so each instance of the fragment gets its own
        // pair.
        loyaltyDataStoreVM =
            ViewModelProvider(this@LoyaltyRedClubPlanFragment).get(LoyaltyDataStoreViewModel::class.java)
        rcViewModel = ViewModelProvider(this@LoyaltyRedClubPlanFragment).get(RcViewModel::class.java)

        getActivity()?.let { activity ->
            if (!activity.isDestroyed && !activity.isFinishing) {
                adapter = LoyaltyPlanAdapter()
                val layoutManager = LinearLayoutManager(activity).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                binding?.rcvRedClubPlanTier?.layoutManager = layoutManager
                binding?.rcvRedClubPlanTier?.adapter = adapter
            }
        }

        // The first tier whose tier equals tierType supplies the rows; a null list or no match
        // leaves the adapter untouched.
        loyaltyDataStoreVM.redClubTierList.observe(viewLifecycleOwner, Observer {
            it?.let { tiers ->
                tiers.find { tier -> tier.tier == tierType }?.let { tier ->
                    adapter?.setData(tier.benefitList)
                }
            }
        })

        // Only a null emission is handled: a short toast with errorMessage, shown only while a
        // context is attached.
        rcViewModel.tierPlans.observe(
            viewLifecycleOwner,
            Observer { plans ->
                if (plans == null) {
                    context?.let {
                        Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )

        // Requested after the observer above is registered; the result arrives through
        // redClubTierList.
        loyaltyDataStoreVM.loadRedClubTierList()

        binding?.txtBuy?.setOnClickListener {
            if (sourcePage.isNotBlank()) {
                rcViewModel.executePostPurchasePlan(tierType, sourcePage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** RedClubPlanStateAction's loading state: the host screen's wait dialog, as LoyaltyStateHandler shows it. */
    fun setLoadingState(cancellable: Boolean) {
        (activity as? com.belmelio.app.ui.activity.BaseActivity)?.showWaitDialog(cancellable)
    }

    /** Dismisses the wait dialog that setLoadingState showed. */
    fun hideProgress() {
        (activity as? com.belmelio.app.ui.activity.BaseActivity)?.dismissProgressDialog()
    }

    /** The tier and the error text for RedClubPlanStateAction (the fields stay private: the buy sheet's apply blocks read their own tierType). */
    fun tierType(): String = tierType
    fun errorMessage(): String? = errorMessage

    /**
     * Registered in a property initializer, during construction, which the Activity Result API
     * requires before the fragment is created; the callback is empty, so the result is discarded.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /** The launcher the buy button's login goes through (DispatchingClickListener case 6). */
    val loginLauncher get() = resultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or missing keys leave both fields as empty strings.
        arguments?.let {
            tierType = it.getString("tier_type", "")
            sourcePage = it.getString("source_page", "")
        }
    }

    /**
     * Hands the base class the generated binding's inflate function as a reference.
     */
    override fun inflateBinding(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentLoyaltyRedClubPlanBinding =
        FragmentLoyaltyRedClubPlanBinding::inflate
}
