/*
 * Shows the user's linked payment options, can swap the list for an empty-state layout, and opens
 * a detail screen for a tapped wallet. onCreate registers an observer on the view model's
 * dataStateTwentyTwo, and onStart then requests ExchangeKeys.LinkedPaymentOptions on every start,
 * so fresh results reach that one observer each time the screen returns.
 */
package com.belmelio.app.ui.pp

import unnamed.setVisible
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.model.EWalletResponse
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityCallbackObserver
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.ExchangeKeys
import unnamed.ClickDispatcher8
import unnamed.DispatchingClickListener
import unnamed.PaymentSettingsBinding
import unnamed.SpacingItemDecoration4
import unnamed.TokenizationHandler
import androidx.lifecycle.ViewModelProvider
import unnamed.WalletListObserver

/**
 * Activity that displays the user's linked e-wallet payment options.
 */
@AndroidEntryPoint
class ProfilePaymentSettingsActivity : Hilt_ProfilePaymentSettingsActivity(), TokenizationHandler {
    lateinit var binding: PaymentSettingsBinding
    var exchangeVm: ExchangeVm? = null

    override fun openWalletDetail(walletDetail: EWalletResponse) {
        // Ignore taps while the list is still loading
        if (binding.progress.isVisible) return; 
        val i = Intent(this, EWalletOptionDetailActivity::class.java)
        val bundle = Bundle()
        // The wallet is nested, under key WalletDetail inside a Bundle that is stored as the extra
        // named data, so the detail screen must unwrap both levels.
        bundle.putParcelable("WalletDetail", walletDetail)
        i.putExtra("data", bundle)
        startActivity(i)
    }

    /**
     * True shows the four empty-state views and hides the list, and false does the reverse, so the
     * two never show together.
     */
    fun setEmptyStateVisible(isVisible: Boolean) {
        binding.imgNoLinkedAcount.setVisible(isVisible)
        binding.txtNoLinkedAcountDesc.setVisible(isVisible)
        binding.txtNoLinkedAcount.setVisible(isVisible)
        binding.btnGoHomePage.setVisible(isVisible)
        binding.rcvPaymentOptions.setVisible(!isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(false, true)
        binding = PaymentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        exchangeVm = ViewModelProvider(this).get(ExchangeVm::class.java)
        // This is observed once per activity instance here, and each request made in onStart
        // reports to it.
        exchangeVm?.dataStateTwentyTwo?.observe(
            this,
            ActivityCallbackObserver(WalletListObserver(this), 1)
        )
    }

    override fun onStart() {
        super.onStart()
        exchangeVm?.setStateEvent(ExchangeKeys.LinkedPaymentOptions, null, null, null)
        dbHelper.setTextLabel(binding.txtTitle, "lbl_payment_settings")
        dbHelper.setTextLabel(binding.txtNoLinkedAcount, "lbl_no_linked_wallet")
        dbHelper.setTextLabel(binding.txtNoLinkedAcountDesc, "lbl_link_account_description")
        dbHelper.setTextLabel(binding.btnGoHomePage, "lbl_back_to_home")
        // onStart runs on every return to the screen, so without this check another spacing
        // decoration would stack each time.
        if (binding.rcvPaymentOptions.itemDecorationCount == 0) {
            binding.rcvPaymentOptions.addItemDecoration(
                SpacingItemDecoration4(resources.getDimension(R.dimen.dimen_2).toInt())
            )
        }
        binding.rcvPaymentOptions.layoutManager = LinearLayoutManager(this)
        binding.btnToolBarBack.setOnClickListener(
            DispatchingClickListener(this, 12)
        )
        binding.btnGoHomePage.setOnClickListener(
            ClickDispatcher8(this, 16)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns a copy of the given list in which an item whose category equals the previous
         * item's category no longer shows its category header.
         */
        @JvmStatic
        fun hideDuplicateCategories(
            results: List<EWalletResponse?>
        ): List<EWalletResponse?> {
            // This is a new list holding the same element objects, so cleared flags also show
            // through the caller's list.
            val listResults = ArrayList(results)
            val DEFAULT_INDEX = 0
            // Each item is compared with its predecessor, and empty or one-item lists skip the
            // loop. Example: categories A, A, B, B, A clear the flag at indices 1 and 3 but not at
            // 4, which follows B. Null items are skipped, and flags are never set back to true.
            for (index in DEFAULT_INDEX + 1..<listResults.size) {
                val currentItem = listResults[index]
                val previousItem = listResults[index - 1]
                if (currentItem != null && previousItem != null && previousItem.category == currentItem.category) {
                    currentItem.showCategory = false
                }
            }
            return listResults
        }
    }
}
