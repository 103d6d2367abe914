package unnamed

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.R

/**
 * View binding of activity_new_rate_booking.xml (NewRateBookingActivity binds it by hand): the
 * 0-10 score row, the issues of the chosen score (a pager with its step marks), the review text,
 * the submit bar and the empty/error states.
 */
class NewRateBookingBinding(activity: Activity) {
    val root: View = activity.findViewById(R.id.ll_rate_content)
    val backButton: ImageView = activity.findViewById(R.id.btn_rate_back)
    val emptyState: TextView = activity.findViewById(R.id.tv_rate_empty_state)
    val errorState: TextView = activity.findViewById(R.id.tv_rate_error_state)
    val progressBar: ProgressBar = activity.findViewById(R.id.pb_rate)
    val contentLayout: LinearLayout = activity.findViewById(R.id.ll_rate_content)
    val imageView: ImageView = activity.findViewById(R.id.iv_rate_hotel)
    val tvTitle: TextView = activity.findViewById(R.id.tv_rate_title)
    val llRatings: LinearLayout = activity.findViewById(R.id.ll_rate_scale)
    val issuesRatingLayout: LinearLayout = activity.findViewById(R.id.ll_issues_rating)
    val firstStepView: View = activity.findViewById(R.id.v_rate_step_1)
    val secondStepView: View = activity.findViewById(R.id.v_rate_step_2)
    val thirdStepView: View = activity.findViewById(R.id.v_rate_step_3)
    val fourthStepView: View = activity.findViewById(R.id.v_rate_step_4)
    val issuesPager: ViewPager2 = activity.findViewById(R.id.vp_rate_issues)
    val layoutComment: LinearLayout = activity.findViewById(R.id.ll_rate_comment)
    val etReview: EditText = activity.findViewById(R.id.et_rate_review)
    val footer: TextView = activity.findViewById(R.id.tv_rate_footer)
    val bottomBar: LinearLayout = activity.findViewById(R.id.ll_rate_bottom_bar)
    val btnSubmit: Button = activity.findViewById(R.id.btn_rate_submit)
}

/** The free text of the "other" issue on the issues page (one view under both names). */
class RateCommentBinding(activity: Activity) {
    val rootEditText: EditText = activity.findViewById(R.id.et_rate_other)
    val etComment: EditText = rootEditText
}

/** The toolbar of activity_new_rate_booking.xml. */
class RateToolbarBinding(activity: Activity) {
    val toolbarTitle: TextView = activity.findViewById(R.id.tv_rate_toolbar_title)
    val ratingSubtitle: TextView = activity.findViewById(R.id.tv_rate_subtitle)
    val secondaryButton: Button = activity.findViewById(R.id.btn_rate_secondary)
}
