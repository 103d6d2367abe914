/*
 * Runs one of several UI tasks chosen by an integer action id, casting the untyped target to the
 * object that task needs. Ids 3, 13, 14 and 15 invoke a callback, show an error toast, show a chat
 * coach mark on the booking detail screen, and hide the keyboard on the profile screen. Every
 * other id runs a throttled search refresh whose request depends on the stored search type. Each
 * branch reads only its own target, so the pairing of id and target is the caller's contract.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.LocaleList
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.CommonAppViewModel
import com.belmelio.app.bl.framework.vm.CommonAppViewModel.Companion.launchCommonIntent
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.search.SearchBaseActivity
import com.belmelio.app.ui.search.SearchTimerTask

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
/**
 * There is no type check before each cast, so a target that does not match its actionId makes run
 * throw instead of skipping the action.
 */
class ActionRunnable(val target: Any?, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            // The safe call lets id 3 accept a null target, which then does nothing.
            3 -> {
                (target as Function0<*>?)?.invoke()

            }

            13 -> {
                // The toast text is a label looked up through the activity's dbHelper by key.
                val context = target as LSRequestCallBackActivity
                android.widget.Toast.makeText(
                    context,
                    context.dbHelper.getLabel("oops_something_went_wrong"),
                    Toast.LENGTH_SHORT
                ).show()
            }

            14 -> {
                // This cast smart-casts target, so the rest of the branch uses it as
                // BookingsDetailActivity.
                target as BookingsDetailActivity
                val titleText: String =
                    target.dbHelper.getLabel("lbl_title_report_issue_chat_feature")
                val contentText: String =
                    target.dbHelper.getLabel("lbl_desc_report_issue_chat_feature")
                val dismissText: String =
                    target.dbHelper.getLabel("ad_ok")
                // The flag is written as false before the coach mark is built, so it is stored
                // even if showing fails later.
                target.preferences.prefs.edit().putBoolean(
                    "show_app_chat_shhowcase_booking_detail",
                    false
                ).apply()
                val scrollView: NestedScrollView? = target.scrollView
                if (scrollView != null) {
                    val chatFeatureView: View? = target.guestLayout
                    if (chatFeatureView != null) {
                        // Scrolling by (0 - scrollX, y - scrollY) leaves the scroll offsets at (0,
                        // y). For example, with y 900 and scrollY 300 it scrolls down 600, so
                        // guestLayout's top edge, measured within its parent, reaches the top of
                        // the viewport.
                        val y: Int = chatFeatureView.y.toInt()
                        val xToScroll = 0 - scrollView.scrollX
                        val yToScroll = y - scrollView.scrollY
                        val smoothScroll = false
                        if (smoothScroll) scrollView.smoothScrollBy(xToScroll, yToScroll) else scrollView.scrollBy(xToScroll, yToScroll)
                    }
                }
                // Title, mask colour, dismiss text, target view and content text are all set on
                // the builder or its view before the delayed show below.
                val showcaseBuilder = MaterialShowcaseView.newBuilder(R.layout.layout_showcase_pdp, target)
                showcaseBuilder.iQYRwilBue()
                val showcaseView: MaterialShowcaseView = showcaseBuilder.showcaseView
                showcaseView.setBottomNavigationMargin(false)
                showcaseBuilder.setTitleText(titleText)
                MaterialShowcaseView.setMaskColour(
                    showcaseView,
                    ContextCompat.getColor(target, R.color.coachmark_color)
                )
                MaterialShowcaseView.REBH49npUj(showcaseBuilder.showcaseView)
                // The coach mark points at the same guestLayout that was scrolled into view above.
                showcaseBuilder.setTarget(target.guestLayout)
                MaterialShowcaseView.setDismissText(showcaseView, dismissText)
                showcaseBuilder.setContentText(contentText)
                // The coach mark is shown 200 ms later, once the scroll above has settled.
                target.window.decorView.postDelayed({ showcaseBuilder.show() }, 200)
            }

            15 -> {
                val instance = target as ProfileActivity
                try {
                    instance.window
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    // getCurrentFocus is read again at each use, and the null checks guard only
                    // these first reads.
                    if (instance.getCurrentFocus() != null && instance.getCurrentFocus()!!
                            .getWindowToken() != null
                    ) {
                        (instance
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                instance.getCurrentFocus()!!.getWindowToken(),
                                0
                            )
                        instance.getCurrentFocus()!!.clearFocus()
                    }
                } catch (ex: Exception) {
                    // Exceptions are logged only when a base context exists and the Crashlytics
                    // preference is enabled. Otherwise they are dropped.
                    if (instance.baseContext != null && AppPreferences
                            .getInstance(instance.baseContext)
                            .isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2.logError(AppUtil.classTag(instance), ex.message, ex)
                    }
                }
            }

            else -> {
                // Any actionId other than 3, 13, 14 or 15 expects a SearchBaseActivity.
                target as SearchBaseActivity
                // Skips the refresh until half the request interval has passed since the last request.
                if (System.currentTimeMillis() > target.lastSearchTime + target.autocompleteDelay / 2) {
                    // With autocompleteDelay 600 and lastSearchTime 10000, a refresh runs only
                    // once the clock passes 10300. Search types 0 and 3 then run SearchTimerTask
                    // directly on the calling thread.
                    if (target.pref.getSearchType() == 0 || target.pref
                            .getSearchType() == 3
                    ) {
                        SearchTimerTask(target).run()

                    } else if (target.pref.getSearchType() == 2 || target.pref
                            .getSearchType() == 1
                    ) {
                        // Types 1 and 2 launch the RedPlaces intent. Latitude and longitude go as
                        // empty strings when no location is known, and as decimal strings
                        // otherwise.
                        val location: Location? = target.currentLocation
                        if (location == null) {
                            val commonAppViewModel: CommonAppViewModel = target.commonVm
                            // A null keyword is sent as an empty query.
                            val query = target.searchSharedVm.searchKeyword.orEmpty()
                            val params = CommonAppViewModel.buildSearchParams(query, "", "")
                            commonAppViewModel.launchCommonIntent(
                                CommonIntent.RedPlaces,
                                HashMap<String, Any>(params),
                                null,
                            )
                        } else {
                            location.getLatitude()
                            target.currentLocation!!.getLongitude()
                            val commonAppViewModel: CommonAppViewModel = target.commonVm
                            val query = target.searchSharedVm.searchKeyword.orEmpty()
                            val latitude = target.currentLocation!!.getLatitude().toString()
                            val longitude = target.currentLocation!!.getLongitude().toString()
                            val params = CommonAppViewModel.buildSearchParams(query, latitude, longitude)
                            commonAppViewModel.launchCommonIntent(
                                CommonIntent.RedPlaces,
                                HashMap<String, Any>(params),
                                null,
                            )
                        }
                    } else if (target.pref.getSearchType() == 4) {
                        // Type 4 fetches autocomplete in the activity's lifecycleScope, so the
                        // coroutine is cancelled when the activity is destroyed. Any other search
                        // type sends nothing.
                        target.lifecycleScope.launch { target.commonVm.fetchGoogleAutocomplete(target.searchSharedVm.searchKeyword ?: "") }
                    }
                }

            }
        }
    }
}
