/*
 * Shows a voucher screen with one of two layouts, picked by whether the "Source" extra contains
 * "RefundModeActivity": a refund coupon built from BookingCancellationResponseData, or a promo
 * code built from PromoModel. onCreate first copies the intent extras into fields, then fills the
 * chosen layout with localized labels from dbHelper, where each "#" placeholder is replaced by
 * values from the model. Both the voucher button and the promo code view copy the code for the
 * active layout to the clipboard through copyCode. The toolbar back button and the system back key
 * both go through onBackPressed, which reports RESULT_OK only when shouldSetResult is true.
 */
package com.belmelio.app.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.belmelio.app.R
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.PromoModel

import unnamed.PromoCodeBinding as ActivityPromoCodeBinding
import unnamed.GlideImageLoader

class PromoCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityPromoCodeBinding
    /**
     * When true, onBackPressed sets RESULT_OK before finishing. onCreate resets it to false on
     * every creation.
     */
    private var shouldSetResult: Boolean = false
    private var isFromLongStayFlow: Boolean = false
    private var promoModel: PromoModel? = null
    private var cancelledBookingRefundData: BookingCancellationResponseData? = null
    private val logTag: String = "PromoCodeActivity"
    /**
     * Stays empty when the "Source" extra is absent, so the promo layout is the default.
     */
    private var source: String = ""
    /**
     * Keeps its initial empty string unless the "booking_salt" extra is present.
     */
    var bookingSalt: String? = ""

    /** Set by the refund-voucher flow (ActivityObserver): the voucher was applied or failed. */
    var promoApplied = false
    var dialogShown = false
    val dataManager get() = dbHelper
    val isKoolKost get() = isFromLongStayFlow
    /** The "Source" extra this screen was opened with (CopyClickListener 3 passes it on). */
    val sourceName get() = source
    /** Opened from the home search widget: the extra that the widget's search screens carry. */
    val isHomeWidget get() = intent.getBooleanExtra("extra_from_home_search_widget", false)


    /**
     * The result is set before finish() so that the calling screen receives it.
     */
    override fun onBackPressed() {
        if (shouldSetResult) setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_code)
        setupToolbar(false, true)
        dbHelper.setTextLabel(
            binding.toolbar.findViewById<TextView>(R.id.txt_title),
            "promo_code_title"
        )
        binding.toolbar.findViewById<ImageButton>(R.id.btn_tool_bar_back).setImageDrawable(
            resources.getDrawable(R.drawable.ic_black_back)
        )
        setupToolbar(false, true)
        val dbHelper = dbHelper
        shouldSetResult = false
        // All extras are read into fields before the layout branch, because both that branch and
        // the click listeners read these fields.
        if (intent.hasExtra("booking_salt")) bookingSalt =
            intent.getStringExtra("booking_salt")
        if (intent.hasExtra("cancelled_booking_refund_data")) {
            cancelledBookingRefundData =
                intent.getSerializableExtra("cancelled_booking_refund_data") as BookingCancellationResponseData
        }

        if (intent.hasExtra("REFUND_MODEL_DATA")) {
            promoModel =
                intent.getSerializableExtra("REFUND_MODEL_DATA") as PromoModel
        }
        if (intent.hasExtra("Source")) {
            source = intent.getStringExtra("Source") as String
        }

        if (intent.hasExtra("is_from_long_stay_flow")) {
            isFromLongStayFlow = intent.getBooleanExtra("is_from_long_stay_flow",false)
        }

        // This is a substring match, so any Source value that contains "RefundModeActivity"
        // selects the refund-coupon layout.
        if (source.contains("RefundModeActivity")) {
            binding.voucherButton.visibility = View.VISIBLE
            binding.promoCodeView.visibility = View.GONE
            binding.bookingPeriodText.visibility = View.GONE

            val cancellationResponseData = cancelledBookingRefundData
            if (cancellationResponseData != null) {
                GlideImageLoader.loadPdpImage(this, cancellationResponseData.image, binding.promoImage)

            }

            // The label's "#" becomes the currency and the refund amount. For example, currency
            // "IDR" and amount 50000 produce "IDR 50000" in its place. When there is no refund
            // data, amountText keeps its layout default.
            val refundAmountText = dbHelper.getLabel("refund_amout_text")
            if (cancellationResponseData != null)
                binding.amountText.text = refundAmountText
                    .replace(
                        "#",
                        "${cancellationResponseData.currency} ${cancellationResponseData.mRefundToCouponAmount}"
                    )

            // The bonus-percent line is shown only when refund data exists and refundPercent is
            // positive. Otherwise it is hidden.
            if (cancellationResponseData != null && cancellationResponseData.refundPercent > 0) {
                val extraText = dbHelper.getLabel("extra_text")

                // The percent is converted with toInt before it is prefixed to the "extra_text"
                // label.
                val refundPercent = cancellationResponseData.refundPercent.toInt()
                binding.extraText.text = "${refundPercent.toString()}% ${extraText}"
                binding.extraText.visibility = View.VISIBLE
            } else {
                binding.extraText.visibility = View.GONE
            }

        } else {
            // In the promo layout, the code itself is shown in promoCodeView and the voucher
            // button is hidden.
            binding.promoCodeView.visibility = View.VISIBLE
            binding.voucherButton.visibility = View.GONE
            binding.extraText.visibility = View.GONE
            val promoData = this.promoModel
            if (promoData != null) {
                GlideImageLoader.loadPdpImage(this, promoData.image, binding.promoImage)
            }

            if (promoData != null) {
                // Shows the label followed by "start - expiry", using the model's dates as given.
                binding.bookingPeriodText.text =
                    "${dbHelper.getLabel("booking_period_period_text")} ${promoData.startDate} - ${promoData.expiryDate}"
            }
            val promoAmountText = dbHelper.getLabel("promo_code_amount_text")
            if (promoData != null) {
                binding.amountText.text = promoAmountText
                    .replace("#", "${promoData.currency} ${promoData.promoValue}")
            }
            val promoCodeText = dbHelper.getLabel("promo_code_text")
            if (promoData != null) {
                // orEmpty makes a null promo code replace "#" with nothing, so the literal
                // placeholder is never left in the text.
                binding.promoCodeView.text = promoCodeText.replace("#", promoData.promoCode.orEmpty())
            }
        }

        binding.summaryText.text = dbHelper.getLabel("promo_code_summary")
        binding.detailText1.text = dbHelper.getLabel("promo_detail_1")
        binding.detailText2.text = dbHelper.getLabel("promo_detail_2")
        binding.detailText3.text = dbHelper.getLabel("promo_detail_3")
        binding.detailText4.text = dbHelper.getLabel("promo_detail_4")
        binding.voucherButton.text = dbHelper.getLabel("voucher_btn_text")
        // The refund layout copies the cancellation's coupanCode and the promo layout copies
        // promoCode. The decision is made again from source at click time.
        binding.voucherButton.setOnClickListener {
            if (source.contains("RefundModeActivity")) {
                copyCode(cancelledBookingRefundData?.coupanCode)
                Toast.makeText(this, "Coupon Code is Copied", Toast.LENGTH_SHORT).show()
            } else {
                // Like the refund branch, a missing code is passed straight through as null.
                copyCode(promoModel?.promoCode)
                Toast.makeText(this, "Promo Code is Copied", Toast.LENGTH_SHORT).show()
            }
        }
        // This has the same behaviour as the voucher button, so the code can be copied from
        // whichever view the layout shows.
        binding.promoCodeView.setOnClickListener {
            if (source.contains("RefundModeActivity")) {
                copyCode(cancelledBookingRefundData?.coupanCode)
                Toast.makeText(this, "Coupon Code is Copied", Toast.LENGTH_SHORT).show()
            } else {
                copyCode(promoModel?.promoCode)
                Toast.makeText(this, "Promo Code is Copied", Toast.LENGTH_SHORT).show()
            }
        }

        // Routing the toolbar back button through onBackPressed makes it follow the same
        // result-setting path as the system back key.
        binding.toolbar.findViewById<ImageButton>(R.id.btn_tool_bar_back)
            .setOnClickListener {
                onBackPressed()
            }

        // In the long-stay flow, the voucher button is recolored with the kool_kost theme color
        // after the rest of the setup.
        if (isFromLongStayFlow) {
            val logoColor = resources.getColor(R.color.kool_kost_theme_color)
            binding.voucherButton.setBackgroundColor(logoColor)
        }
    }

    /**
     * Puts s on the system clipboard as a plain-text clip labelled "Copied Text", replacing the
     * current primary clip. s is passed through unchanged, including when it is null.
     */
    private fun copyCode(s: String?) {
        //Creating the instance of ClipboardManager
        val clipboard =
            this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        //Creating a ClipData object
        val clip = ClipData.newPlainText("Copied Text", s)

        //Adding clip to the ClipboardManager
        clipboard.setPrimaryClip(clip)
    }
}
