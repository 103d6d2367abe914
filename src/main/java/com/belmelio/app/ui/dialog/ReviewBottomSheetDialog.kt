/*
 * Shows a hotel's reviews in a bottom sheet with a sort spinner above a scrolling list.
 * onViewCreated takes the hotel slug from an activity-scoped shared view model and binds a
 * dialog-scoped review view model. It observes that model's error, loading, review and sort label
 * data, then asks for the first page. New review lists go to ReviewListUpdater with this dialog,
 * and scrolling is watched by ReviewScrollListener, built from the layout manager and this dialog.
 * Choosing a sort entry stores the position on the adapter, passes it to the view model and turns
 * the sort chip red.
 */
package com.belmelio.app.ui.dialog

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.bl.framework.vm.ReviewViewModel
import com.belmelio.app.model.ReviewModel

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.ReviewBinding
import unnamed.ReviewListAdapter
import unnamed.ReviewListUpdater
import unnamed.ReviewScrollListener
import unnamed.SortSpinnerAdapter
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class ReviewBottomSheetDialog : Hilt_ReviewBottomSheetDialog(),
    AdapterView.OnItemSelectedListener {
    /**
     * Views keyed by Int; emptied through clearCache when the view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    var reviewViewModel: ReviewViewModel? = null
    private var sharedViewModel: HdSharedViewModel? = null
    internal var sortAdapter: SortSpinnerAdapter? = null
    private var sessionManager: DbHelper? = null
    var reviewAdapter: ReviewListAdapter? = null
    /**
     * Assigned in onCreateView; the observers and listeners set in onViewCreated read it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reviewBinding: ReviewBinding


    companion object {
        /**
         * Alias for STYLE_NORMAL; the look of the sheet comes from the theme passed next to it in
         * setStyle.
         */
        const val NO_STYLE = STYLE_NORMAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(NO_STYLE, R.style.BottomSheetFloatingDialogStyle)
        // Stays null when the fragment has no context yet.
        sessionManager = context?.let { DbHelper.getInstance(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass ever returns a plain Dialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        reviewBinding = ReviewBinding.inflate(inflater)

        return reviewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the host activity so the same instance is shared with the screen that opened
        // the sheet; null if detached.
        sharedViewModel = activity?.let { act ->
            ViewModelProvider(act).get(HdSharedViewModel::class.java)
        }

        // Scoped to this dialog, so it survives configuration changes but not dismissal.
        reviewViewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)

        sharedViewModel?.hotelDetail?.let {
            it.observe(this) { }
        }
        reviewViewModel?.apply {
            errorMessage?.observe(this@ReviewBottomSheetDialog) { msg: String ->
                if (isAdded) {
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
            isLoading?.observe(this@ReviewBottomSheetDialog) { isLoading: Boolean ->
                reviewBinding.pbReviews.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            reviews?.observe(this@ReviewBottomSheetDialog) { reviewList: List<ReviewModel> ->
                ReviewListUpdater(this@ReviewBottomSheetDialog).invoke(ArrayList(reviewList))
            }
            selectedSortLabel?.observe(this@ReviewBottomSheetDialog) { label: String ->
                reviewBinding.tvSortBy.text = label
            }
        }

        // Runs after the observers are attached, so the loading state and the first page both
        // reach the UI; searchQuery must be set before fetchReview.
        reviewViewModel?.apply {
            searchQuery = sharedViewModel?.hotelSlug
            isFirstPage = true
            fetchReview()
            trackSortByFilter()
        }
        // Starts empty and is filled only through ReviewListUpdater.
        reviewAdapter = ReviewListAdapter(ArrayList<ReviewModel>())
        reviewBinding.rvReviews.adapter = reviewAdapter
        val layoutManager = LinearLayoutManager(activity)
        reviewBinding.rvReviews.layoutManager = layoutManager
        val reviewScrollListener = ReviewScrollListener(layoutManager, this)
        reviewBinding.rvReviews.addOnScrollListener(reviewScrollListener)

        if (context != null) {
            if (sortAdapter == null) {
                val sortItems = reviewViewModel?.sortByNames ?: ArrayList()
                // The cast relies on Hilt wrapping a fragment's context in FragmentContextWrapper;
                // any other context throws ClassCastException.
                sortAdapter = SortSpinnerAdapter(context!! as FragmentContextWrapper, sortItems)
                reviewBinding.sortBySpinner.adapter = sortAdapter
                reviewBinding.sortBySpinner.setSelection(Int.MIN_VALUE, true)

                // Attached after the adapter and the initial selection are set, so those setup
                // steps do not reach onItemSelected through this listener.
                reviewBinding.sortBySpinner.onItemSelectedListener = this
            } else {
                // The adapter is built once per fragment instance; later views only refresh it.
                sortAdapter?.notifyDataSetChanged()
            }

        }

        reviewBinding.ivClose.setOnClickListener {
            // Allows dismissal even after the state has been saved, where dismiss would throw
            // IllegalStateException.
            dismissAllowingStateLoss()
        }

        reviewBinding.clSort.setOnClickListener {
            // Taps on the whole sort row open the spinner's drop-down.
            reviewBinding.sortBySpinner.performClick()
        }

    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        try {

            // Selection callbacks can fire while the fragment is being removed; without this guard
            // requireContext and the color lookups would fail.
            if (activity != null && isAdded && !isDetached && !isRemoving && context != null) {
                // The adapter's marked row is updated before the view model applies the sort.
                sortAdapter?.selectedPosition = position

                reviewViewModel?.selectSortBy(position)

                // Update Colors after selection
                reviewBinding.clSort.setBackgroundResource(R.drawable.rounded_rect_20_red)
                reviewBinding.tvSortBy.setTextColor(ContextCompat.getColor(context!!, R.color.red_600_text))
                reviewBinding.ivSort.setColorFilter(
                    ContextCompat.getColor(context!!, R.color.red_600_text),
                    PorterDuff.Mode.SRC_IN
                )


            }
        } catch (e: Exception) {

            // Errors are logged only while attached and when the preference allows it; otherwise
            // they are dropped silently.
            if (activity != null && isAdded && !isDetached && !isRemoving && context != null) {
                val appPreferences = AppPreferences.getInstance(requireContext())
                if (appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * Leaves the current sort and styling unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    protected fun clearCache() {
        viewCache.clear()
    }
}
