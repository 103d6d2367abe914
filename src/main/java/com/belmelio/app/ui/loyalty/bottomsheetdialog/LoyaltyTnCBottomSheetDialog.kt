/*
 * Shows a terms-and-conditions bottom sheet whose title and HTML body come from the fragment
 * arguments "title" and "tnc". onCreate reads those arguments and sets the theme. onCreateDialog
 * attaches the show listener, onCreateView inflates and keeps the binding, and onViewCreated fills
 * the views and makes the cross dismiss the sheet.
 */
package com.belmelio.app.ui.loyalty.bottomsheetdialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.databinding.LoyaltyTncBottomSheetDialogBinding
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import unnamed.LoyaltyTnCSheetShowListener

class LoyaltyTnCBottomSheetDialog : BaseBottomSheetDialog() {

    private var binding: LoyaltyTncBottomSheetDialogBinding? = null

    /**
     * Both stay null when the fragment has no arguments, and become "" when the argument exists
     * but the key is missing.
     */
    private var tncText: String? = null
    private var title: String? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title", "")
            tncText = it.getString("tnc", "")
        }
        setStyle(STYLE_NORMAL, R.style.LoyaltyBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(
            LoyaltyTnCSheetShowListener(
                this
            )
        )
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        val binding =  LoyaltyTncBottomSheetDialogBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // A null or empty title leaves the text the layout already has.
            if (!TextUtils.isEmpty(title)) {
                it.txtTitle.text = title
            }
            if (!TextUtils.isEmpty(tncText)) {
                // The body is set through setHtml, and only when it is non-empty; otherwise
                // txtContent keeps its layout content.
                it.txtContent.setHtml(tncText)
            }
        }
        binding?.let {
            it.imgCross.setOnClickListener {
                dismiss()
            }
        }
    }
}
