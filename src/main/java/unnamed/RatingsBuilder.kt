/*
 * Fills the llRatings row with eleven rating cells for 0 through 10, separated by divider views.
 * It marks the cell that matches the given count as chosen. Each cell's container keeps its rating
 * in the tag and gets its own ExtendClickListener for taps. A preselected cell also updates the
 * activity's selected container and text, calls onRateSelected, shows the submit button and
 * launches showIssuesLayout. Afterwards the title and row become visible and a page-change
 * listener is added to the presenter; any exception skips the remaining steps and is logged when
 * Crashlytics is enabled.
 */
package unnamed

import com.belmelio.app.R
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.ui.activity.NewRateBookingActivity
import kotlinx.coroutines.launch

/**
 * Builds the 0 to 10 rating row and highlights the rating passed to [invoke].
 */
class RatingsBuilder(private val activity: NewRateBookingActivity) :
    (Int) -> Unit {

    override fun invoke(count: Int) {
        var usedCount = count
        try {
            val total = 11  // Ratings from 0 to 10
            for (i in 0 until total) {
                // Two dividers are inflated per cell: cell 0 adds only the trailing one and cell
                // 10 only the leading one, while cells 1 to 9 add both, so adjacent cells have two
                // dividers between them.
                val dividerBefore = DividerBinding.inflate(
                    activity.layoutInflater, activity.binding.llRatings
                )
                val dividerAfter = DividerBinding.inflate(
                    activity.layoutInflater, activity.binding.llRatings
                )

                    val rateUI = RateTextViewBinding.inflate(
                        activity.layoutInflater, activity.binding.llRatings
                    )
                val rateText: TextView = rateUI.tvRate
                val container = rateUI.llRate

                    // Ids therefore run 1 to 11 while tags run 0 to 10; for rating 7, the id is 8
                    // and the tag is 7.
                    container.id = i + 1  // avoid ID=0

                container.tag = i  // Store rating value in tag
                rateText.text = i.toString()

                // Highlight the previously chosen rating
                if (usedCount > -1 && usedCount == i) {
                    // A negative count, or one above 10, matches no cell, so nothing is
                    // highlighted.
                    val bgDrawable = ContextCompat.getDrawable(activity, com.belmelio.app.R.drawable.rounded_rect_pink_4dp)
                    val textColor = ContextCompat.getColor(activity, com.belmelio.app.R.color.btnTextColor)

                    container.background = bgDrawable
                    rateText.setTextColor(textColor)

                    activity.selectedRateContainer = container
                    activity.selectedRateText = rateText
                    activity.onRateSelected(i)
                    activity.binding.btnSubmit.visibility = View.VISIBLE

                    // showIssuesLayout runs as a coroutine in the activity's lifecycle scope, so
                    // it is cancelled when that lifecycle is destroyed.
                    activity.lifecycleScope.launch { showIssuesLayout(activity) }
                }

                // Handle tap
                container.setOnClickListener(ExtendClickListener(5, activity, rateUI))

                // Add dividers + text to layout
                if (i != 0) {
                    activity.binding.llRatings.addView(dividerBefore.root)
                }
                activity.binding.llRatings.addView(rateUI.root)

                if (i != total - 1) {
                    activity.binding.llRatings.addView(dividerAfter.root)
                }
            }

            // Finalize UI
            activity.binding.tvTitle.visibility = View.VISIBLE
            activity.binding.llRatings.visibility = View.VISIBLE

            // Nothing is cleared first, so a second invoke appends eleven more cells and adds
            // another listener.
            activity.presenter.addListener(RateBookingPageChangeListener(activity))
        } catch (e: Exception) {
            if (activity.prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
            }
        }
    }
}
