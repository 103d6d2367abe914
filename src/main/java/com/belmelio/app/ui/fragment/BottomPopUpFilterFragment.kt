/*
 * Shows a bottom sheet listing reward filters and reports the one the user taps. onCreate obtains
 * the DbHelper, and onViewCreated sets the title label and wires the cancel row. It then reads a
 * JSON filter list from a label chosen by filterSource, parses it into RewardFilterData, narrows
 * it in place with RedcashFilter and binds it to a RewardFilterAdapter. When the dialog appears,
 * onShow expands the sheet and marks the entry named by the "selected_type" argument. A tap goes
 * through onFilterChosen to selectionListener and closes the sheet, and views are looked up
 * through a cache that onDestroyView empties.
 */
package com.belmelio.app.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.model.RewardFilterData
import com.belmelio.app.model.RewardFilterModel
import unnamed.AppPreferences
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.LabelUpdatable
import unnamed.RedcashFilter
import unnamed.RewardFilterAdapter
import unnamed.StringUtils2
import unnamed.ViewIds2
import unnamed.ViewIds
import unnamed.filterInPlace

import unnamed.AppUtil
class BottomPopUpFilterFragment : BottomSheetDialogFragment(), LabelUpdatable, DialogInterface.OnShowListener, RewardFilterAdapter.RewardFilterListener {

    /**
     * Null until onCreate runs; every call made through it with ?. does nothing before then.
     */
    var preferences: DbHelper? = null
    /**
     * Compared with each item's value in updateSelection, so a value matching no item leaves every
     * row unselected.
     */
    var selectedType: String? = ""
    /**
     * "user_rewards" selects the user reward label, and any other value, including the default "",
     * selects the referral list; it must be set before onViewCreated to take effect.
     */
    var filterSource: String = ""
    var selectionListener: FilterSelectionListener? = null
    /**
     * Stays null when the parsed list is missing or empty, and updateSelection then does nothing.
     */
    var filterAdapter: RewardFilterAdapter? = null
    /**
     * Emptied in onDestroyView so views from a destroyed hierarchy are never returned for a new
     * one.
     */
    private val viewCache = mutableMapOf<Int, View>()

    interface FilterSelectionListener {
        fun onSelected(type: String?, name: String?)
    }

    /**
     * Marks the chosen row before notifying the listener, then dismisses, so the listener receives
     * the id and the display name.
     */
    override fun onFilterChosen(filterId: String, filterName: String) {
        selectedType = filterId
        updateSelection()
        selectionListener?.onSelected(filterId, filterName)
        dismiss()
    }


    // The one label of the sheet is read again from the labels table.
    override fun refreshLabels(forceRefresh: Boolean) {
        preferences?.setTextLabel(getCachedView(ViewIds2.tvLabelFilterTransactions) as TextView?, "filter_transactions")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = DbHelper.getInstance(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // onShow runs only through this registration, which is what expands the sheet and applies
        // the preselected filter.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_referral_reward_filter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onShow(dialog: DialogInterface) {
        try {
            // Skips all work once the fragment is detached or leaving, since arguments and the
            // adapter may no longer apply.
            if (activity == null || !isAdded || isDetached || isRemoving) return

            (dialog as? BottomSheetDialog)?.let { bottomSheetDailog ->
                val bottomSheet =
                    bottomSheetDailog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // Forces the fully expanded state so the whole list is visible without
                    // dragging.
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                if (activity != null) {
                    // The argument is read on every show, after onViewCreated has bound the
                    // adapter; a missing key sets selectedType to null.
                    arguments?.let {
                        selectedType = it.getString("selected_type")
                        updateSelection()
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are recorded only when crash reporting is enabled in AppPreferences and are
            // otherwise dropped.
            context?.let {
                AppPreferences.getInstance(it)
                if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is set before the attachment guard, so it is filled even when the list step
        // returns early.
        preferences?.setTextLabel(getCachedView(ViewIds2.tvLabelFilterTransactions) as TextView, "filter_transactions")

        (getCachedView(ViewIds.llCancel) as LinearLayout).setOnClickListener {
            dismiss()
        }

        if (activity == null || !isAdded || isDetached || isRemoving)
            return

        val gson =
            GsonBuilder().create()

        var filterList: String? = null
        if (filterSource == "user_rewards") {
            filterList = preferences?.getLabel("user_reward_filter_list_new")
        } else {
            filterList = preferences?.getLabel("referral_reward_filter_list")
        }

        var model: RewardFilterData? = null
        try {
            // A null or empty label leaves model null, and the method returns below with no
            // adapter bound.
            if (!filterList.isNullOrEmpty()) {
                model = gson.fromJson(filterList, RewardFilterData::class.java)
            }
        } catch (e: java.lang.Exception) {
            context?.let {
                AppPreferences.getInstance(it)
                if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    val tag = AppUtil.classTag(this)
                    // The raw label text goes into the log so a malformed JSON value can be seen.
                    ErrorLogger2.logError(tag, StringBuilder("Label value is ").append(filterList).append(" and exception is ").append(e.message).toString(), e)
                }
            }
        }

        var room: ArrayList<RewardFilterModel>? = null
        if (model == null || model.filter.isEmpty())
            return

        try {
            // The list is modified in place, so a list that was non-empty can become empty here
            // and is checked again.
            model.filter.filterInPlace(RedcashFilter)

            if (model.filter.isEmpty())
                return

            room = model.filter
            filterAdapter = RewardFilterAdapter(room, this)
            val layoutManager = LinearLayoutManager(context)
            (getCachedView(ViewIds.referralRewardFilterRv) as RecyclerView).apply {
                this.layoutManager =
                    layoutManager
                adapter = filterAdapter
            }
        } catch (e: java.lang.Exception) {
            context?.let {
                AppPreferences.getInstance(it)
                if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    val tag = AppUtil.classTag(this)
                    ErrorLogger2.logError(tag, "exception" + e.message, e)
                }
            }
        }
    }

    fun updateSelection() {
        filterAdapter?.let { adapter ->
            val currentKey = selectedType  // capture BEFORE loop
            // For example, with selectedType "7" and item values "5" and "7", only the second row
            // is marked; notifyDataSetChanged then redraws every row.
            adapter.filterList.forEach { it.isSelected = (it.value == currentKey) }
            adapter.notifyDataSetChanged()
        }
    }

    private fun getCachedView(viewId: Int): View? {
        // The non-local return skips caching when there is no view or the id is not found, so a
        // later call looks it up again.
        return viewCache.getOrPut(viewId) {
            view?.findViewById<View>(viewId) ?: return null
        }
    }
}
