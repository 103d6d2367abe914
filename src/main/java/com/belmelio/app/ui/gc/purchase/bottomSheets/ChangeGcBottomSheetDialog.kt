/*
 * Shows a floating bottom sheet that lists gift card templates in a two-column grid and reports
 * the one the user picks. The template model comes from the fragment arguments in onCreateView,
 * and the activity-scoped GcSharedViewModel supplies the translated title. onViewCreated builds
 * the grid adapter from the model's all list and passes this dialog as the TemplateSelector. A
 * pick goes from the adapter to onTemplateSelected, which forwards it to the static listener and
 * closes the sheet, so callers set that listener before showing the sheet.
 */
package com.belmelio.app.ui.gc.purchase.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GcTemplateModel
import com.belmelio.app.model.gc.purchase.TemplatesData
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import unnamed.BottomSheetShowListener3
import unnamed.DbHelper
import unnamed.LayoutChangeGcBottomSheetBinding
import unnamed.SpacingItemDecoration
import unnamed.TemplateSelector
import unnamed.GcTemplateAdapter
import androidx.lifecycle.ViewModelProvider

class ChangeGcBottomSheetDialog :
    BaseBottomSheetDialog(),
    TemplateSelector {
    private lateinit var binding: LayoutChangeGcBottomSheetBinding
    private var sharedViewModel: GcSharedViewModel? = null
    private var templateModel: GcTemplateModel? = null

    /**
     * Callback through which the caller receives the chosen template; as a fun interface it can be
     * given as a lambda.
     */
    fun interface TemplateSelectionListener {
        fun onTemplateSelected(data: TemplatesData)
    }

    companion object {
        /**
         * Held statically, so all dialog instances share it and it outlives each one; whichever
         * listener was assigned last receives every selection.
         */
        var listener: TemplateSelectionListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetFloatingDialogStyle,
        )
        activity?.let {
            // Scoping to the activity returns the same GcSharedViewModel instance that the host
            // screen and the other purchase sheets get, and the translated labels come from it.
            sharedViewModel = ViewModelProvider(it)[GcSharedViewModel::class.java]
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener3(1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        arguments?.let { bundle ->
            templateModel = bundle.getSerializable("get_gift_card_list") as GcTemplateModel?
        }
        binding =
            LayoutChangeGcBottomSheetBinding.bind(
                layoutInflater.inflate(R.layout.layout_change_gc_bottom_sheet, null, false),
            )
        DbHelper.getInstance(context)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel
            ?.let { viewModel ->
                binding.apply {
                    txtChangeCardTitle.text = viewModel.translations?.get("lbl_change_card")
                }
            }
        val context = activity
        val gridManager = GridLayoutManager(context, 2)
        binding.rcvAllGc.addItemDecoration(
            SpacingItemDecoration(),
        )
        binding.rcvAllGc.layoutManager = gridManager
        // The arguments must carry a model whose all list is non-null, or this line throws when
        // the view is created.
        val adpt = GcTemplateAdapter(templateModel?.all!!, 5, this)
        binding.rcvAllGc.adapter = adpt
        binding.imgCross.setOnClickListener {
            dismiss()
        }
    }

    override fun onTemplateSelected(data: TemplatesData) {
        // With no listener set, the selection is dropped but the sheet still closes.
        listener?.onTemplateSelected(data)
        dismiss()
    }
}
