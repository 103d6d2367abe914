/*
 * Shows terms and conditions as HTML in a bottom sheet. onCreate reads the HTML from the
 * "extra_tnc" argument, and onCreateView inflates the layout and checks its required child views
 * by hand before building TermsConditionBinding. onViewCreated then wires three close controls and
 * fills in the text. The sheet uses its own theme and a custom show listener on the dialog.
 */
package com.belmelio.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.widget.HtmlTextView

import java.util.LinkedHashMap

import unnamed.BottomSheetShowListener4
import unnamed.DbHelper
import unnamed.TermsConditionBinding

import androidx.viewbinding.ViewBindings
class TermsConditionBottomSheetDialog : BaseBottomSheetDialog(){

    private lateinit var termsCondBinding: TermsConditionBinding
    private var tncHtml:String? = null
    private var analytics:DbHelper? = null

    companion object {
        const val popupFlags = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context the helper stays null, and onViewCreated then skips setting the close
        // button label.
        analytics = if (null != context) DbHelper.getInstance(context)  else null
        val bundle = arguments
        bundle?.run {
            // A missing key yields "" rather than null, and onViewCreated skips blank text.
            tncHtml = this.getString("extra_tnc","")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs each time the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener4())

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are checked in a fixed order, btn_close, iv_close, tv_tnc_value,
        // view_rounded_corner, and the first one absent is named in the exception. Example: if
        // btn_close and iv_close exist but tv_tnc_value does not, missingId becomes tv_tnc_value
        // and the message gives its resource name.
        val view = inflater.inflate(R.layout.dialog_terms_condition_bottom_sheet, null, false)
        // id of the first required child view that is missing
        var missingId = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById(view, R.id.btn_close) as Button?
        if (btnClose != null) {
            // The cast requires the layout root to be a ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as AppCompatImageView?
            if (ivClose != null) {
                val tvTncValue = ViewBindings.findChildViewById(view, R.id.tv_tnc_value) as HtmlTextView?
                if (tvTncValue != null) {
                    // This view is only checked for presence; it is not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_rounded_corner) != null) {
                        termsCondBinding = TermsConditionBinding(rootLayout, btnClose, rootLayout, ivClose, tvTncValue)
                        return rootLayout
                    }
                    missingId = R.id.view_rounded_corner
                } else {
                    missingId = R.id.tv_tnc_value
                }
            } else {
                missingId = R.id.iv_close
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here keeps the sheet from opening with an incomplete layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // termsCondBinding was set in onCreateView, which either completes before this or throws.
        analytics?.setTextLabel(termsCondBinding.btnClose,"sh_close")
        termsCondBinding.btnClose.setOnClickListener {
            dismiss()
        }

        termsCondBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // All three controls close the sheet the same way.
        termsCondBinding.closeLabel.setOnClickListener {
            dismiss()
        }

        tncHtml?.let {
            // With blank or missing HTML, the text view keeps whatever text the layout gives it.
            if(!it.isNullOrBlank())
                termsCondBinding.tvTncValue.setTextHtml(tncHtml)
        }

    }

    /**
     * The dialog is built with this style instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    val stateMap: LinkedHashMap<Any, Any?> = LinkedHashMap()
    override fun clearCache() {
        stateMap.clear()
    }

    /**
     * Clears stateMap after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
