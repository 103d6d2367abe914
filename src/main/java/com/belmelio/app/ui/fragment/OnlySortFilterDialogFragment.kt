/*
 * Shows a bottom sheet of sort options as radio buttons and reports the user's choice to the host
 * activity. Factory.newInstance packs the current selection and the filter response into the
 * arguments. onViewCreated reads them back, adds one row per sort filter and checks either the
 * preselected option or a default. Apply sends selectedAddOns to the SortFilterListener that the
 * host must implement, and reset calls onReset; both then dismiss. onShow expands the sheet, and
 * onStart sizes the window to a fraction of the screen height at the bottom.
 */
package com.belmelio.app.ui.fragment

import unnamed.AnalyticsUtils3
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.SortFilterModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import java.util.TreeSet
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.DialogActionsBinding
import unnamed.OnClickDispatcher2
import unnamed.SortFilterListener

class OnlySortFilterDialogFragment : DialogFragment(), View.OnClickListener, DialogInterface.OnShowListener {
    private var listener: SortFilterListener? = null
    /**
     * Rebuilt in every onViewCreated; it records the default index and the checked key and index
     * for the options built there.
     */
    var sortModel: SortFilterModel? = null
    var filterTypes: ArrayList<FilterType>? = null
    private lateinit var binding: DialogActionsBinding

    /**
     * Sorted set of backend keys for the chosen sort options, replaced by the preselection from
     * the arguments when that is present.
     */
    var selectedAddOns =
            TreeSet<String>()

    private var tracker: DbHelper? = null

    /**
     * The radio button checked while the rows are built, or null if no row matched.
     */
    var checkedButton: RadioButton? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context does not implement SortFilterListener, so attaching
        // to any other host fails here.
        listener = context as SortFilterListener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_apply -> {
                if (listener != null) {
                    // The set itself is passed, not a copy, and it is the same instance held in
                    // sortModel.mSelectedSortByTypes.
                    listener!!.onSortBySelected(selectedAddOns)
                    dismiss()
                }
            }
            R.id.btn_reset -> {
                AnalyticsUtils3.trackSimpleEvent("Reset Filter Clicked")
                AnalyticsUtils3.trackCleverTapEvent("reset_filter_applied", HashMap<String, Any>())
                if (listener != null) {
                    listener!!.onReset()
                    dismiss()
                }
            }
            R.id.ib_cross -> {
                // Dismissing is skipped while the host activity is finishing.
                if (activity != null && !activity?.isFinishing!!) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The show listener is registered only for a BottomSheetDialog; onShow ignores any
            // other dialog as well.
            dialog.setOnShowListener(this)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<DialogActionsBinding>(inflater, R.layout.layout_only_sort_filter, container, false)
        binding = view
        return view.root
    }

