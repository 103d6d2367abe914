/*
 * Shows the review step of a gift card purchase. It reads the purchase model passed in the
 * fragment arguments and fills in the card image, greeting, message, recipient details, card count
 * and total. It labels the screen with strings from the activity-scoped GcSharedViewModel. As
 * listener for the message and recipient bottom sheets, it refreshes the shown values after either
 * one saves and shows a translated toast. The steps must run in lifecycle order (onCreate,
 * onCreateView, onViewCreated), because all view work needs the binding created in onCreateView.
 */
package com.belmelio.app.ui.gc.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcMessageBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel

import unnamed.ClickHandler3
import unnamed.FragmentGiftCardReviewBinding
import unnamed.UiUtils
import unnamed.ViewClickDispatcher3
import androidx.lifecycle.ViewModelProvider

import unnamed.AppUtils
import unnamed.GlideImageLoader
class GiftCardReviewFragment : BaseFragment(),
    ChangeGcMessageBottomSheetDialog.MessageSaveListener,
    ChangeRecepientDetailsBottomSheetDialog.RecipientChangeListener {
    /**
     * Assigned only in onCreateView, so any callback that reaches this field before the view
     * exists throws, as it is lateinit.
     */
    private lateinit var fragmentGiftCardReviewBinding: FragmentGiftCardReviewBinding
    var sharedViewModel: GcSharedViewModel? = null
    /**
     * Both toast texts are cached in onViewCreated and stay empty if the view model or its
     * translations are null.
     */
    private var messageChangedText = ""
    private var recipientChangedMessage = ""
    private var giftCardPurchaseData: GiftCardPurchaseModel? = null

    /**
     * Rebinds everything from giftCardPurchaseData, the copy taken from the arguments, not from
     * the shared view model.
     */
    override fun onMessageSaved() {
        bindReviewData()
        activity?.let { UiUtils.showToast(it, messageChangedText, false) }
    }

    /**
     * Takes the recipient from the shared view model's purchaseModel, so only the three recipient
     * views change here; missing values show as empty text.
     */
    override fun onRecipientChanged() {
        setRecipientDetails(
            sharedViewModel?.purchaseModel?.recepientName.orEmpty(),
            sharedViewModel?.purchaseModel?.recepientEmail.orEmpty(),
            sharedViewModel?.purchaseModel?.recepientPhone.orEmpty()
        )

        activity?.let { UiUtils.showToast(it, recipientChangedMessage, false) }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // A missing key yields null, and bindReviewData then leaves every view untouched.
        giftCardPurchaseData = arguments?.getSerializable("gift_card_purchase_data") as GiftCardPurchaseModel?
        sharedViewModel = activity?.run {
            // Scoped to the activity, so fragments of the same activity that ask this way get the
            // same instance.
            ViewModelProvider(this).get(
                GcSharedViewModel::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentGiftCardReviewBinding.inflate(inflater).also { fragmentGiftCardReviewBinding = it }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped entirely when the view model is null, leaving the layout's own label texts.
        sharedViewModel?.apply {
            fragmentGiftCardReviewBinding.apply {
                txtRecepientDetailReview.text = translations?.get("lbl_recepient_details_title")
                txtGcTotalAmountTitle.text = translations?.get("lbl_total_payment")
                txtChangeMessageDetails.text = translations?.get("sp_change")
                txtChangeRecepientDetails.text = translations?.get("sp_change")
                txtGcPaymentTitle.text = translations?.get("lbl_payment_details")
            }
            messageChangedText = translations?.get("lbl_message_changed").orEmpty()
            recipientChangedMessage = translations?.get("lbl_recipient_details_changed").orEmpty()
        }
        bindReviewData()
        fragmentGiftCardReviewBinding.txtChangeMessageDetails.setOnClickListener(ClickHandler3(this, 3))
        fragmentGiftCardReviewBinding.txtChangeRecepientDetails.setOnClickListener(ViewClickDispatcher3(this, 3))
    }

    private fun bindReviewData() {
        giftCardPurchaseData?.apply {
            // A null or empty URL skips loading, so the image view keeps whatever it already
            // showed.
            if (cardImageUrl.isNullOrEmpty().not()) {
                GlideImageLoader.loadImageImmediate(
                    fragmentGiftCardReviewBinding.imgGcCardBg.context,
                    cardImageUrl,
                    fragmentGiftCardReviewBinding.imgGcCardBg
                )
            }

            fragmentGiftCardReviewBinding.txtGcName.text = cardName.orEmpty()
            fragmentGiftCardReviewBinding.txtUserName.text =
                "${sharedViewModel?.translations?.get("lbl_dear")} ${recepientName.orEmpty()},"
            fragmentGiftCardReviewBinding.txtReviewUserDetails.text =
                "${sharedViewModel?.translations?.get("lbl_from")} ${senderName.orEmpty()}"
            fragmentGiftCardReviewBinding.txtUserMessage.text = message.orEmpty()
            setRecipientDetails(
                recepientName.orEmpty(),
                recepientEmail.orEmpty(),
                recepientPhone.orEmpty()
            )
            val cardCountText = buildString {
                append("${cardCount}x")
                append(" ")
                append(sharedViewModel?.translations?.get("lbl_gift_card"))
            }
            fragmentGiftCardReviewBinding.txtSelectedCardCount.text = cardCountText

            val currency = currencySymbol
            // A null cardAmount counts as 0, and a null cardCount makes the product null, later
            // shown as 0. For example, 3 cards of 50000 give 150000 before formatting.
            val giftCardTotalAmount = cardCount?.times(cardAmount ?: 0L)
            val totalAmountText = "$currency ${AppUtils.formatLongCurrency(requireContext(), giftCardTotalAmount ?: 0L)}"
            fragmentGiftCardReviewBinding.txtGcTotalAmountValue.text = totalAmountText
            // The same formatted total goes to both amount views.
            fragmentGiftCardReviewBinding.txtSelectedCardAmount.text = totalAmountText
        }
    }

    /**
     * Writes the strings exactly as given, so empty input clears the field.
     */
    private fun setRecipientDetails(name: String, email: String, phone: String) {
        fragmentGiftCardReviewBinding.apply {
            txtReviewRecepientName.text = name
            txtRecepientEmail.text = email
            txtRecepientPhone.text = phone
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
