/*
 * Shows a bottom sheet that introduces a hotel brand with a title, description and icon, and lets
 * the user acknowledge it or opt out of seeing it again. A caller builds it through
 * BrandTypeSheetFactory.newInstance, which puts the texts into the fragment arguments and stores
 * the click listener in the shared companion field. onCreate applies the sheet theme and
 * onCreateView inflates the data-bound layout. onViewCreated reads the arguments back, fills in
 * localized labels, loads the icon and wires both buttons.
 */
package com.belmelio.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog

import unnamed.AbstractBrandInfoBinding
import unnamed.AppPreferences
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher6
import unnamed.AnalyticsUtils3
import unnamed.DbHelper
import unnamed.GlideImageLoader

class HotelListBrandTypeBottomSheet : BaseBottomSheetDialog() {

    interface BrandTypeClickListener {
        fun onConfirm()
        fun onDismissRequested()
    }

     /**
      * Starts empty and is overwritten in onViewCreated from the arguments, where a missing key
      * also gives an empty string.
      */
     var title: String? = ""
     var description: String? = ""
     var iconUrl: String? = ""
    lateinit var binding: AbstractBrandInfoBinding
    lateinit var sessionManager: AppPreferences
    private val viewCache = LinkedHashMap<String, View>()
    object BrandTypeSheetFactory {
        fun newInstance(title: String, desc: String, icon: String, clickListener: BrandTypeClickListener): HotelListBrandTypeBottomSheet {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", desc)
            bundle.putString("icon_url", icon)
            val bottomSheetFragment = HotelListBrandTypeBottomSheet()
            bottomSheetFragment.arguments = bundle
            // The listener goes into a companion field, not the bundle. It is therefore shared by
            // every instance, replaced by each later newInstance call, and not restored with the
            // arguments.
            HotelListBrandTypeBottomSheet.clickListener = clickListener
            return bottomSheetFragment
        }
    }


    companion object {
        var clickListener: BrandTypeClickListener? = null
    }





     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
         // than in the view callbacks.
         setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
         sessionManager = AppPreferences.getInstance(context)
     }

     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
     ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_brand_type_bottom_sheet_dialog, container, false)
        return binding.root

     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         val bundleData = arguments
         if (bundleData != null) {
             title = bundleData.getString("title", "")
             description = bundleData.getString("description", "")
             iconUrl = bundleData.getString("icon_url","")
         }

         binding.dbHelper = DbHelper.getInstance(context)
         binding.dbHelper?.setTextLabel(binding.dontShowAgainView,"lbl_dont_show_me_again")
         binding.dbHelper?.setTextLabel(binding.gotItView,"pm_got_it")
        // Example: title "Aurora" gives "Aurora " followed by the localized hotels label. A null
        // title becomes an empty string, leaving a leading space.
        binding.titleView.text = "${title?:""} ${binding.dbHelper?.getLabel("hotels")}"
        binding.descriptionView.text = "${description?:""}"
         GlideImageLoader.loadWhatsNewImage(binding.imgBrandIcon,iconUrl?:"",false)
         // "Got it" stops the sheet for this brand (ClickDispatcher6 17), "don't show again" for
         // every brand (ClickDispatcher 24); both tell the listener and close the sheet.
         binding.gotItView.setOnClickListener(ClickDispatcher6(this, 17))
         binding.dontShowAgainView.setOnClickListener(ClickDispatcher(this, 24))
        // Sent on each onViewCreated, so a recreated view reports the same brand again.
        AnalyticsUtils3.putAndSend("brand_name", title?:"", "brand_card_received")
     }


    override fun clearCache() {
        viewCache.clear()
    }

     override fun onDestroyView() {
         super.onDestroyView()
         clearCache()
     }


}
