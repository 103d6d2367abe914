/*
 * Shows the loyalty FAQ screen: a title, a vertical list of FAQ entries and a tappable subtitle.
 * setupViews requests the terms label on TaskExecutor, creates the view model and list adapter,
 * then observes secondTierList and statusText through observers tied to the view lifecycle. Two
 * coroutines in the view model scope then load the FAQ list and write the loyalty terms into
 * statusText, and the observers carry those results to the screen.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ChangeObserver2
import unnamed.ClickDispatcher10
import unnamed.FaqItemDecoration
import unnamed.FaqStatusObserver
import unnamed.FragmentLoyaltyFaqBinding
import unnamed.LabelFetchTask
import unnamed.LabelMapProvider
import unnamed.LoyaltyFaqAdapter
import unnamed.LoyaltyFaqListLoader
import unnamed.StringForwarder
import unnamed.SwitchingObserver2
import unnamed.TaskExecutor
import unnamed.TierObserver
import unnamed.WeakContextHandler

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
@AndroidEntryPoint
class LoyaltyFaqFragment : Hilt_LoyaltyFaqFragment<FragmentLoyaltyFaqBinding>() {

    companion object {

        const val KEY_SOURCE = "arg_source"
        const val DEFAULT_VALUE = 0
    }

    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    var adapter: LoyaltyFaqAdapter? = null
    /**
     * Empty when there is no arguments bundle or the key is absent.
     */
    var source = ""
    var tncLabel = ""

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyFaqBinding {
        return FragmentLoyaltyFaqBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            source = getString(KEY_SOURCE, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun setupViews() {
        binding?.let {
            dbHelper.setTextLabel(it.titleView, "profile_FAQs")
        }
        activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let { activity ->
            // Fetches the RedClub terms label for this screen
            val labelHandler = WeakContextHandler<String>(activity, StringForwarder(LabelMapProvider(this)))
            TaskExecutor.execute(LabelFetchTask(labelHandler, dbHelper, "lbl_redclub_tandc"))
        }

        // ViewModelProvider(this) scopes the view model to this fragment, so repeated setupViews
        // calls get the same instance while the fragment lives.
        loyaltyDataStoreVM = ViewModelProvider(this).get(LoyaltyDataStoreViewModel::class.java)

        val hostActivity = activity
        // When the activity is gone the adapter stays null and the list gets no layout manager or
        // adapter.
        if (hostActivity != null && !hostActivity.isDestroyed && !hostActivity.isFinishing) {
            adapter = LoyaltyFaqAdapter()
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.recyclerView?.layoutManager = linearLayoutManager
            // activity!! depends on the liveness check just above.
            binding?.recyclerView?.addItemDecoration(FaqItemDecoration(activity!!))
            binding?.recyclerView?.adapter = adapter
        }

        // Using viewLifecycleOwner detaches both observers when the view is destroyed, so no
        // update reaches a released binding.
        loyaltyDataStoreVM.secondTierList.observe(viewLifecycleOwner, ChangeObserver2(TierObserver(this), 17))

        loyaltyDataStoreVM.statusText.observe(viewLifecycleOwner, SwitchingObserver2(FaqStatusObserver(this), 16))

        // These coroutines belong to the view model scope, so they keep running after the view is
        // destroyed; their results reach the screen only through the LiveData observers.
        loyaltyDataStoreVM.viewModelScope.launch { LoyaltyFaqListLoader(loyaltyDataStoreVM).loadFaqList() }

        // viewModelScope runs on the main dispatcher by default, which allows the direct
        // statusText.value assignment and triggers the observer registered above.
        loyaltyDataStoreVM.viewModelScope.launch { loyaltyDataStoreVM.statusText.value = loyaltyDataStoreVM.loyaltyRepository.getLoyaltyTnc() }

        binding?.subtitleView?.setOnClickListener(ClickDispatcher10(this, 12))
    }
}
