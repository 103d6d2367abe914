package com.belmelio.app.ui.loyalty

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.databinding.ActivityLoyaltyLandingBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.search.SearchCityActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppPreferences
import unnamed.BenefitsListObserver
import unnamed.LoyaltyDataCallback
import unnamed.LoyaltyLandingObserver
import unnamed.LoyaltyProgramsObserver2
import unnamed.LoyaltyStateHandler
import unnamed.NextTierCtaHandler

/**
 * The Red Club landing page (from the home banners, the profile tab, the More menu, deep links): the
 * loyalty programme is loaded (LoyaltyViewModel.fetchLoyaltyProgramsData), then, once it is known to
 * be available (LoyaltyLandingObserver), the member's Red Club data; LoyaltyDataCallback fills the
 * page for a member, showLanding for a guest. "Book your next stay" opens the search for a member
 * whose next tier is reached by booking, else asks for the Red Club plans (LoyaltyStateHandler shows
 * the buy sheet).
 */
@AndroidEntryPoint
class LoyaltyLandingActivity : Hilt_LoyaltyLandingActivity() {

    lateinit var binding: ActivityLoyaltyLandingBinding
    lateinit var loyaltyViewModel: LoyaltyViewModel
    lateinit var loyaltySharedViewModel: LoyaltySharedViewModel
    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    lateinit var rcViewModel: RcViewModel

    val TAG: String = "LoyaltyLandingActivity"

    /** The preferences, as the landing's helpers name them. */
    val appConfig: AppPreferences get() = preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_redclub"))
        dbHelper.setTextLabel(binding.btnBookNextStay, "lbl_buy_now")
        dbHelper.setTextLabel(binding.txtBottomDescription, "lbl_redclub_bottom_description")

        loyaltyViewModel = ViewModelProvider(this)[LoyaltyViewModel::class.java]
        loyaltySharedViewModel = ViewModelProvider(this)[LoyaltySharedViewModel::class.java]
        loyaltyDataStoreVM = ViewModelProvider(this)[LoyaltyDataStoreViewModel::class.java]
        rcViewModel = ViewModelProvider(this)[RcViewModel::class.java]
        loyaltySharedViewModel.isEnrolled = intent.getBooleanExtra("extra_is_redclub_purchase", false)

        loyaltyViewModel.loyaltyProgramsData.observe(this, Observer(LoyaltyProgramsObserver2(this)))
        loyaltyDataStoreVM.loyaltyProgramAvailable.observe(this, Observer(LoyaltyLandingObserver(this)))
        loyaltyViewModel.redClubLoyaltyData.observe(this, Observer(LoyaltyDataCallback(this)))
        loyaltyDataStoreVM.redClubTierList.observe(this, Observer(BenefitsListObserver(this)))
        rcViewModel.tierPlans.observe(this, Observer { LoyaltyStateHandler(this).invoke(it) })

        binding.btnBookNextStay.setOnClickListener { NextTierCtaHandler(this).invoke(true) }
        loadLandingData()
    }

    /** Loads the programme and then the member's data (again after a login). */
    fun loadLandingData() {
        loyaltyViewModel.fetchLoyaltyProgramsData()
    }

    /** A member whose next tier is reached by booking goes to the search. */
    fun openBookingFlow() {
        val intent = Intent(this, SearchCityActivity::class.java)
        intent.putExtra("from_search_box", true)
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val STATIC_KEY = 0
        const val landingScreen = 0

        /**
         * The page for someone who is not a member: the programme's header instead of a profile,
         * without the member's parts, with the buy button and the description.
         */
        @JvmStatic
        fun showLanding(activity: LoyaltyLandingActivity) {
            if (activity.isDestroyed || activity.isFinishing) return
            val header = activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyHeaderTop)
            if (header !is LoyaltyLandingHeaderFragment) {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.containerLoyaltyHeaderTop, LoyaltyLandingHeaderFragment())
                    .commit()
            }
            activity.binding.secondContainer.visibility = View.GONE
            activity.binding.btnBookNextStay.visibility = View.VISIBLE
            activity.binding.bottomDescriptionVG.visibility = View.VISIBLE
        }
    }
}
