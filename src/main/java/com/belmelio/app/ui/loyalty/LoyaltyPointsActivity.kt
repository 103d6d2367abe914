package com.belmelio.app.ui.loyalty

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.belmelio.app.databinding.ActivityLoyaltyPointsBinding
import com.belmelio.app.model.loyalty.model.Transaction
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher10
import unnamed.ClickDispatcher8
import unnamed.LoyaltyPointsStateHandler
import unnamed.LoyaltyTransactionAdapterSetup
import unnamed.TransactionListAdapter
import unnamed.fetchRecentTransactions

/**
 * The Red Club points screen (opened from the Red Club profile's points card): the member's point
 * balance, the tier's earning rate, the next tier's progress, the points about to expire and the
 * recent point transactions, a page at a time (GET loyalty recent transactions, page by page;
 * LoyaltyPointsStateHandler shows each answer).
 */
@AndroidEntryPoint
class LoyaltyPointsActivity : Hilt_LoyaltyPointsActivity() {

    lateinit var binding: ActivityLoyaltyPointsBinding
    lateinit var viewModel: LoyaltyViewModel
    var transactionAdapter: TransactionListAdapter? = null

    /** Every transaction loaded so far; each page is appended. */
    val transactions = ArrayList<Transaction>()

    /** The next page to load (1 before the first answer). */
    var pageNumber = 1
    var isDataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_redclub_points"))
        dbHelper.setTextLabel(binding.recentTransactionTitle, "lbl_recent_transactions")
        dbHelper.setTextLabel(binding.loadMoreButton, "lbl_load_more")

        viewModel = ViewModelProvider(this)[LoyaltyViewModel::class.java]
        viewModel.recentTransactions.observe(this, Observer { LoyaltyPointsStateHandler(this).invoke(it) })
        lifecycleScope.launch(Dispatchers.IO) { LoyaltyTransactionAdapterSetup(this@LoyaltyPointsActivity).setUpTransactionAdapter() }

        binding.loadMoreButton.setOnClickListener(ClickDispatcher10(this, 11))
        binding.btnBookBuy.setOnClickListener(ClickDispatcher8(this, 9))

        showWaitDialog(false)
        viewModel.viewModelScope.launch { viewModel.fetchRecentTransactions(pageNumber) }
    }

    /** The page that "load more" asks for (ClickDispatcher10 case 11). */
    val currentPage: Int get() = pageNumber

    /** Nothing came back: only the empty transactions block stays, without the cards. */
    fun showEmptyState() {
        binding.pointsInfoCardView.visibility = View.GONE
        binding.pointsEarnedWithTierInfoCardView.visibility = View.GONE
        binding.loyaltyUpgradeView.visibility = View.GONE
        binding.pointsExpiringInfoView.visibility = View.GONE
        dbHelper.setTextLabel(binding.recentTransactionDesc, "lbl_no_transactions")
    }

    companion object {
        const val transactionPageSize = 10
    }
}
