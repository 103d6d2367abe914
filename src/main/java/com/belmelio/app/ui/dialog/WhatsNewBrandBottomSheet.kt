package com.belmelio.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog

import unnamed.CitySearchViewModel
import unnamed.ClickDispatcher12
import unnamed.DbHelper
import unnamed.DialogShowListener
import unnamed.GlideImageLoader
import unnamed.WhatsNewBrandSheetBinding

/**
 * The brand card of the home page's What's New section (written: the class was missing): the brand's
 * icon, title and description. Shown expanded; the description and close button (secondView) appear
 * once the sheet is shown (DialogShowListener kind 0). Closing sets isClosed and reports
 * "brand_card_tapped" with purpose "close" (ClickDispatcher12 kind 26). Arguments as
 * HotelListBrandTypeBottomSheet's: "title", "description", "icon_url".
 */
class WhatsNewBrandBottomSheet : BaseBottomSheetDialog() {

    lateinit var binding: WhatsNewBrandSheetBinding
    var title: String? = ""
    var description: String? = ""
    var iconUrl: String? = ""
    var isClosed = false
    /** The city list pager BadFeedbackClickListener kind 24 pages; the brand card sets none. */
    var viewModel: CitySearchViewModel? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WhatsNewBrandSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            title = it.getString("title", "")
            description = it.getString("description", "")
            iconUrl = it.getString("icon_url", "")
        }
        val dbHelper = DbHelper.getInstance(context)
        binding.titleView.text = title ?: ""
        binding.descriptionView.text = description ?: ""
        dbHelper.setTextLabel(binding.closeButton, "pm_got_it")
        GlideImageLoader.loadWhatsNewImage(binding.imgBrandIcon, iconUrl ?: "", false)
        binding.closeButton.setOnClickListener(ClickDispatcher12(this, 26))
    }
}
