/*
 * Shows tier headers in a horizontal list above a view pager and keeps the two in step: a page
 * change marks the header, and a header tap, reported through HeaderSelectListener, moves the
 * pager. setupViews builds the header adapter, gets both view models from this fragment's own
 * store, registers the observers and then requests the profile data they react to. That data also
 * sets the header's tier status.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.belmelio.app.databinding.FragmentLoyaltyRedClubTiersBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HeaderSelectListener
import unnamed.LoyaltyTierDataObserver
import unnamed.LoyaltyTierListUpdater
import unnamed.RedClubPlanAdapter

@AndroidEntryPoint
class LoyaltyRedClubTiersFragment :
    Hilt_LoyaltyRedClubTiersFragment<FragmentLoyaltyRedClubTiersBinding>(),
    HeaderSelectListener {

    var initialized = false
    var pagerAdapter: RedClubPlanAdapter? = null
    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    private lateinit var loyaltyViewModel: LoyaltyViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The header list is built only when the binding exists and the activity is alive; otherwise
     * pagerAdapter stays null and every later pagerAdapter?. call is skipped.
     */
    override fun setupViews() {
        binding?.let {
            with(dbHelper) {
                setTextLabel(it.txtRedClubTierTitle, "lbl_redclub_tiers")
            }
            val buyLabel = dbHelper.getLabel("lbl_buy")

            activity?.let { activity ->
                if (!activity.isDestroyed && !activity.isFinishing) {
                    binding?.let { tiersBinding ->
                        val linearLayoutManager =
                            LinearLayoutManager(activity).apply {
                                orientation = LinearLayoutManager.HORIZONTAL
                            }

                        with(tiersBinding.rcvTierHeader) {
                            layoutManager = linearLayoutManager
                            // The fragment is the header's HeaderSelectListener; buyLabel is
                            // looked up once and handed to the adapter.
                            pagerAdapter = RedClubPlanAdapter(this@LoyaltyRedClubTiersFragment, buyLabel)
                            adapter = pagerAdapter
                        }
                    }
                }
            }
        }

        loyaltyDataStoreVM =
            ViewModelProvider(this@LoyaltyRedClubTiersFragment).get(LoyaltyDataStoreViewModel::class.java)
        // Scoped to this fragment, unlike the plan fragment's activity-scoped one, so it is a
        // separate instance.
        loyaltyViewModel =
            ViewModelProvider(this@LoyaltyRedClubTiersFragment).get(LoyaltyViewModel::class.java)

        binding?.viewPager?.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Pager to header: the swiped-to page becomes the selected header.
            override fun onPageSelected(position: Int) {
                pagerAdapter?.setSelectedPosition(position)
            }
        })

        // Fills the header and the pager (a member's list reversed, see LoyaltyTierDataObserver).
        loyaltyDataStoreVM.redClubTierList.observe(viewLifecycleOwner, Observer(LoyaltyTierListUpdater(this)))

        loyaltyViewModel.redClubLoyaltyData.observe(viewLifecycleOwner, Observer {
            it?.let { data ->
                val tierStatus = data.tier ?: ""
                // LiveData hands one emission to all its observers in a single pass, so this
                // posted update runs after LoyaltyTierDataObserver below has also received the
                // same data; a null tier becomes an empty status.
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    pagerAdapter?.updateTierStatus(tierStatus)
                }
                handler.post(runnable)
            }
        })

        // Each answer also loads the tier list that the first observer shows.
        loyaltyViewModel.redClubLoyaltyData.observe(viewLifecycleOwner, Observer(LoyaltyTierDataObserver(this)))
        // Started last, after both observers are registered.
        loyaltyViewModel.getRedClubProfileData()
    }

    override fun onHeaderSelected(position: Int) {
        // Header to pager: setting currentItem fires onPageSelected when the page changes, which
        // updates the header selection in turn.
        binding?.viewPager?.currentItem = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString("loyalty_source", "")
        }
    }

    override fun inflateBinding(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentLoyaltyRedClubTiersBinding = FragmentLoyaltyRedClubTiersBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
