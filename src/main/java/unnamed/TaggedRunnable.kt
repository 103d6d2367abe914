/*
 * Runs one of several UI actions on a target object, choosing the action by an integer tag; the
 * target must be the type that tag expects, or the cast throws ClassCastException. The search tag
 * reads the activity's search field, its timer and its shared view model, and either resets the
 * screen to the area list or schedules a delayed search. Any tag not listed falls through to the
 * no-network snackbar, which needs only a plain Activity.
 */
package unnamed

import androidx.core.content.ContextCompat
import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.app.Activity
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.activity.search.SearchHotelBaseActivity
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.search.SearchBaseActivity
import java.util.Collections
import java.util.Timer

/**
 * The caller pairs target and tag, and each branch of run casts target to its own type.
 */
class TaggedRunnable(
    val target: Any,
    val tag: Int
) : Runnable {

    override fun run() {
        when (tag) {
            20 -> {
                val activity = target as SearchBaseActivity
                try {

                    // Acts only when more than 250 ms have passed since lastSearchTime. With
                    // lastSearchTime 1000 and a current time of 1200, nothing happens.
                    if (System.currentTimeMillis() > activity.lastSearchTime + 250) {
                        // The pending timer and the running search job are cancelled before either
                        // branch, so an earlier scheduled search cannot run after the text has
                        // changed.
                        activity.searchTimer?.cancel()
                        activity.searchSharedVm.cancelSearchJob()

                        if (activity.viewSearchDateBinding.searchEt.text != null && !TextUtils.isEmpty(activity.viewSearchDateBinding.searchEt.text)) {
                            activity.viewSearchDateBinding.clearIv.visibility = View.VISIBLE
                            // Too few characters typed: fall back to the area list
                            if (activity.defaultViewType > activity.viewSearchDateBinding.searchEt.text.toString().trim { it <= ' ' }.length) {
                                // With defaultViewType 3 and the text " ab ", the trimmed length
                                // is 2, which is below 3, so this branch is taken.
                                activity.setNoDataVisible(false)
                                val hidingVm = activity.searchSharedVm
                                activity.setAreaListVisible(true)
                                val sharedVm = activity.searchSharedVm
                                sharedVm.clearSearchLiveData.value = true
                                sharedVm.suggestions.clear()
                                return
                            }
                            val searchSharedVm = activity.searchSharedVm
                            // The trimmed keyword is stored on the shared view model before
                            // SearchTimerTask is scheduled 200 ms later, and the shimmer shows
                            // meanwhile.
                            val searchKeyword = activity.viewSearchDateBinding.searchEt.text.toString().trim { it <= ' ' }
                            searchSharedVm.searchKeyword = searchKeyword
                            activity.searchTimer = Timer()
                            activity.searchTimer!!.schedule(com.belmelio.app.ui.search.SearchTimerTask(activity), 200)
                            activity.setShimmerVisible(true)
                            return

                        } else {
                            // For empty text, the clear icon is hidden, the area list is shown,
                            // clearSearchLiveData is set and the stored suggestions are dropped.
                            val hidingVm = activity.searchSharedVm
                            activity.viewSearchDateBinding.clearIv.visibility = View.GONE
                            activity.setNoDataVisible(false)
                            activity.setAreaListVisible(true)
                            val sharedVm = activity.searchSharedVm
                            sharedVm.clearSearchLiveData.value = true
                            sharedVm.suggestions.clear()
                            return

                        }
                    }
                } catch (ae: Exception) {
                    // Exceptions are logged only when Crashlytics is enabled in the prefs;
                    // otherwise they are swallowed.
                    if (activity.pref.isCrashlyticsEnabled()) {
                        val className = AppUtil.classTag(activity)
                        ErrorLogger2.logError(className, "exception - " + ae.message, ae)
                    }
                }
            }
            19 -> {
                (target as HdActivity).apply {
                    doOnUI(HdRefreshLambda(this))
                }
            }
            16 -> {
                (target as BookingArrivalTimeActivity)
                    .let {
                        it.apply {
                            val pos = dbHelper.getLabel("default_pah_selected_arrival_time")
                            try {
                                // The label holds a 1-based position, so "3" gives index 2. A
                                // non-numeric label leaves selectedSlotIndex unchanged.
                                selectedSlotIndex = pos.toInt() - 1
                            } catch (e: Exception) {
                            }
                        }
                    }
            }
            17 -> {
                val activity = target as SearchHotelBaseActivity
                // Both labels are kept on the activity even when placeSearchManager is null.
                activity.placesSessionId = activity.dbHelper.getLabel("lbl_gpak_pk")
                activity.placesSource = activity.dbHelper.getLabel("lbl_gpak_sh")
                // The package name and certificate read from labels go to the places request
                // manager, when it exists.
                activity.placeSearchManager?.packageName = activity.placesSessionId
                activity.placeSearchManager?.certificate = activity.placesSource
            }
            18 -> {
                (target as BaseFragment)
                    .mainActivity?.let {
                        // This does nothing when the fragment has no mainActivity or that activity
                        // has no action bar.
                        it.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }


            }
            else -> {
                // Shows the "no network" message on the activity's decor view
                val activity = target as Activity
                val decorView = activity.window.decorView
                // A missing dbHelper leaves the message as an empty string.
                val message = ApiErrorReporter.dbHelper?.getLabel("no_network") ?: ""
                val color = ContextCompat.getColor(activity, R.color.color_gray)
                // The display time comes from "pref_network_msg_box_time" and defaults to 5000
                // when that pref is unset.
                NetworkSnackbar.Builder
                    .make(
                        decorView,
                        message,
                        color,
                        ApiErrorReporter.mPref.prefs.getInt("pref_network_msg_box_time", 5000)
                    )
                    .show()
            }
        }
    }
}
