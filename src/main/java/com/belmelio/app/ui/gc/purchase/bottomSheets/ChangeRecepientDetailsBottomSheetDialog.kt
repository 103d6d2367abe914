/*
 * A bottom sheet lets the user edit a gift card recipient's name, email and phone and writes them
 * back into a purchase model. onCreate takes the shared view model and validator from the host
 * activity. onCreateView reads the purchase from the arguments and inflates the binding.
 * onViewCreated then fills labels, filters and fields and wires the listeners. Save changes that
 * same model object in place and notifies the static recipientChangeListener. validateFields and
 * updateSubmitButton read binding, so they must not run before onCreateView has set it.
 */
package com.belmelio.app.ui.gc.purchase.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel

import unnamed.AppPreferences
import unnamed.CountryCodeSelectListener
import unnamed.EmailTextWatcher
import unnamed.RecipientTextWatcher
import unnamed.DbHelper
import unnamed.LayoutChangeRecepientDetailsBinding
import android.view.accessibility.AccessibilityNodeInfo
import unnamed.setEditTextRegexFilter
import unnamed.BottomSheetShowListener4

class ChangeRecepientDetailsBottomSheetDialog : BaseBottomSheetDialog() {
    var inputValidator: DbHelper? = null
    var giftCardPurchase: GiftCardPurchaseModel? = null
    lateinit var binding: LayoutChangeRecepientDetailsBinding
    var sharedViewModel: GcSharedViewModel? = null
    var titleText: String? = null

    /**
     * Receives a callback after Save has written the new values into the purchase model.
     */
    interface RecipientChangeListener {
        fun onRecipientChanged()
    }

    /**
     * Checks only that each field is non-empty, not its format. For example, name "A", email ""
     * and phone "5" give false, so Save is disabled.
     */
    fun validateFields() {
        val isValid = !binding.edtEnterRecepientName.text.isNullOrEmpty() &&
                !binding.edtEnterRecepientEmail.text.isNullOrEmpty() &&
                !binding.edtEnterRecepientPhone.text.isNullOrEmpty()

        updateSubmitButton(isValid)
    }

    /**
     * Keeps the text color, background and enabled state in step, so a greyed button is never
     * clickable.
     */
    fun updateSubmitButton(isEnabled: Boolean) {

        if (isEnabled) {
            binding.txtSave.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            binding.txtSave.background =
                ResourcesCompat.getDrawable(resources, R.drawable.widget_btn_bg, null)
        } else {
            binding.txtSave.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.manrope_grey500,
                    null
                )
            )
            binding.txtSave.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_rect_corner_8_pt_grey_100,
                null
            )
        }

        binding.txtSave.isEnabled = isEnabled
    }

    /**
     * The view model comes from the activity scope, so this sheet shares it with the screens that
     * opened it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style is applied when onCreateDialog builds the dialog, which runs
        // after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetFloatingDialogStyle)
        sharedViewModel =
            activity?.let { ViewModelProvider(it).get(GcSharedViewModel::class.java) }
        activity?.apply {
            inputValidator = DbHelper.getInstance(this)
            AppPreferences.getInstance(this)
            // Changes the soft input mode of the host activity's window, not the dialog's own
            // window.
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialog.setOnShowListener(BottomSheetShowListener4())
        return mDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The argument is cast with a non-null cast, so a missing or differently typed value
        // throws here.
        arguments?.let { bundle ->
            val giftCardPurchaseArg =
                bundle.getSerializable("gift_card_purchase_data") as GiftCardPurchaseModel
            giftCardPurchase = giftCardPurchaseArg
        }
        val view = layoutInflater.inflate(R.layout.layout_change_recepient_details_sheet,null,false)
        binding = LayoutChangeRecepientDetailsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each label gets null when translations is null or lacks the key.
        sharedViewModel?.apply {
            binding.txtRecepientDetailsTitle.text = translations?.get("lbl_recepient_details")
            binding.txtRecepientName.text = translations?.get("lbl_recepient_name")
            binding.txtRecepientEmailTitle.text = translations?.get("profile_email")
            binding.txtRecepientPhoneTitle.text = translations?.get("su_phone_number")
            binding.txtSave.text = translations?.get("lbl_save_changes")
            binding.txtCancel.text = translations?.get("pm_cancel")
            binding.txtEmailWarningMsg.text = translations?.get("lbl_invalid_email")
        }

        inputValidator?.apply {
            setEditTextRegexFilter(binding.edtEnterRecepientName,
                this,
                "special_character_regex"
            )

            setEditTextRegexFilter(binding.edtEnterRecepientEmail,
                this,
                "email_regex"
            )

            setEditTextRegexFilter(binding.edtEnterRecepientPhone,
                this,
                "special_character_regex"
            )
        }

        // Null recipient fields become empty text, which leaves Save disabled after the check
        // below.
        giftCardPurchase?.apply {
            binding.edtEnterRecepientName.setText(recepientName ?: "")
            binding.edtEnterRecepientEmail.setText(recepientEmail ?: "")
            binding.edtEnterRecepientPhone.setText(recepientPhone ?: "")
        }

        // The prefix comes from the shared view model's purchaseModel, not from giftCardPurchase.
        binding.txtPhonePrefix.text = sharedViewModel?.purchaseModel?.recipientCountryCode

        // Sets the initial button state from the pre-filled values.
        validateFields()

        binding.txtCancel.setOnClickListener {
            dismiss()
        }

        binding.imgCross.setOnClickListener {
            dismiss()
        }

        // Does nothing when giftCardPurchase is null, and the sheet then stays open.
        binding.txtSave.setOnClickListener {
            giftCardPurchase?.let { recipientDetail ->
                recipientDetail.recepientName = binding.edtEnterRecepientName.text.toString()
                recipientDetail.recepientEmail = binding.edtEnterRecepientEmail.text.toString()
                recipientDetail.recepientPhone = binding.edtEnterRecepientPhone.text.toString()
                // The shown prefix text is copied, so whatever the spinner listener puts in
                // txtPhonePrefix is saved.
                recipientDetail.recipientCountryCode = binding.txtPhonePrefix.text.toString()

                // The listener is notified after the model has been changed, so it reads the new
                // values.
                recipientChangeListener?.onRecipientChanged()
                dismiss()
            }
        }
        // Lets a tap on the prefix open the spinner, but only while the spinner is enabled.
        binding.txtPhonePrefix.setOnClickListener {
            if (binding.mSpnCountryCodeRecipient.isEnabled)
                binding.mSpnCountryCodeRecipient.performClick()
        }

        binding.mSpnCountryCodeRecipient.onItemSelectedListener = CountryCodeSelectListener(this)

        // The name and phone fields share one watcher type, and the email field uses its own, each
        // given this dialog.
        binding.edtEnterRecepientName.addTextChangedListener(RecipientTextWatcher(this))
        binding.edtEnterRecepientEmail.addTextChangedListener(EmailTextWatcher(this))
        binding.edtEnterRecepientPhone.addTextChangedListener(RecipientTextWatcher(this))



        // Posting defers the focus request until the current view setup finishes. The check skips
        // it if the sheet was removed in the meantime.
        Handler(Looper.getMainLooper()).post {
            if (isAdded && !isDetached) {
                // Only proceed if fragment is active
                binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /**
     * The listener is static, so it is shared by every instance and must be assigned before Save
     * is tapped.
     */
    companion object {
        @JvmField
        var recipientChangeListener: RecipientChangeListener? = null
    }
}
