/*
 * Asks for a gift card PIN and reports the outcome through a GiftCardListener taken from the
 * arguments. onCreate sets the theme, takes the listener and clears the arguments. onCreateView
 * inflates through data binding, and onViewCreated obtains DbHelper, sets the labels and wires
 * both buttons. Each button informs the listener and then dismisses.
 */
package com.belmelio.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.belmelio.app.R
import java.io.Serializable
import unnamed.DbHelper
import unnamed.GiftCardPinDialogBinding as DialogGiftCardPinBinding

class GiftCardPinDialog: DialogFragment() {

    lateinit var binding: DialogGiftCardPinBinding
    var callback: GiftCardListener? = null
    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var mDbHelper: DbHelper

    val viewCache = mutableMapOf<String, View>()

    companion object {
        const val DEFAULT_THEME = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        arguments?.let {
            // A missing entry yields null; a stored value of another type throws
            // ClassCastException.
            callback = it.getSerializable("giftCardListener") as GiftCardListener?
            it.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gift_card_pin, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDbHelper = DbHelper.getInstance(binding.root.context)

        binding.applyButton.setOnClickListener {
            // The input text is passed unchanged, as an empty string if nothing was typed; this
            // dialog does no checking of it.
            callback?.onPinApplied(binding.pinInput.text.toString())
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }

        mDbHelper.setTextLabel(binding.titleText,"lbl_gift_card_pin_title")
        mDbHelper.setTextLabel(binding.applyButton,"lbl_apply_gift_pin")
        mDbHelper.setTextLabel(binding.messageText,"lbl_gift_card_pin_msg")
        binding.pinInput.hint = mDbHelper.getLabel("lbl_gift_card_pin_hint")
    }

    /**
     * Extends Serializable so an instance can be stored in the arguments Bundle.
     */
    interface GiftCardListener: Serializable {
        fun onPinApplied(pin: String)
        fun onCancel()
    }
}
