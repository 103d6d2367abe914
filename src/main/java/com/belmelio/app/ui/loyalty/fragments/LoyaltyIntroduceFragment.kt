/*
 * Displays the loyalty how-it-works list in a vertical RecyclerView. onCreate reads an optional
 * show_title flag. setupViews uses that flag to decide whether to show the title and spacer,
 * attaches a new LoyaltyIntroduceAdapter, observes firstTierList through IntroduceAdapterUpdater
 * and starts fetchLoyaltyHowItWorksList in the view model scope.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.databinding.FragmentLoyaltyIntroduceBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_loyalty_introduce.*
import kotlinx.coroutines.launch
import unnamed.IntroduceAdapterUpdater
import unnamed.LoyaltyIntroduceAdapter

/**
 * Shows "How Loyalty Works?" Information
 */

@AndroidEntryPoint
class LoyaltyIntroduceFragment :
    Hilt_LoyaltyIntroduceFragment<FragmentLoyaltyIntroduceBinding>() {

    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    var adapter: LoyaltyIntroduceAdapter? = null
    private var showTitle: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, or no show_title key, showTitle stays false.
        arguments?.let {
            showTitle = it.getBoolean("show_title", false)
        }
    }

    override fun setupViews() {

        // When showTitle is false the title and spacer visibility are left as the layout defines
        // them.
        if (showTitle) {
            txtTitle.visibility = View.VISIBLE
            dummyMarginView.visibility = View.VISIBLE
            // The title text is set from the label key through dbHelper, not from a literal
            // string.
            dbHelper.setTextLabel(txtTitle, "lbl_redclub_works")
        }

        loyaltyDataStoreVM = ViewModelProvider(this)[LoyaltyDataStoreViewModel::class.java]
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rcvLoyaltyIntroduce.layoutManager = layoutManager
        // Each setupViews call creates a fresh adapter and replaces any earlier one held in the
        // field.
        adapter = LoyaltyIntroduceAdapter()
        rcvLoyaltyIntroduce.adapter = adapter
        // The registration lasts until this fragment's view is destroyed, when LiveData removes
        // it.
        loyaltyDataStoreVM.firstTierList.observe(
            viewLifecycleOwner,
            Observer(IntroduceAdapterUpdater(this))
        )
        loyaltyDataStoreVM.run {
            // The fetch runs in viewModelScope, so it outlives the view and ends only when the
            // view model is cleared.
            viewModelScope.launch { fetchLoyaltyHowItWorksList() }
        }
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyIntroduceBinding =
        FragmentLoyaltyIntroduceBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
