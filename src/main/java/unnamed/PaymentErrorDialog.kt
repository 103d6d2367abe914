/*
 * Shows a payment or general error dialog whose title, summary and button labels depend on the
 * type string passed in. The constructor inflates and binds the layout at once. The branch of the
 * type switch that matches then fills the texts and asks the dialog to show itself, so a type that
 * matches no branch leaves the dialog unshown. The single button always dismisses the dialog and
 * reports back to the listener only when the dialog was created cancelable.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp

class PaymentErrorDialog(
    val activity: Activity?,
    private val dialogType: String,
    val cancelable: Boolean? = true,
    private val summaryText: String? = "",
    val mListener: PaymentDialogListener,
    private val titleText: String? = "",
    val dismissOnTouch: Boolean? = false
) : BaseDialog(activity) {
    /**
     * Set during construction by bindViews, so it is ready before any branch or onStart reads it.
     */
    lateinit var binding: DialogPaymentErrorBinding

    init {
        val rootView = layoutInflater.inflate(R.layout.dialog_payment_error, null, false)
        bindViews(rootView)
    }

    private fun bindViews(root: View) {
        binding = DialogPaymentErrorBinding.bind(root)
        setContentView(binding.root)
        binding.paymentErrorIv.setAnimation(
            R.raw.warning
        )
        // With cancelable false or null the button only dismisses, and the caller gets no onAction
        // call.
        binding.dialogBtn.setOnClickListener {
            dismiss()
            if (cancelable == true) {
                mListener.onAction(true, true)
            }
        }

        // Each branch ends with showIfAvailable, so the dialog appears only for one of these four
        // type values.
        when (dialogType) {
            "dialog_payment_timeout" -> {
                binding.paymentErrorIv.setAnimation(
                    R.raw.warning
                )
                dbHelper.setTextLabel(binding.dialogTitle, "payment_timeout")
                dbHelper.setTextLabel(binding.dialogSummary, "payment_timeout_summary")
                // The timeout case always uses the back label, whatever cancelable is, unlike the
                // other three branches.
                dbHelper.setTextLabel(binding.dialogBtn, "back_to_home")
                showIfAvailable()
            }

            "dialog_payment_failed" -> {
                dbHelper.setTextLabel(binding.dialogTitle, "payment_failed")
                if (summaryText.isNullOrEmpty()) {
                    dbHelper.setTextLabel(binding.dialogSummary, "payment_failed_summary")
                } else {
                    binding.dialogSummary.text = summaryText
                }
                // A null cancelable counts as not cancelable here, so the button shows the
                // try_again label.
                if (cancelable == true) {
                    dbHelper.setTextLabel(binding.dialogBtn, "back_to_home")
                } else {
                    dbHelper.setTextLabel(binding.dialogBtn, "try_again")
                }
                showIfAvailable()
            }

            "dialog_wallet_link_error" -> {
                binding.paymentErrorIv.setAnimation(
                    R.raw.warning
                )
                binding.dialogTitle.text = titleText
                binding.dialogTitle.setVisible(true)
                if (summaryText.isNullOrEmpty()) {
                    dbHelper.setTextLabel(binding.dialogSummary, "oops_something_went_wrong")
                } else {
                    binding.dialogSummary.text = summaryText
                }
                if (cancelable == true) {
                    dbHelper.setTextLabel(binding.dialogBtn, "back_to_home")
                } else {
                    dbHelper.setTextLabel(binding.dialogBtn, "try_again")
                }
                showIfAvailable()
            }

            "dialog_general_error" -> {
                binding.paymentErrorIv.setAnimation(
                    R.raw.warning
                )
                // The title is hidden for this type, so titleText has no effect here.
                binding.dialogTitle.setVisible(false)
                if (summaryText.isNullOrEmpty()) {
                    dbHelper.setTextLabel(binding.dialogSummary, "oops_something_went_wrong")
                } else {
                    binding.dialogSummary.text = summaryText
                }
                if (cancelable == true) {
                    dbHelper.setTextLabel(binding.dialogBtn, "back_to_home")
                } else {
                    dbHelper.setTextLabel(binding.dialogBtn, "try_again")
                }

                showIfAvailable()
            }
        }
    }

    /**
     * Sets the window width to 80 percent of the stored screen width, so 1080 pixels gives 864,
     * and does nothing when there is no window.
     */
    override fun onStart() {
        super.onStart()
        if (window != null) {
            window!!.attributes = window!!.attributes.apply {
                width = (BelmeLioApp.screenWidth * 0.80f).toInt()
            }
        }
    }

    interface PaymentDialogListener {
        fun onAction(success: Boolean, fromGoBack: Boolean)
    }

    /**
     * Left empty, so focus changes trigger nothing in this dialog.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Shows the dialog only when an activity was given, that activity is neither destroyed nor
     * finishing, and the dialog is not already showing. With a null activity nothing happens.
     */
    fun showIfAvailable() {
        activity?.apply {
            if (!isDestroyed && !isFinishing && !isShowing) {
                show()
            }
        }
    }
}
