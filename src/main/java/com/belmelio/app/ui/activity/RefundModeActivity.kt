/*
 * Shows the refund choices for a cancelled booking and carries out the refund actions taken on
 * this screen. onCreate reads the cancellation data, booking salt and flow flag from the launching
 * intent. It then fills the localized labels and amounts and shows the bank and voucher sections
 * according to that data, requesting saved bank info only when the bank section is shown. The
 * adapter's item listener is this activity, and both of its callbacks encrypt a small JSON payload
 * with the stored key before launching a request. Results from screens started with request codes
 * 555 or 4326 close this screen with RESULT_OK.
 */
package com.belmelio.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.model.BankDetail
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.UserBankInfo
import com.belmelio.app.ui.fragment.dialog.BelmelioAlertDialogNew
import unnamed.ActivityObserver
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.BankInfoRequest
import androidx.databinding.DataBindingUtil
import unnamed.ClickDispatcher11
import unnamed.ClickDispatcher5
import unnamed.DeleteBankDetailAction
import unnamed.LongStayDetailsObserver
import unnamed.RefundBankAdapter
import unnamed.RefundBankObserver
import unnamed.RefundModeBinding
import unnamed.RefundSubmitRequest

import androidx.core.content.ContextCompat
class RefundModeActivity : BaseActivity(), RefundBankAdapter.RefundItemListener {

    lateinit var binding: RefundModeBinding
    val refundAdapter = RefundBankAdapter()
    val TAG = "RefundModeActivity"
    /**
     * Stays null when the intent has no cancellation extra; then the amount texts and section
     * visibility keep their layout defaults, the percentage row is hidden and no bank info is
     * requested.
     */
    var cancellationData: BookingCancellationResponseData? = null
    /**
     * Empty unless the intent supplies booking_salt; it is sent unchanged in the refund payload.
     */
    var bookingSalt = ""
    private var bankDetail: BankDetail? = null

    /**
     * When true, both action buttons get the alternate theme color in onCreate.
     */
    var isFromLongStayFlow = false
    private var country = ""

    /**
     * Builds a JSON object with token and booking_salt, encrypts its string form with the key from
     * mPref.getTmpData() and sends it under the data property. A null bankInfo or token is added
     * by Gson as JSON null. If no key is stored or it is empty, the request is still launched, but
     * its body has no data property.
     */
    override fun submitRefundRequest(bankInfo: UserBankInfo?) {
        this.let { activity ->
            val datasec = JsonObject()
            datasec.addProperty("token", bankInfo?.token)
            datasec.addProperty("booking_salt", bookingSalt)

            val data = JsonObject()
            val privateKey = mPref.getTmpData()
            if (privateKey != null && privateKey.isNotEmpty()) {
                val encodedData = AppUtil.encryptAndEncode(datasec.toString(), privateKey)
                data.addProperty("data", encodedData)
            }

            AppUtilities.launchWithResult(RefundSubmitRequest(data)).observe(
                activity,
                ActivityObserver(activity, 3)
            )
        }
    }

    /**
     * Asks for confirmation before deleting a saved bank entry. The bundle values are label keys,
     * not display text. Only on confirm is a token-only payload encrypted the same way as in
     * submitRefundRequest and sent as a delete request, with bankInfo handed to RefundBankObserver
     * along with the activity.
     */
    override fun onRemoveBankClicked(bankInfo: UserBankInfo?) {
        BelmelioAlertDialogNew().run {
            val bundle = Bundle()
            bundle.putString("title", "lbl_remove_bank_info")
            bundle.putString("ok-text", "lbl_btn_remove")
            bundle.putString("cancel-text", "bk_no_cancel")
            arguments = bundle

            listener = object : BelmelioAlertDialogNew.AlertDialogListener {
                override fun onConfirm() {
                    this@RefundModeActivity.let { activity ->
                        val datasec = JsonObject()
                        datasec.addProperty("token", bankInfo?.token)

                        val data = JsonObject()
                        val privateKey = activity.mPref.getTmpData()
                        if (privateKey != null && privateKey.isNotEmpty()) {
                            val encodedData = AppUtil.encryptAndEncode(datasec.toString(), privateKey)
                            data.addProperty("data", encodedData)
                        }

                        AppUtilities.launchWithResult(DeleteBankDetailAction(data))
                            .observe(
                                activity,
                                RefundBankObserver(
                                    activity,
                                    bankInfo
                                )
                            )
                    }
                }

                // Declining sends no request.
                override fun onCancel() {

                }

            }
            show(supportFragmentManager, "BelmelioAlertDialogNew")
        }
    }

