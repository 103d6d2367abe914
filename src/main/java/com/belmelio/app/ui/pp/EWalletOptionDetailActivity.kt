/*
 * Shows the details of one linked e-wallet and lets the user unlink it. onCreate wires the view
 * model, labels, observers and click handlers, then reads an EWalletResponse from the intent's
 * "data" bundle and fills the name, balance, linked date, type and icon. unlinkWallet turns that
 * stored wallet's code into a request map and posts it to ExchangeVm as an UnlinkPaymentWallet
 * state event, so it only works after onCreate has loaded a wallet. showDialog creates a single
 * FullScreenDialog on first use and reuses it afterwards.
 */
package com.belmelio.app.ui.pp

import android.os.Bundle
import android.text.TextUtils

import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.model.EWalletResponse
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.util.excp.PaymentException

import dagger.hilt.android.AndroidEntryPoint

import unnamed.ActivityEwalletOptionDetailBinding
import unnamed.ViewClickDispatcher
import unnamed.GlideImageLoader
import unnamed.EWalletUnlinkMessageLoader
import unnamed.DateUtils
import unnamed.ExchangeStateObserver
import unnamed.ChangeObserver
import unnamed.ErrorLogger2
import androidx.lifecycle.ViewModelProvider
import unnamed.ScreenClickListener
import unnamed.ExchangeKeys
import unnamed.AppUtil
import unnamed.SharedUtils

@AndroidEntryPoint
class EWalletOptionDetailActivity : Hilt_EWalletOptionDetailActivity() {

    /**
     * Set in onCreate; touching it before then throws because it is lateinit.
     */
    lateinit var binding: ActivityEwalletOptionDetailBinding
    /**
     * Stays null when the intent carries no "data" bundle or no "WalletDetail" entry, and
     * unlinkWallet then does nothing.
     */
    var walletResponse: EWalletResponse? = null
    var exchangeVm: ExchangeVm? = null
    var fullScreenDialog: FullScreenDialog? = null

    // Label key of the text shown when asking to confirm the unlink
    var unlinkConfirmationMessage: String = "lbl_unlink_confirmation_msg"

    /** Whether the window is attached (the unlink confirmation shows only then; ViewClickDispatcher 16). */
    var isAttachedFlag = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set only after super has run, and cleared below before super, so the flag is false at
        // every point outside the attached window.
        isAttachedFlag = true
    }

    override fun onDetachedFromWindow() {
        isAttachedFlag = false
        super.onDetachedFromWindow()
    }

    /** The unlink is confirmed: the wallet's unlink request goes out (its answer: ExchangeStateObserver). */
    fun unlinkWallet() {
        // Returns without a request when no wallet was loaded or the wallet has no code.
        val channel = walletResponse?.code ?: return
        val params = exchangeVm?.buildPaymentRequest(channel, "unlink", "payment_settings", "") ?: return
        // Null values are dropped so the remaining ones can be force-unwrapped, e.g. {"a"=1,
        // "b"=null} becomes {"a"=1}, copied into a HashMap for paramMap.
        exchangeVm?.setStateEvent(ExchangeKeys.UnlinkPaymentWallet, paramMap = HashMap<String, Any>(params.filterValues { it != null }.mapValues { it.value!! }))
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setupToolbar(false, true)

        binding = ActivityEwalletOptionDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)

        exchangeVm = ViewModelProvider(this)[ExchangeVm::class.java]

        // Both labels are resolved by key through dbHelper rather than from string resources.
        dbHelper.setTextLabel(binding.txtLinkedSinceTitle, "lbl_linked_since")
        dbHelper.setTextLabel(binding.txtUnlinkWallet, "lbl_unlink_account")
        doOnIO(EWalletUnlinkMessageLoader(this))

        exchangeVm?.dataStateTwentyThree?.observe(
            this,
            ChangeObserver(ExchangeStateObserver(this), 20)
        )

        binding.txtUnlinkWallet.setOnClickListener(ViewClickDispatcher(this, 16))
        binding.btnToolBarBack.setOnClickListener(ScreenClickListener(this, 9))

        // Any exception while reading or displaying the wallet is caught, so the screen stays open
        // with whatever views were already filled.
        try {
            if (intent.hasExtra("data")) {
                val intentData = intent.getBundleExtra("data")

                if (intentData != null) {
                    walletResponse = intentData.getParcelable("WalletDetail")

                    walletResponse?.let {
                        val currency = it.currency ?: ""
                        val currencySymbol = it.currencySymbol ?: ""
                        // balance stays null when the wallet has no balance, and the text below
                        // then falls back to an empty string.
                        val balance = it.balance?.let { amt ->
                            SharedUtils.formatCurrency(
                                currency,
                                amt.toDouble(),
                                currencySymbol
                            )
                        }
                        val balanceType = it.balanceType

                        binding.txtDisplayText.text = it.displayText ?: ""

                        // With balanceType "Available" and balance "$10.00" the text is
                        // "Available: $10.00". With no type it is just "$10.00".
                        if (!TextUtils.isEmpty(balanceType)) {
                            binding.txtWalletBalance.text = "$balanceType: ${balance ?: ""}"
                        } else {
                            binding.txtWalletBalance.text = balance ?: ""
                        }

                        binding.txtTitle.text = it.name ?: ""
                        binding.txtLinkedDate.text = DateUtils.formatDate(walletResponse?.linkedSince)
                        // A null or empty icon URL skips loading, so the layout's default image
                        // stays.
                        if (!TextUtils.isEmpty(it.iconUrl)) {
                            GlideImageLoader.loadImageIntoTarget(
                                binding.imgWalletIcon.context,
                                it.iconUrl,
                                binding.imgWalletIcon,
                            )
                        }
                        binding.txtPaymentTitle.text = it.type
                    }
                }
            }
        } catch (ex: Exception) {
            // When Crashlytics is disabled the exception is dropped without any logging.
            if (preferences?.isCrashlyticsEnabled() == true) {
                val paymentException = PaymentException(ex.message ?: "")
                ErrorLogger2.logException(AppUtil.classTag(this), paymentException)
            }
        }
    }


    /**
     * title and key are used only when the dialog is first built. Later calls show that same
     * dialog whatever they pass.
     */
    fun showDialog(title: String, key: String) {
        if (fullScreenDialog == null) {
            fullScreenDialog = FullScreenDialog(
                dbHelper.getLabel(key), "", title
            )
        }
        fullScreenDialog?.let {
            // Showing is skipped while the dialog is added, so repeated taps never show it
            // twice.
            if (!it.isAdded) {
                it.showNow(supportFragmentManager, "")
            }
        }

    }
}
