/*
 * Shows a claimed referral voucher in a dimmed dialog with a transparent background, and reports
 * when it closes. onCreate reads the reward model from the arguments, onCreateDialog styles the
 * window, onCreateView inflates the layout, and onViewCreated fills the texts and images from that
 * model, so the arguments must be set before the fragment is created. A listener, if one is
 * assigned, is told of each dismissal.
 */
package com.belmelio.app.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.belmelio.app.R
import com.belmelio.app.model.ClaimReferralRewardModel
import kotlinx.android.synthetic.main.fragment_voucher_claim_dialog.*
import unnamed.GlideImageLoader

open class VoucherClaimFragmentDialog : BaseDialogFragment() {
    var voucherData: ClaimReferralRewardModel? = null
    var dismissListener: DismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing extra yields null, which leaves every text empty later; an extra of
            // another type throws ClassCastException here.
            voucherData =
                it.getSerializable("EXTRA_REFFERAL_VOUCHER_DATA") as ClaimReferralRewardModel?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null && dialog.window!!.attributes != null) {
            val attributes = dialog.window?.attributes
            // Assigning flags replaces the existing window flags with FLAG_DIM_BEHIND alone, which
            // is what lets dimAmount take effect.
            attributes?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes?.dimAmount = 0.8f
            attributes?.windowAnimations = R.style.FadeDialog
            // Writing the attributes back is what applies the changes to the window.
            dialog.window?.attributes = attributes
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // An outside tap cancels the dialog, and that also ends in onDismiss and the listener
        // call.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_voucher_claim_dialog, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    interface DismissListener {
        fun onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null model or null fields fall back to empty text.
        tvTitle.text = voucherData?.title ?: ""
        tvVoucherAmount.text = voucherData?.rewardValue ?: ""
        tvContentMsg.text = voucherData?.subTitle ?: ""
        GlideImageLoader.loadSquareImage(
            imTitleImage.context,
            voucherData?.rewardIcon,
            imTitleImage
        )
        GlideImageLoader.loadGifResource(
            activity,
            R.drawable.claim_voucher_dialog_back,
            iv_claim_voucher
        )
    }
}
