/*
 * After a 1.2 second pause, switches NewRateBookingActivity from its empty and error states to the
 * content layout. If the hotel name is known, it becomes the toolbar title in a bold font at the
 * font_14 size. The function hides the issues rating layout when isRatingHidden, writes the rating
 * into the subtitle and clears issuesRatingLoaded. showIssuesLayout only forwards to it.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.ui.activity.NewRateBookingActivity
import kotlinx.coroutines.delay

suspend fun NewRateBookingActivity.makeIssuesRatingVisible() {
    // delay suspends without blocking the thread. If the coroutine is cancelled during the pause,
    // no view is changed.
    delay(1200)
    binding.emptyState.visibility = View.GONE
    binding.errorState.visibility = View.GONE
    setProgressVisibility(View.VISIBLE)
    binding.contentLayout.visibility = View.VISIBLE
    val searchTitle = viewModel().hotelName
    // When the hotel name is null, the toolbar keeps its previous title, font and size.
    if (searchTitle != null) {
        toolbarBinding.toolbarTitle.text = searchTitle
        val toolbarTitle = toolbarBinding.toolbarTitle
        try {
            toolbarTitle.typeface = FontLoader2.getTypeface(toolbarTitle.context, "manrope_bold.ttf")
        } catch (e: Exception) {
            // a missing font is only reported when logging is enabled
            if (toolbarTitle != null && toolbarTitle.context != null &&
                AppPreferences.getInstance(toolbarTitle.context).isCrashlyticsEnabled()
            ) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(toolbarTitle.context), e.message, e)
            }
        }
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        val textSize = resources.getDimension(R.dimen.font_14)
        toolbarBinding.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
    if (isRatingHidden()) {
        binding.issuesRatingLayout.visibility = View.GONE
    }
    // The rating is filled into the rating_10_scale string with String.format.
    toolbarBinding.ratingSubtitle.text = getString(R.string.rating_10_scale).format(viewModel().rating)
    issuesRatingLoaded = false
}

/** RatingsBuilder's name for the same step (a score preselected). */
suspend fun showIssuesLayout(activity: NewRateBookingActivity) = activity.makeIssuesRatingVisible()
