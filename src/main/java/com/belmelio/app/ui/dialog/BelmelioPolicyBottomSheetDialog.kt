/*
 * Shows a title and an HTML-formatted body in a bottom sheet that opens fully expanded, closed by
 * a dismiss icon or by tapping outside. newInstance packs both strings into the fragment
 * arguments, and onCreate reads them back into fields. Later, onViewCreated pushes those fields
 * into the inflated binding. The cache map is emptied whenever the view is destroyed.
 */
package com.belmelio.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import unnamed.BelmelioPolicyBottomSheetBinding

class BelmelioPolicyBottomSheetDialog : BaseBottomSheetDialog() {
    companion object{
        const val INITIAL_STATE = 0

        @JvmStatic
        fun newInstance(
            title: String,
            htmlText: String?
        ): BelmelioPolicyBottomSheetDialog {

            // The keys "title_text" and "html_text" must match the ones read in onCreate; a null
            // htmlText is stored as null and later read back as "" through the getString default.
            val args = Bundle()
            args.putString("title_text", title)
            args.putString("html_text", htmlText)
            val fragment = BelmelioPolicyBottomSheetDialog()
            fragment.arguments = args
            fragment.isCancelable = true
            return fragment
        }
    }

    private var binding : BelmelioPolicyBottomSheetBinding? = null
    private var titleText: String? = ""
    private var htmlText: String? = ""
    private val cache: MutableMap<Any,Any> = mutableMapOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the
        // BottomSheetDialogTheme would not be applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        // Bundle.getString(key, "") returns "" both for a missing key and for a stored null, so
        // the fields are never null after this block when arguments exist.
        arguments?.let {
            titleText = it.getString("title_text","")
            htmlText = it.getString("html_text","")
        }


    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so the expansion is set in the
        // show listener; STATE_EXPANDED opens it at full height instead of the peek height.
        bottomSheet.setOnShowListener {
            val modalBottomSheet = bottomSheet.findViewById<FrameLayout>(com.belmelio.app.R.id.design_bottom_sheet)!!

            BottomSheetBehavior.from(modalBottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {

        // binding stays null until this runs, which is why onViewCreated and setHtmlContent reach
        // it through safe calls.
        binding = BelmelioPolicyBottomSheetBinding
            .inflate(layoutInflater, null, false)


        return binding?.root!!
    }


    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        binding?.apply {
            txtTitle.text = titleText
          val finalHtml = htmlText
          setHtmlContent(finalHtml)
          // Dropping the font padding removes the extra space above and below the body text.
          descTv.includeFontPadding = false

        }

        binding?.apply {
            imgDismiss.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setHtmlContent(finalHtml : String?) {
        binding?.descTv?.setTextHtml(finalHtml)
    }

    override fun clearCache() {
        cache.clear()
    }

    /**
     * The cache is emptied with the view, so nothing stored in it survives into a later view of
     * the same fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