    /**
     * Only request codes 555 and 4326 are handled. For either one, whether the child screen
     * returned OK or canceled, this screen reports RESULT_OK to its caller and finishes. Other
     * request codes and other result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                try {
                    when (requestCode) {
                        555,
                        4326 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    //Do nothing
                }
            }
            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    555,
                    4326 -> {
                        try {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } catch (e: Exception) {
                            //Do nothing
                        }
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }
        }
    }

    companion object {

        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned first because every later step reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_mode) as RefundModeBinding
        setupToolbar(showLogo = false, showBackButton = true)
        dbHelper.setTextLabel(binding.toolbar.findViewById<TextView>(R.id.txt_title), "refund_mode_title")
        // Replacing the back icon is best effort: any exception, such as the button not being
        // found, is swallowed and the default icon stays.
        try {
            binding.toolbar.findViewById<ImageButton>(R.id.btn_tool_bar_back)
                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_back))
        } catch (e: Exception) {
        }


        // Each extra is read only when present, so missing extras keep the field defaults. The
        // casts throw if an extra holds another type.
        if (intent.hasExtra("cancelled_booking_refund_data"))
            cancellationData = intent.getSerializableExtra("cancelled_booking_refund_data") as BookingCancellationResponseData
        if (intent.hasExtra("booking_salt"))
            bookingSalt = intent.getStringExtra("booking_salt") ?: ""
        if (intent.hasExtra("bank_details"))
            bankDetail = intent.getSerializableExtra("bank_details") as BankDetail
        if (intent.hasExtra("is_from_long_stay_flow"))
            isFromLongStayFlow = intent.getBooleanExtra("is_from_long_stay_flow", false)
        if (intent.hasExtra("extra_country"))
            country = intent.getStringExtra("extra_country") ?: ""

        binding.run {
            dbHelper.setTextLabel(refundToBank, "refund_to_bank")
            dbHelper.setTextLabel(bankRefundSummary, "bank_refund_summary")
            dbHelper.setTextLabel(addBankButton, "lbl_add_bank_info")
            dbHelper.setTextLabel(refundVoucherTitle, "refund_voucher_title")
            dbHelper.setTextLabel(refundVoucherSummary, "refund_voucher_summary")
            dbHelper.setTextLabel(voucherButton, "voucher_btn_text")
            dbHelper.setTextLabel(cancelSection.cancelLabel, "bk_cancel")
            dbHelper.setTextLabel(refundHeader, "lbl_refund_header")
        }
        // One template fills both texts, with # replaced by currency and amount. For currency INR
        // and mRefundAmount 500, the bank text becomes the template with INR 500 in place of #.
        // The coupon text uses mRefundToCouponAmount instead.
        dbHelper.getLabel("bank_refund_amount").let { template ->
            cancellationData?.let {
                var replacedText = template.replace("#", "${it.currency} ${it.mRefundAmount}")
                binding.refundAmountText.text = replacedText

                replacedText = template.replace("#", "${it.currency} ${it.mRefundToCouponAmount}")
                binding.refundCouponText.text = replacedText

            }
        }

        val refundData = cancellationData
        // A percentage of zero or below hides the row. The value is truncated by toInt, so 12.7
        // shows as 12% followed by the extra_text label.
        if (refundData != null && refundData.refundPercent > 0) {
            val text = dbHelper.getLabel("extra_text")
            val percentage = refundData.refundPercent.toInt().toString() + "% $text"
            binding.refundPercentText.text = percentage
            binding.refundPercentText.visibility = View.VISIBLE
        } else {
            binding.refundPercentText.visibility = View.GONE
        }



        binding.addBankButton.setOnClickListener(ClickDispatcher11(this, 17))

        binding.voucherButton.setOnClickListener(ClickDispatcher5(this, 12))
        if (isFromLongStayFlow) {
            binding.addBankButton.setBackgroundColor(resources.getColor(R.color.kool_kost_theme_color))
            binding.voucherButton.setBackgroundColor(resources.getColor(R.color.kool_kost_theme_color))
        }


        // Setting the adapter's listener to this activity routes the RefundItemListener callbacks
        // to the overrides above.
        applicationContext.let {
            val llm = LinearLayoutManager(it)
            binding.refundList.layoutManager = llm
            binding.refundList.adapter = refundAdapter
            refundAdapter.listener = this
        }
        // Both section flags come from the cancellation data and are independent, so both
        // sections, one of them or neither can be shown.
        cancellationData?.let {
            binding.bankSection.visibility =
                if (it.mIsBankDetailsrequired) View.VISIBLE else View.GONE

            binding.voucherSection.visibility = if (it.mIsRefundVoucherReq) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Saved bank info is requested only when the bank section is visible, which here means
            // mIsBankDetailsrequired was true.
            if (binding.bankSection.visibility == View.VISIBLE) {
                AppUtilities.launchWithResult(BankInfoRequest).observe(
                    this,
                    LongStayDetailsObserver(this, 5)
                )
            }
        }

    }
}
