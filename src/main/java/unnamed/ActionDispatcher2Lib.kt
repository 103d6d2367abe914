/*
 * One class serves many unrelated callback roles: each instance has one role, chosen by which
 * interface method its caller invokes. target is the object that role acts on, and actionId picks
 * the variant where a method has more than one. Every method casts target (and often its argument)
 * to the type its role expects, so a mismatched target fails with ClassCastException the first
 * time the callback runs. The methods share no state beyond these two fields.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.clevertap.android.sdk.task.OnSuccessListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.PropertyDescriptionActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.google.android.gms.tasks.OnSuccessListener as GmsOnSuccessListener

/**
 * ActionDispatcher2's members that aren't the app's callbacks in the start closure, moved verbatim
 * (left out): copies of library internals (Room/SQLite exec, Firebase components' deferred provider,
 * ExoPlayer listener set, androidx input-content commit, CleverTap push/ID callbacks, Play services
 * task continuation) and the app cases whose callers are outside it (hotel list search sheet result 14,
 * HdActivity's profile result, NewHomeFragment's change-password cancel, GroupChannelActivity refresh).
 */
class ActionDispatcher2Lib(
    val target: Any,
    val actionId: Int
) : CompleteListener,
    UiUtils.ConfirmCallback,
    ListenerEvents.Event,
    OnInitCleverTapIDListener,
    OnSuccessListener<Any?>,
    com.google.android.exoplayer2.source.rtsp.vZAIUmffYj.yUlEn2vg80,
    DeferredSource.Handler,
    Continuation<Any?, Any?>,
    OnFailureListener,
    SqlFunction,
    ActivityResults.Callback,
    FragmentResultCallback,
    CancelEvents.Listener,
    SqlOperation,
    GmsOnSuccessListener<Any?>,
    com.sendbird.android.TTUtgHGbtj.mlvrn4BMyU {

    override fun apply(database: Any?): Any? {
        // target carries the SQL text, which is run as is on the given database; the result is
        // always null.
        val sql = target as String
        (database as SqlDatabase).execSQL(sql)
        return null
    }

    override fun handle(provider: ValueProvider) {
        val deferred = target as DeferredValue
        val value = provider.get() as ProvidedValue
        // The provider's value is stored into the deferred's reference, where readers of the
        // deferred find it.
        deferred.valueRef.set(value)
    }

    override fun invoke(listener: Any?) {
        // actionId 2 passes target as the event to the listener's vZAIUmffYj; any other id calls
        // onEvent with no data.
        when (actionId) {
            2 -> {
                val event = target as com.fentavio.storyly.exoplayer2.common.jlFRFHM5KJ
                (listener as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).vZAIUmffYj(event)
            }
            else -> (listener as EventListener).onEvent()
        }
    }

    // Grants read access on API 25+ when requested, then hands the content to the view.
    fun commitContent(content: InputContent, flags: Int, bundle: Bundle?): Boolean {
        val target = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = bundle
        // Flag value 1 requests the grant; flags 3 on API 30 takes this path, while flags 2 or API
        // 24 skip it.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                content.impl.requestPermission()
            } catch (e: Exception) {
                // A failed permission request means the content is never handed to the view.
                return false
            }
            val opt = content.impl.inputContentInfo() as InputContentInfo
            if (extras == null) {
                extras = Bundle()
            } else {
                // The caller's bundle is copied, not written to, so the added key stays out of it.
                extras = Bundle(extras)
            }
            // Receivers look up the InputContentInfo under this key.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", opt)
        }
        val cd = content.impl
        // The clip holds exactly one item, the content URI, under the content's description.
        val clip = ClipData(cd.description(), ClipData.Item(cd.contentUri()))
        val builder: ReceivedContent.Builder =
            if (sdkInt >= 31) ReceivedContent.PlatformBuilder(clip, 2)
            else ReceivedContent.CompatBuilder(clip, 2)
        val uri = cd.linkUri()
        builder.setLinkUri(uri)
        builder.setExtras(extras)
        val result = ViewHelper.performReceiveContent(target, builder.build())
        // A null return from performReceiveContent is read as the content having been fully taken,
        // so the method reports true.
        return result == null
    }

    override fun onSuccess(result: Any?) {
        // actionId 5 passes the result to PushProviders.yUlEn2vg80 as Void; any other id treats
        // target as a one-argument function.
        if (actionId == 5)
            PushProviders.yUlEn2vg80(target as PushProviders, result as Void?)
        else
            (target as (Any?) -> Unit).invoke(result)
    }

    override fun then(task: Task<Any?>): Any? {
        val tcs = target as TaskCompletionSource<Any?>
        // The task's outcome is copied into target's TaskCompletionSource; trySet* leaves an
        // already completed source unchanged.
        if (task.isSuccessful) {
            tcs.trySetResult(task.result)
        } else {
            tcs.trySetException(task.exception!!)
        }
        return null
    }

    override fun onFragmentResult(bundle: Bundle, requestKey: String) {
        // The search sheet's result first clears the hotels, adapter, filters, sort, page,
        // promotions, banners and recommendations, then starts a new search.
        val activity = target as HotelListActivity
        val session: BookingSessionModel = BookingSessionManager.getInstance().getBookingSession()
        activity.viewModel.clearHotels()
        activity.hotelItems.clear()
        ViewUtils.runAfterLayout(
            activity.hotelListBinding.listContent.hotelRecyclerView,
            HotelListResetAction(activity)
        )
        activity.hotelAdapter?.clearItems()
        activity.isNewSearch = true
        activity.viewModel.filterModel.resetPrice()
        activity.viewModel.filterModel.resetSort()
        activity.resetFilterViews()
        activity.resetSortViews()
        activity.viewModel.resetPage()
        activity.viewModel.clearPromotions()
        activity.viewModel.clearBanners()
        activity.viewModel.clearRecommendations()
        activity.viewModel.isLoadingMore = false
        activity.hotelListBinding.listContent.loadingView.visibility = View.VISIBLE
        val emptyView = activity.hotelListBinding.emptyView
        if (emptyView != null && emptyView.visibility == View.VISIBLE) {
            activity.hotelListBinding.emptyView.setVisible(false)
        }
        // The changed-search flag is cleared before the new request goes out.
        BookingSessionManager.getInstance().getBookingSession().mIsSearchChanged = false
        val searchType = session.mSearchType
        // mSearchType 0 runs a nearby search sorted "distanceonly", and 2 a map search. Any other
        // type runs a list fetch in which "distanceonly" becomes "popular", e.g. type 1 sorted by
        // distance is fetched as popular.
        if (searchType != 0) {
            if (searchType != 2) {
                activity.showListLoading()
                if (activity.viewModel.filterModel.mSortBy == "distanceonly") {
                    activity.viewModel.filterModel.mSortBy = "popular"
                }
                activity.searchSharedVm.onListSearch()
                activity.setLoading(true)
                activity.requestSource = "hotel_list_api"
                activity.viewModel.fetchHotels(activity.requestSource)
            } else {
                activity.showMapLoading()
                activity.searchSharedVm.onMapSearch()
            }
        } else {
            activity.showListLoading()
            activity.viewModel.filterModel.mSortBy = "distanceonly"
            activity.requestNearbySearch()
        }
    }

    override fun onCancel() {
        val fragment: NewHomeFragment = target as NewHomeFragment
        // Cancelling the change-password dialog still counts the welcome as shown, then tracks the
        // cancel.
        BelmeLioApp.isWelcomeShown = true
        AnalyticsUtils3.trackCleverTapEvent("homepage_changepassword_cancelled", null)
    }

    override fun onActivityResult(activityResult: Any?) {
        val t = target as HdActivity
        val ar = activityResult as ActivityResult
        // Only an OK result that carries data refreshes the profile completion and resets the
        // scroll state.
        if (ar.resultCode == Activity.RESULT_OK && ar.data != null) {
            t.refreshProfileCompletion()
            t.hdSharedViewModel.isScrolled = false
            if (t.hdMainContentBinding.contentRecyclerView.adapter != null) {
                val adapter = t.hdMainContentBinding.contentRecyclerView.adapter
                // The delayed runnable is posted only when the content list already has rows, 500
                // ms after the result arrives.
                if (adapter!!.itemCount > 0) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable2(t, 19), 500L
                    )
                }
            }
        }
    }

    override fun DAXN0HBf7c() {
        // The callback refreshes the target GroupChannelActivity's channel.
        GroupChannelActivity.refreshChannel(target as GroupChannelActivity)
    }

    override fun onInitCleverTapID(cleverTapID: String?) {
        // The CleverTap ID is passed to CleverTapAPI.yUlEn2vg80 together with the target instance.
        CleverTapAPI.yUlEn2vg80(target as CleverTapAPI, cleverTapID)
    }
}
