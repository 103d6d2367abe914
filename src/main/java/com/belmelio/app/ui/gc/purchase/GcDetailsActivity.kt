/*
 * Shows one gift card voucher, taken either from the launching intent or from the server's answer
 * for an order id. onCreate registers the voucher observer on the purchase view model first, then
 * checks the intent. A voucher extra wins, and the order id is handed to GcVoucherLambda only when
 * that extra is absent. With neither extra, nothing is loaded. Both paths end in
 * VoucherLoadedCallback, and bindVoucher fills the views from voucherModel.
 */
package com.belmelio.app.ui.gc.purchase

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.databinding.ActivityGcDetailsBinding
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import unnamed.AppUtils
import unnamed.ClickDispatcher8
import unnamed.GcVoucherLambda
import unnamed.GlideImageLoader
import unnamed.Resource
import unnamed.VoucherLoadedCallback

/**
 * A gift card order's voucher (after the purchase's payment, from the bank transfer steps or the
 * purchase history): the voucher given in the intent ("extra_gift_card_voucher"), or the one the
 * server gives for the order ("extra_gift_card_order_id", "gc_voucher_details", GcVoucherLambda),
 * shown by bindVoucher; the button leads to the purchase history (ClickDispatcher8 case 5).
 */
class GcDetailsActivity : Hilt_GcDetailsActivity() {

    lateinit var binding: ActivityGcDetailsBinding
    /**
     * This is a Lazy holder rather than a delegate, so each use reads .value; the view model is
     * first created inside onCreate.
     */
    val purchaseViewModelLazy = lazy { ViewModelProvider(this)[GcPurchaseViewModel::class.java] }
    val gcSharedViewModel: GcSharedViewModel by lazy { ViewModelProvider(this)[GcSharedViewModel::class.java] }
    @JvmField
    var voucherModel: GiftCardVoucherModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGcDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_gc_details"))
        dbHelper.setTextLabel(binding.btnPurchaseHistory, "lbl_gc_history")
        binding.btnPurchaseHistory.setOnClickListener(ClickDispatcher8(this, 5))

        // Only a successful resource with non-null data is converted to GiftCardVoucherModel.
        // Loading and error states do nothing here, so a failed fetch leaves the page unfilled.
        purchaseViewModelLazy.value.voucherData.observe(this, Observer { resource ->
            val response = (resource as? Resource.Success)?.data
            if (response != null) {
                val voucher = purchaseViewModelLazy.value.convertResponse(this, response, GiftCardVoucherModel::class.java)
                VoucherLoadedCallback(this).invoke(voucher)
            }
        })

        val voucher = intent.getSerializableExtra("extra_gift_card_voucher") as GiftCardVoucherModel?
        if (voucher != null) {
            VoucherLoadedCallback(this).invoke(voucher)
        } else {
            intent.getStringExtra("extra_gift_card_order_id")?.let { GcVoucherLambda(this).invoke(it) }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_MODE = 0

        /** Shows the activity's voucher (voucherModel). */
        @JvmStatic
        fun bindVoucher(activity: GcDetailsActivity) {
            val voucher = activity.voucherModel ?: return
            with(activity.binding) {
                txtOrderId.text = voucher.giftCardsOrderId.orEmpty()
                // The symbol is URL-decoded and a missing amount shows as 0; for example, symbol
                // "%24" with a null amount gives "$ 0".
                txtAmount.text = "${AppUtils.urlDecode(voucher.currencySymbol)} ${voucher.amount ?: 0}"
                txtAccountNumber.text = voucher.accountNumber.orEmpty()
                // A remaining time of 15 gives "15 min"; null clears the text.
                txtPayWithin.text = voucher.paymentTimeRemaining?.let { "$it min" }.orEmpty()
                GlideImageLoader.loadImageImmediate(activity, voucher.bankIcon, imgBankIcon)
            }
        }
    }
}
