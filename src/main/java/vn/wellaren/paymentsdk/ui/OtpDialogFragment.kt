package vn.wellaren.paymentsdk.ui

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import unnamed.LayoutIds
import unnamed.OtpDialogClickListener
import unnamed.ResourceIds
import unnamed.SimpleTextWatcher
import vn.wellaren.paymentsdk.ui.base.BaseDialogFragment2
import vn.wellaren.paymentsdk.ui.widget.ClearableEditText

/**
 * Asks for the one-time code the bank sent for a card payment; OK hands it to the listener
 * (DelegatingListener, for the confirm screen) and closes the dialog.
 */
class OtpDialogFragment : BaseDialogFragment2() {

    /**
     * Receives the code; the confirm screen sets it before showing the dialog.
     */
    interface DialogResultListener

    @JvmField
    var listener: DialogResultListener? = null

    @JvmField
    var otpCode: String = ""

    override fun getLayoutId(): Int = LayoutIds.dialog_otp

    override fun setupView(view: View) {
        view.requireViewById<TextView>(ResourceIds.text_message).text = arguments?.getString(EXTRA_MESSAGE)
        view.requireViewById<ClearableEditText>(ResourceIds.edit_input).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                otpCode = s.toString().trim { it <= ' ' }
            }
        })
        val okButton = view.requireViewById<View>(ResourceIds.btn_next)
        okButton.visibility = View.VISIBLE
        okButton.setOnClickListener(OtpDialogClickListener(this))
    }

    companion object {
        const val EXTRA_MESSAGE = "extra_message"

        @JvmStatic
        fun newInstance(message: String?): OtpDialogFragment {
            val fragment = OtpDialogFragment()
            val arguments = Bundle()
            arguments.putString(EXTRA_MESSAGE, message)
            fragment.arguments = arguments
            return fragment
        }
    }
}
