package com.belmelio.app.ui.gc.purchase

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.databinding.ActivityCreateGiftCardBinding
import com.belmelio.app.model.gc.purchase.GcTemplateModel
import com.belmelio.app.model.gc.purchase.GiftCardDetailsModel
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import unnamed.AnalyticsUtils3
import unnamed.ClickDispatcher5
import unnamed.GiftCardFlagCallback
import unnamed.GiftCardPurchaseResultHandler
import unnamed.GiftCardStateHandler
import unnamed.ViewClickDispatcher

/**
 * The gift card purchase, one step at a time in its container: the designs (the server's
 * "gc_purchase_create_gift_card" answer, GiftCardPurchaseResultHandler), the chosen design's details
 * (GiftCardListFragment hands them on, onRedirect), the message, and the review. Continue moves a
 * step on (ViewClickDispatcher case 8) once the step's form is complete (the shared view model's
 * showLoading, GiftCardFlagCallback); on the review it saves the order and goes to the payment
 * (ClickDispatcher5 case 28, GiftCardStateHandler).
 */
class CreateGiftCardActivity : Hilt_CreateGiftCardActivity(), GiftCardListFragment.IRedirectListener {

    lateinit var binding: ActivityCreateGiftCardBinding
    lateinit var viewModel: GcPurchaseViewModel
    lateinit var gcSharedViewModel: GcSharedViewModel
    var loadingDialog: FullScreenDialog? = null

    /** Shown when a request fails. */
    var errorMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGiftCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_buy_gift_card"))
        errorMessage = dbHelper.getLabel("oops_something_went_wrong")
        dbHelper.setTextLabel(binding.btnContinue, "lbl_continue")

        viewModel = ViewModelProvider(this)[GcPurchaseViewModel::class.java]
        gcSharedViewModel = ViewModelProvider(this)[GcSharedViewModel::class.java]
        viewModel.createGiftCardData.observe(this, Observer { GiftCardPurchaseResultHandler(this).invoke(it) })
        viewModel.saveGiftCardData.observe(this, Observer { GiftCardStateHandler(this).invoke(it) })
        gcSharedViewModel.showLoading.observe(this, Observer { GiftCardFlagCallback(this).invoke(it) })

        viewModel.fetchDataFromApi("gc_purchase_create_gift_card", "", null)
    }

    /** Shows the step; continue is offered from the details on, and pays on the review. */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
        binding.btnContinue.visibility = if (fragment is GiftCardListFragment) View.GONE else View.VISIBLE
        binding.btnContinue.isEnabled = fragment is GiftCardReviewFragment
        binding.btnContinue.setOnClickListener(
            if (fragment is GiftCardReviewFragment) ClickDispatcher5(this, 28) else ViewClickDispatcher(this, 8)
        )
    }

    /** Continue is enabled only while the step's form is complete. */
    fun setLoading(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    override fun onRedirect(details: GiftCardDetailsModel, template: GcTemplateModel) {
        val fragment = GiftCardDetailsFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("gift_card_list_data", details)
            putSerializable("gift_card_template_data", template)
        }
        replaceFragment(fragment)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            // Enabled is left as the restored step's form set it.
            binding.btnContinue.visibility = if (fragment is GiftCardListFragment) View.GONE else View.VISIBLE
            binding.btnContinue.setOnClickListener(
                if (fragment is GiftCardReviewFragment) ClickDispatcher5(this, 28) else ViewClickDispatcher(this, 8)
            )
        } else {
            finish()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** A request of the purchase runs (true) or ended: the wait dialog. */
        @JvmStatic
        fun setLoading(activity: CreateGiftCardActivity, loading: Boolean) {
            if (loading) activity.showWaitDialog(false) else activity.dismissProgressDialog()
        }

        /**
         * Tracks that the purchase moved past [page] ("detailspage", "write_message"); for the message
         * step, whether the message was changed from the design's own.
         */
        @JvmStatic
        fun launch(messageChanged: Boolean?, page: String) {
            val properties = HashMap<String, Any>()
            properties["page"] = page
            if (messageChanged != null) properties["message_changed"] = messageChanged
            AnalyticsUtils3.trackCleverTapEvent("giftcard continue clicked", properties)
        }
    }
}
