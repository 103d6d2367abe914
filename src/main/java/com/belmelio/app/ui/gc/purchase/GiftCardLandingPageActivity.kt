package com.belmelio.app.ui.gc.purchase

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.databinding.ActivityGcLandingPageBinding
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import unnamed.DispatchingClickListener
import unnamed.GiftCardStateObserver
import unnamed.ViewClickDispatcher

/**
 * The gift cards' landing page (from the More menu and deep links): why give one, how it works and
 * the FAQ, as the server's landing page data gives them ("gc_purchase_landing_page_data",
 * GiftCardStateObserver fills the page). "Buy" opens the purchase for a logged-in user, the login
 * otherwise (ViewClickDispatcher case 10); the history opens the gift card orders
 * (DispatchingClickListener case 0).
 */
class GiftCardLandingPageActivity : Hilt_GiftCardLandingPageActivity() {

    lateinit var activityGcPurchaseBinding: ActivityGcLandingPageBinding
    val viewModel = lazy { ViewModelProvider(this)[GcPurchaseViewModel::class.java] }
    val gcSharedViewModel: GcSharedViewModel by lazy { ViewModelProvider(this)[GcSharedViewModel::class.java] }

    /** Shown when a failed request gives no message of its own. */
    var defaultErrorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGcPurchaseBinding = ActivityGcLandingPageBinding.inflate(layoutInflater)
        setContentView(activityGcPurchaseBinding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_gift_card"))
        defaultErrorMessage = dbHelper.getLabel("oops_something_went_wrong")
        dbHelper.setTextLabel(activityGcPurchaseBinding.actionButton, "lbl_buy_gift_card")
        dbHelper.setTextLabel(activityGcPurchaseBinding.txtPurchaseHistory, "lbl_gc_history")

        with(activityGcPurchaseBinding) {
            tertiaryList.layoutManager = LinearLayoutManager(this@GiftCardLandingPageActivity)
            primaryList.layoutManager = LinearLayoutManager(this@GiftCardLandingPageActivity)
            secondaryList.layoutManager = LinearLayoutManager(this@GiftCardLandingPageActivity)
            actionButton.setOnClickListener(ViewClickDispatcher(this@GiftCardLandingPageActivity, 10))
            txtPurchaseHistory.setOnClickListener(DispatchingClickListener(this@GiftCardLandingPageActivity, 0))
        }

        viewModel.value.landingPageData.observe(this, Observer { GiftCardStateObserver(this).invoke(it) })
        viewModel.value.fetchDataFromApi("gc_purchase_landing_page_data", "", null)
    }

    fun showProgress(show: Boolean) {
        if (show) showWaitDialog(false) else dismissProgressDialog()
    }
}
