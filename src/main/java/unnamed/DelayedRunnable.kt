/*
 * Runs one small UI step on a screen or dialog, picked by taskId and applied to target. The
 * constructor pairs any object with an id, and run() casts target to the type that the id's branch
 * expects. Some branches act directly. Others hand the work to the activity's UI thread, to its
 * handler, to a Timer or to an asynchronous label fetch.
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.activity.paylater.ThankYouActivity
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.widget.AskFeedBackWidget
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Timer
import kotlin.ranges.IntRange
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * taskId and target must agree: each branch casts target without a check, so a mismatched pair
 * throws ClassCastException inside run().
 */
class DelayedRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        // Ids 14 to 21 have their own branches (0 to 13 were library tasks: DelayedRunnableLibrary). Any other id falls through to hiding an
        // AskFeedBackWidget with 3000 passed to ViewAnimations.hide.
        when (taskId) {
            14 -> {
                val activity = target as KoolKostReviewBookingActivity
                val scrollView = activity.scrollView
                // The y value is the scroll view's own bottom edge in its parent's coordinates,
                // not its content height, so how far this scrolls depends on layout position.
                scrollView.scrollTo(0, scrollView.bottom)
                // Focus moves to the divider only after the scroll request.
                activity.divider.requestFocus()
            }
            15 -> {
                val activity = target as LongStayDetailPageActivity
                // The work is re-posted with id 14 to the UI thread, so this branch may itself run
                // off the main thread.
                activity.runOnUiThread(DispatchRunnable2(activity, 14))
            }
            16 -> (target as BookingSummaryActivity).redClubInfoIcon.isEnabled = true
            17 -> {
                val activity = target as SplashActivity
                // This returns early only when both checks fail. For example, an activity that
                // isn't alive but still has resumed set to true goes on to the next checks.
                if (!UiUtils.isActivityAlive(activity) && !activity.resumed) {
                    Logger3.d("SplashScreen", "App is not alive, returning...")
                } else if (activity.openedFromOneLink) {
                    // Locking on the activity keeps creating and scheduling splashTimer as one
                    // step against any other block synchronized on the same activity.
                    synchronized(activity) {
                        activity.splashTimer = Timer()
                        val task = SplashTimerTask(activity)
                        // The task runs once, after 5000 ms, on the Timer's own background thread
                        // rather than the UI thread.
                        activity.splashTimer?.schedule(task, 5000L)
                    }
                } else {
                    activity.launchTarget(2)
                }
            }
            18 -> {
                val activity = target as ArrivalTimeNudgeActivity
                // The label is read on the current thread, and only the resulting text is passed
                // through the handler.
                val text = activity.labelManager.getLabel("lbl_booking_already_paid")
                activity.handler.post(CallbackRunnable(11, activity, text))
            }
            19 -> {
                val activity = target as ThankYouActivity
                // ObjectRef holds the label so that UiUpdateRunnable gets a holder it shares with
                // this code, not just the string.
                val value = ObjectRef<String>()
                value.element = activity.labelManager.getLabel("lbl_noshow_thanks_desc")
                activity.handler.post(UiUpdateRunnable(12, value, activity))
            }
            20 -> {
                val fragment = target as LongStayHomeFragment
                // Inside run, names such as dataModel and howItWorks resolve against the binding,
                // while the localizer is read once from the fragment.
                fragment.binding.run {
                    val localizer = fragment.localizer
                    localizer.setTextLabel(dataModel.whatWeOffer, "what_do_we_offer")
                    localizer.setTextLabel(dataModel.coLivingSpaces, "co_living_spaces")
                    localizer.setTextLabel(dataModel.servicedResidences, "serviced_residences")
                    localizer.setTextLabel(dataModel.noDeposit, "no_deposit")
                    localizer.setTextLabel(dataModel.freeElectricity, "free_electricity")
                    localizer.setTextLabel(whyKoolKost.title, "kk_why_koolkost")
                    localizer.setTextLabel(howItWorks.howItWorksTitle, "kk_how_it_works")
                    localizer.setTextLabel(howItWorks.title1, "res_home_bottom_title1")
                    localizer.setTextLabel(howItWorks.desc1, "res_home_bottom_desc1")
                    localizer.setTextLabel(howItWorks.title2, "res_home_bottom_title2")
                    localizer.setTextLabel(howItWorks.desc2, "res_home_bottom_desc2")
                    localizer.setTextLabel(howItWorks.title3, "res_home_bottom_title3")
                    localizer.setTextLabel(howItWorks.desc3, "res_home_bottom_desc3")
                    localizer.setTextLabel(howItWorks.title4, "res_home_bottom_title4")
                    localizer.setTextLabel(howItWorks.desc4, "res_home_bottom_desc4")
                    localizer.setTextLabel(topSectionTitle, "kk_top_section_title")
                    localizer.setTextLabel(searchHistory.header, "home_search_history")
                    localizer.setTextLabel(searchKoolKost, "search_koolkost")
                    // The same key labels both the search text and its button.
                    localizer.setTextLabel(searchKoolKostButton, "search_koolkost")
                    localizer.setTextLabel(rateStayLabel.backButton, "hm_rate_your_stay")
                }
                // The context is null when the fragment isn't attached, and then the three extra
                // labels are never requested.
                if (fragment.context != null) {
                    LabelLoader.fetchLabels(
                        fragment.context,
                        arrayListOf("kk_desc_text", "kk_note", "top_section_at_koolkost"),
                        LabelCallback(fragment))
                }
            }
            21 -> (target as LoyaltyPurchaseSuccessDialog).dismiss()
            else -> ViewAnimationHelper.fadeOutAndHide(3000, target as AskFeedBackWidget)
        }
    }
}
