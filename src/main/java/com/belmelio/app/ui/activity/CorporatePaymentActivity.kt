/*
 * Shows the final payment-confirmation screen for a booking. Intent extras supply the label,
 * source, booking model and amount, and translations from mDbHelper fill the texts. The title and
 * message depend on whether the label is "Request to Book". Tapping the send label hands the click
 * to ClickActionHandler. When a response with requestId 143 arrives in onSuccess, the progress
 * dialog is dismissed and the booking voucher opens. onError dismisses the dialog and shows the
 * error message instead.
 */
package com.belmelio.app.ui.activity

import android.os.Bundle
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.network.ErrorModel
import unnamed.ApiResponse
import unnamed.ClickActionHandler
import unnamed.CorporatePaymentBinding
import unnamed.ItemLayoutBinding2
import unnamed.ToolbarBinding
import unnamed.UiUtils

class CorporatePaymentActivity : BaseActivity() {

    lateinit var binding: CorporatePaymentBinding

    lateinit var toolbarBinding: ToolbarBinding
    lateinit var amountToBePaidBinding: ItemLayoutBinding2

    var booking: HotelAvailabilityModel.Booking? = null

    /**
     * Translated "ad_send" text, which is prefixed to the label on the send button.
     */
    var sendLabel : String = ""
    var source : String = ""

    /**
     * Dismisses the progress dialog first so it does not stay over the error dialog.
     */
    override fun onError(errorModel: ErrorModel?) {
        dismissProgressDialog()
        UiUtils.showInfoDialog(this@CorporatePaymentActivity, errorModel?.errorMsg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CorporatePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)


        toolbarBinding = binding.inclToolbar
        amountToBePaidBinding = binding.layoutAmountToBePaid

        setupToolbar(false, true)
        toolbarBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        var label = ""
        if(intent.extras != null){
            // Whenever extras exist they must carry EXTRA_LABEL, because the !! throws otherwise.
            label = intent.extras!!.getString("EXTRA_LABEL")!!
            sendLabel = mDbHelper.getTranslation("ad_send")
            binding.txtSendLabel.text = "$sendLabel $label"
            val instructions = mDbHelper.getTranslation("bk_instructions")
            binding.txtInstructions.text = instructions
            // The match ignores case, so "request to book" also gets the approval texts, while any
            // other label, including an empty one, gets the bill-generated texts.
            if(label.equals("Request to Book", true)) {
                var titleText = mDbHelper.getTranslation("lbl_request_to_book_admin_approval")
                binding.txtTitle.text = titleText
                titleText = mDbHelper.getTranslation("lbl_request_to_book_msg")
                binding.txtMessage.text = titleText
            }else{
                var titleText = mDbHelper.getTranslation("bill_generated_text")
                binding.txtTitle.text = titleText
                titleText = mDbHelper.getTranslation("booking_confirmation_instantly")
                binding.txtMessage.text = titleText
            }

            if(intent.hasExtra("key-source"))
                source = intent.getStringExtra("key-source")!!
        }
        // The label stays "" when the intent has no extras.
        showTitle(label)

        val amountLabel = mDbHelper.getTranslation("bs_amount_to_paid")
        amountToBePaidBinding.subtitleView.text = amountLabel

        intent.extras?.let {
            // If extras exist, "booking model" is expected to hold a Booking, because the cast
            // fails otherwise.
            booking = it.getSerializable("booking model") as HotelAvailabilityModel.Booking
            // A missing amount leaves whatever text the layout already had.
            it.getString("extra_amount_to_pay").let { value ->
                if (value != null)
                    amountToBePaidBinding.titleView.text = value
            }
        }

        binding.txtSendLabel.setOnClickListener(ClickActionHandler(this, 15))
    }

    override fun onSuccess(it: ApiResponse) {
        // Responses with any other requestId are ignored here.
        if (it.requestId == 143) {

            // booking?.mSalt passes null when no booking was read from the extras.
            dismissProgressDialog()
            (this!!.application as BelmeLioApp)
                .openBookingVoucher(this, booking?.mSalt, "Pay At Hotel", null)
        }
    }
}
