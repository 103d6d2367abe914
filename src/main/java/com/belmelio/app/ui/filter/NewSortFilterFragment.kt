/*
 * Shows a sort and filter sheet as a cancelable dialog anchored to the bottom of the screen.
 * onCreateDialog registers the fragment as its own show listener, so onShow can expand the sheet
 * once it is on screen. onStart sizes the window to 80% of the screen height and gives it a
 * transparent background. onViewCreated keeps the clone1 result of the model passed under
 * "sort_filter_model" and gives the list a vertical LinearLayoutManager.
 */
package com.belmelio.app.ui.filter

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.databinding.LayoutSortFilterBinding
import com.belmelio.app.model.filter.FilterItemModel
import com.belmelio.app.model.filter.NewSortFilterModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewSortFilterFragment : Hilt_NewSortFilterFragment(), DialogInterface.OnShowListener {

    /**
     * Null when the arguments hold no "sort_filter_model" entry.
     */
    var sortFilterModel: NewSortFilterModel? = null

    var filterItems:ArrayList<FilterItemModel>? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle
     * and is always read with safe calls.
     */
    private var binding:LayoutSortFilterBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener and the cancel-on-outside-touch setting are applied only to a
        // BottomSheetDialog; any other dialog is returned unchanged.
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener(this)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val sortFilterBinding = LayoutSortFilterBinding.inflate(inflater, null, false)
        binding = sortFilterBinding
        return sortFilterBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onShow(di: DialogInterface?) {
        if (di != null) {
            if (di is BottomSheetDialog) {
                val bottomSheetDialog = di
                // This is the Material frame that holds the sheet content; if it is not found,
                // nothing is changed.
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED)
                    // STATE_EXPANDED alone only opens the sheet to its content height.
                    // MATCH_PARENT makes the sheet fill the window height set in onStart.
                    bottomSheet.layoutParams.height =
                        ViewGroup.LayoutParams.MATCH_PARENT // force expand
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            // Window height is 80% of BelmeLioApp.screenHeight, truncated. For example, 2000 gives
            // 1600 px and 1999 gives 1599 px.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (BelmeLioApp.screenHeight*.8f).toInt())
            // BOTTOM keeps the shortened window against the bottom edge, and the transparent
            // background leaves only the sheet's own drawing visible.
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parcelable = arguments?.getParcelable<NewSortFilterModel>("sort_filter_model")
        sortFilterModel = parcelable?.clone1()

        // Dispatchers.Main posts this block, so it runs after onViewCreated returns. If the view
        // is destroyed first, binding is null and the safe calls skip it.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.filterRv?.layoutManager = LinearLayoutManager(context)
        }
    }

}
