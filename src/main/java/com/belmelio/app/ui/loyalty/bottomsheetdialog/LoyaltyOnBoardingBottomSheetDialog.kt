/*
 * Shows a three-step loyalty onboarding bottom sheet by swapping child fragments inside one
 * container. onCreateView keeps the view binding, and onViewCreated sets labels, makes cross, skip
 * and got-it dismiss the sheet, and calls updateFragment once to show the first step. Each later
 * tap on show-more calls updateFragment again. It moves currentFragment one step on, logs an
 * analytics event, sets the title and button visibility, and commits a replace into the container.
 * currentFragment is the only step state, so the order of steps depends entirely on its current
 * type.
 */
package com.belmelio.app.ui.loyalty.bottomsheetdialog

import unnamed.AnalyticsUtils3
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.databinding.LayoutLoyaltyOnboardingBottomSheetBinding
import com.belmelio.app.ui.fragment.RdBaseFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyIntroduceFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.LoyaltyOnBoardingShowListener
import unnamed.DbHelper
import unnamed.LabelLoader
import unnamed.ShowMoreLabelUpdater

@AndroidEntryPoint
class LoyaltyOnBoardingBottomSheetDialog : Hilt_LoyaltyOnBoardingBottomSheetDialog() {

    /**
     * Set in onCreateView and read only through safe calls, so any UI step that runs without a
     * view is skipped rather than crashing.
     */
    private var binding: LayoutLoyaltyOnboardingBottomSheetBinding? = null

    private var loyaltyManager: AppPreferences? = null

    /**
     * Null until the first updateFragment call; its runtime type alone decides which step comes
     * next.
     */
    private var currentFragment: RdBaseFragment<*>? = null

    private var placeholder = ""

    @Inject
    lateinit var dbHelper: DbHelper

    companion object {
        const val TAG = "LoyaltyOnBoardingBottomSheetDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is already in place when onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.LoyaltyBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class returning a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(
            LoyaltyOnBoardingShowListener(
                this
            )
        )
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =  LayoutLoyaltyOnboardingBottomSheetBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            loyaltyManager = AppPreferences.getInstance(it)
        }
        binding?.let {
            // The show-more label is fetched here for the first step and fetched again when the
            // points step is shown.
            LabelLoader.fetchLabel(context, "show_more",
                ShowMoreLabelUpdater(this, it)
            )
            dbHelper.setTextLabel(it.txtSkip, "hm_skip")
            dbHelper.setTextLabel(it.txtGotIt, "lbl_got_it")
        }
        binding?.let {
            it.imgCross.setOnClickListener {
                dismiss()
            }
            it.txtSkip.setOnClickListener {
                dismiss()
            }
            it.txtShowMore.setOnClickListener {
                updateFragment()
            }
            it.txtGotIt.setOnClickListener {
                dismiss()
            }
        }
        // With currentFragment still null, this first call shows the introduction and logs no
        // analytics event.
        updateFragment()
    }

    // Advances the onboarding: introduction -> points -> how to use.
    fun updateFragment() {
        // Trace: null becomes the introduction; the introduction becomes points and logs
        // "show_more_1"; points becomes how-to-use and logs "show_more_2". When how-to-use is
        // current, no branch matches and the step stays as it is.
        when (currentFragment) {
            null -> {
                val args = Bundle()
                // The introduction fragment is told to hide its own title, since this sheet shows
                // the title in txtTitle.
                args.putBoolean("show_title", false)
                currentFragment = LoyaltyIntroduceFragment()
                (currentFragment as LoyaltyIntroduceFragment?)?.arguments = args
            }
            is LoyaltyIntroduceFragment -> {
                trackExploreClick("show_more_1")
                currentFragment = LoyaltyPointsFragment()
                // The spacer is shown only on the points step and hidden again on the last step.
                binding?.dummyMarginView?.visibility = View.VISIBLE
            }
            is LoyaltyPointsFragment -> {
                trackExploreClick("show_more_2")
                currentFragment = LoyaltyHowToUseFragment()
                binding?.dummyMarginView?.visibility = View.GONE
            }
        }

        binding?.let {
            val txtTitle = it.txtTitle
            when (currentFragment) {
                is LoyaltyIntroduceFragment -> {
                    dbHelper.setTextLabel(txtTitle, "lbl_introduction_new_redclub")
                }
                is LoyaltyPointsFragment -> {
                    LabelLoader.fetchLabel(context, "show_more",
                        ShowMoreLabelUpdater(this, it)
                    )
                    dbHelper.setTextLabel(txtTitle, "lbl_how_to_use_redclub_points")
                }
                is LoyaltyHowToUseFragment -> {
                    // requireView throws if the view is gone. On the last step, skip and show-more
                    // are hidden and got-it is shown, so the sheet can only be closed from there.
                    requireView().findViewById<TextView>(R.id.txtSkip).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.txtShowMore).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.txtGotIt).visibility = View.VISIBLE
                }
            }
        }

        val activity = activity
        // The fragment swap is skipped when the hosting activity is missing, finishing or
        // destroyed.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            if (currentFragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                // If binding is null, nothing is added to the transaction, and the commit below
                // runs an empty transaction.
                binding?.fragmentContainer?.id?.let {
                    // Each step replaces whatever fragments the container currently holds.
                    transaction.replace(it, currentFragment!!, null)
                }
                transaction.commit()
            }
        }
    }

    /**
     * Sends one event whose "type" is always "explore"; "Purpose" names the step being left.
     */
    fun trackExploreClick(purposeType: String) {
        val map = HashMap<String, String?>()
        map["type"] = "explore"
        map["Purpose"] = purposeType
        AnalyticsUtils3.trackCleverTapEvent("explore redclub clicked", map)
    }
}
