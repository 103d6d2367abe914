/*
 * Shows a floating bottom sheet for editing the gift card message, framed by a greeting to the
 * recipient and a sign-off with the sender's name. onCreate gets DbHelper and the activity-scoped
 * GcSharedViewModel and sets the activity window to pan for the keyboard. onCreateView reads the
 * GiftCardPurchaseModel from the arguments. onViewCreated fills the labels from translations, adds
 * a regex filter to the message field and prefills the field from the model. The save label is
 * wired to OnClickHandler and the field to MessageTextWatcher, both given this dialog, while
 * cancel and close only dismiss.
 */
package com.belmelio.app.ui.gc.purchase.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import unnamed.BottomSheetShowListener3
import unnamed.DbHelper
import unnamed.MessageTextWatcher
import unnamed.SearchBarBinding
import unnamed.OnClickHandler
import androidx.lifecycle.ViewModelProvider
import unnamed.setEditTextRegexFilter

class ChangeGcMessageBottomSheetDialog : BaseBottomSheetDialog() {
    lateinit var binding: SearchBarBinding
    var sharedViewModel: GcSharedViewModel? = null
    private var userInfo: DbHelper? = null
    private var giftCardPurchase: GiftCardPurchaseModel? = null

    interface MessageSaveListener {
        fun onMessageSaved()
    }

    companion object {
        /**
         * Static, so whoever shows the sheet sets it beforehand, and it stays set across dialog
         * instances.
         */
        var listener: MessageSaveListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetFloatingDialogStyle,
        )
        activity?.let {
            userInfo = DbHelper.getInstance(it)
            sharedViewModel = ViewModelProvider(it)[GcSharedViewModel::class.java]
            // Pan keeps the focused message field visible above the keyboard instead of resizing
            // the layout; it is set on the host activity's window, not on the dialog's.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener3(3))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        arguments?.let { bundle ->
            giftCardPurchase = bundle.getSerializable("gift_card_purchase_data") as GiftCardPurchaseModel
        }
        binding =
            SearchBarBinding.bind(
                layoutInflater.inflate(R.layout.layout_change_gc_message_sheet, null, false),
            )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel
            ?.apply {
                binding.subtitleText.text = translations?.get("lbl_message")
                binding.addressText.text = translations?.get("hg_preview")
                binding.countText.text = translations?.get("lbl_message")
                binding.titleText.text = translations?.get("pm_cancel")
                binding.ratingText.text = translations?.get("lbl_save_changes")
                binding.footerText.text = translations?.get("lbl_reached_140_chars")
            }
        userInfo?.let {
            // Skipped when no activity was attached in onCreate, since userInfo is then null and
            // the field gets no filter.
            setEditTextRegexFilter(binding.searchInput, it, "special_character_with_dot_regex")
        }
        binding.ratingText.setOnClickListener(OnClickHandler(this, 0))
        binding.titleText.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.searchInput.addTextChangedListener(
            MessageTextWatcher(this),
        )

        giftCardPurchase?.let { it ->
            val dear = sharedViewModel?.translations?.get("lbl_dear")
            val from = sharedViewModel?.translations?.get("lbl_from")
            val recipientName = it.recepientName
            val senderName = it.senderName
            // For example, the translations Dear and From with recipient Ann and sender Sam give
            // the lines "Dear Ann," and "From Sam".
            binding.statusText.text = "$dear $recipientName,"
            binding.hintText.text = from + ' ' + senderName
            // orEmpty turns a null message into an empty field rather than failing.
            binding.searchInput.setText(it.message.orEmpty())
        }
    }
}