    override fun onShow(dialog: DialogInterface) {
        if (dialog is BottomSheetDialog) {
            val dialogIf = dialog
            val bottomSheet = dialogIf.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Expanding the sheet and giving it MATCH_PARENT height makes it fill the window
                // that onStart has already limited in height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                // For example, a screen height of 2000 px gives a window 760 px tall.
                val height = (BelmeLioApp.screenHeight * 0.38f).toInt()
                window.setLayout(width, height)
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortModel = SortFilterModel()
        tracker = DbHelper.getInstance(activity)
        val bundle = arguments
        if (bundle != null) {
            // This extra may be missing, in which case no sort options are read from it.
            val filterResponseModel = bundle.getSerializable("extra_belmelio_types") as FilterResponseModel?
            filterTypes = filterResponseModel?.sortByFilters
            // Read as Array<Any> because the factory stores a typed array, and only its String
            // elements are copied.
            val preselection: Array<Any>? = bundle.getSerializable("extra_selected_add_ons") as Array<Any>?
            if (preselection != null) {
                selectedAddOns =
                        TreeSet()
                for (any in preselection) {
                    if (any is String) {
                        selectedAddOns.add(any)
                    }
                }
            }
        }

        val searchType = BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType
        // Search types 0, 3 and 4 count as area searches, and only those show the "distanceonly"
        // option.
        val vcpBht = searchType == 0
        val bwBx = searchType == 3 || searchType == 4
        val areaType = vcpBht || bwBx

        // Both fields now share one set, so later changes to either show in both.
        sortModel!!.mSelectedSortByTypes = selectedAddOns

        if (context != null && filterTypes != null && filterTypes!!.isNotEmpty()) {
            binding.buttonContainer.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            for (i in filterTypes?.indices!!) {
                val key = filterTypes?.get(i)?.backendKey
                // Skipped rows leave gaps, because ids and indexes stay positions in filterTypes
                // rather than in the container.
                if (!areaType && key == "distanceonly") {
                    continue
                }
                // If both keys are present, the last matching row sets the default index; for an
                // area search with options [popular, distanceonly] that is 1.
                if (areaType && key == "distanceonly") {
                    sortModel!!.mDefaultSortIdx = i
                } else if (key == "popular") {
                    sortModel!!.mDefaultSortIdx = i
                }
                val view = LayoutInflater.from(context).inflate(R.layout.layout_radio_button_with_title, null)
                val title = view.findViewById<TextView>(R.id.tv_filter_title)
                val radioButton = view.findViewById<RadioButton>(R.id.rb_filter)
                radioButton.tag = key
                title.text = tracker!!.getLabel(filterTypes?.get(i)?.displayKey)
                // Using the list position as the view id lets a click be traced back to
                // filterTypes.
                radioButton.id = i
                binding.buttonContainer.addView(view)
                // A preselected key wins; the default is checked only when nothing was
                // preselected. For example, an area search with an empty selection checks
                // "distanceonly", while a selection of {"popular"} checks "popular".
                if (selectedAddOns.contains(key)) {
                    radioButton.isChecked = true
                    checkedButton = radioButton
                    sortModel!!.mSortBy = key
                    sortModel!!.mSortIdx = i
                } else if ((areaType && key == "distanceonly" || !areaType && key == "popular") && selectedAddOns.isEmpty()) {
                    sortModel!!.mSortBy = key
                    sortModel!!.mSortIdx = i
                    radioButton.isChecked = true
                    checkedButton = radioButton
                }
                // register the clicklistener
                radioButton.setOnClickListener(OnClickDispatcher2(i, 1, this))
            }
        } else {
            binding.buttonContainer.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
        }
        // Copied to a local val so the null check below applies to every call.
        val tracker = tracker
        if (tracker != null) {
            tracker.setTextLabel(binding.titleText, "ad_filters")
            tracker.setTextLabel(binding.subtitleText, "ht_sort_by")
            tracker.setTextLabel(binding.primaryButton, "pm_apply")
            tracker.setTextLabel(binding.secondaryButton, "ht_clear_all")
        }
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.iconButton.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            if (activity is HotelListActivity || activity is NewHotelListActivity) {
                // Runs only for the two hotel list hosts, and throws if the dialog has not been
                // created.
                onShow(dialog!!)
            }
        }
    }

    class Factory {
        companion object {
            fun newInstance(model: SortFilterModel?, responseModel: FilterResponseModel?): OnlySortFilterDialogFragment {
                val dialogFragment = OnlySortFilterDialogFragment()
                // With a null model no arguments are set, so onViewCreated finds no bundle and
                // hides the option list.
                if (model != null) {
                    val bundle = Bundle()
                    // The selection is stored as an array, which onViewCreated copies back into a
                    // TreeSet.
                    bundle.putSerializable("extra_selected_add_ons", model.mSelectedSortByTypes.toTypedArray())
                    bundle.putSerializable("extra_belmelio_types", responseModel)
                    dialogFragment.arguments = bundle
                }
                return dialogFragment
            }
        }
    }
}
