/*
 * Handles the post-stay rating step for a booking activity. The review dialog reports back to the
 * activity, which is set as its listener. The survey screen is started through the activity's
 * launcher, and its result is passed to activity.onSurveyClosed.
 */
package unnamed

import android.content.Intent
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.SurveySparrowWebViewActivity
import com.belmelio.app.ui.fragment.dialog.GuestReviewSubmissionDialogFragment

/**
 * A blank link opens the in-app review dialog. Any other string is treated as a survey link and
 * opened in a web view.
 */
class ReviewOrSurveyHandler(val activity: NewRateBookingActivity) : (String) -> Unit {
    override fun invoke(surveyLink: String) {
        val isReview: Boolean = StringUtils2.isBlank(surveyLink)
        if (isReview) {
            GuestReviewSubmissionDialogFragment.useOrangeStyle = activity.rateBookingVm().bookingCache
            val guestReviewSubmissionDialogFragment = GuestReviewSubmissionDialogFragment()
            val sessionManager: LoginUserModel? = activity.sessionManager().loginUser
            var str = ""
            // The name stays empty unless a login model with a user exists; otherwise the first
            // and last names are joined with one space.
            if (!(sessionManager == null || sessionManager.user == null)) {
                str = sessionManager.getFirstName() + " " + sessionManager.getLastName()
            }
            // Showing a dialog after state is saved throws, so the dialog is skipped when state is
            // saved or the activity is finishing or destroyed.
            if (!activity.supportFragmentManager.isStateSaved && !activity.isDestroyed && !activity.isFinishing) {
                guestReviewSubmissionDialogFragment.userName = str
                guestReviewSubmissionDialogFragment.listener = activity
                // Not cancelable, so the guest can only leave through the dialog's own actions.
                guestReviewSubmissionDialogFragment.isCancelable = false
                guestReviewSubmissionDialogFragment.show(activity.supportFragmentManager, "GuestReviewSubmissionDialogFragment Dialog")
            }
        } else {
            val intent: Intent = Intent(activity, SurveySparrowWebViewActivity::class.java)
            intent.putExtra("survey_sparrow_link", surveyLink)
            activity.launcher.launch(intent, object : ActivityResultHelper.Listener { override fun onResult(result: Any?) = activity.onSurveyClosed(result as androidx.activity.result.ActivityResult?) })
        }
    }
}
