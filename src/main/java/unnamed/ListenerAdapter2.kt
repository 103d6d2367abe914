package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.fragment.app.BackStackRecord

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata
import com.fentavio.storyly.exoplayer2.core.mediacodec.MediaCodecUtil
import com.facebook.login.LoginClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.gson.stream.JsonReader
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.HomeFragment.PasswordPromptCallback
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

import java.io.InputStreamReader
import java.util.regex.Pattern

import org.json.JSONException

/**
 * Forwards callbacks of many kinds to [target]. Where one callback serves several
 * screens, [dispatchId] selects the behaviour.
 */
class ListenerAdapter2(@JvmField val target: Any, @JvmField val dispatchId: Int) :
    DatabaseTransactionFunction, EventNotifier.Callback2, MediaCodecUtil.iQYRwilBue, LoginClient.F8qdfC7KDZ,
    GuardedSection.Action, FrameTimingHelper.DisplayHelper.DisplayListener, Continuation<Any?, Any>,
    StreamContinuation, ResultDispatcher.Callback, MapViewHelper.SnapshotListener, MapViewHelper.MapClickListener,
    NavigationClickListener, MenuItemClickHandler, FragmentResults.ResultListener, PromptHandler.Callback,
    ConfigFetchContinuation {
    fun setFrameIntervalFromDisplay(display: Display?) {
        val choreographerOwner = target as FrameTimingHelper
        if (display != null) {
            // The vsync offset is 80% of the vsync duration.
            choreographerOwner.vsyncDurationNs =
                (1E9 / display.refreshRate).toLong()
            // Multiplying before dividing keeps integer precision: at 60 Hz the duration is
            // 16,666,666 ns and the offset is 16,666,666 * 80 / 100 = 13,333,332 ns.
            choreographerOwner.vsyncOffsetNs = (choreographerOwner.vsyncDurationNs * 80 / 100)
        } else {
            // Both values unset.
            choreographerOwner.vsyncDurationNs = -9223372036854775807L
            choreographerOwner.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun onNavigationClick() {
        // dispatchId 8 and 11 go back through onBackPressed. Any other id finishes
        // ArrivalTimeNudgeActivity.
        when (dispatchId) {
            8 -> (target as KoolKostReviewBookingActivity).onBackPressed()
            11 -> (target as BookingSummaryActivity).onBackPressed()
            else -> (target as ArrivalTimeNudgeActivity).finish()
        }
    }

    /**
     * The transaction is opened and left open; ending it is up to the caller. Passing an object
     * that is not a SqlDatabase throws ClassCastException before any work is done.
     */
    override fun apply(o: Any?): Any? {
        val check = target as RoomDatabaseHost
        o as SqlDatabase
        // The thread check comes first so that nothing is opened on the main thread.
        check.assertNotMainThread()
        val database = check.openHelper.getWritableDatabase()
        // Triggers are synced on the writable database before the transaction begins.
        check.invalidationTracker.syncTriggers(database)
        // In write-ahead-log mode a non-exclusive transaction lets readers continue while this
        // write is open.
        if (database.isWriteAheadLoggingEnabled()) {
            database.beginTransactionNonExclusive()
        } else {
            database.beginTransaction()
        }
        return null
    }

    override fun onMapClick(lng: LatLng) {
        // dispatchId 10 targets the long-stay list and any other id the hotel list. The tapped
        // position is not used, and the detail view is hidden only while it is visible.
        when (dispatchId) {
            10 -> {
                with((target as LongStayListActivity)) {
                    if (viewBinding.mapDetailView?.visibility == View.VISIBLE) {
                        viewBinding.mapDetailView.hide()
                    }
                }
            }
            else -> {
                with(target as HotelListActivity) {
                    if (hotelListBinding.mapDetailView?.visibility == View.VISIBLE) {
                        hotelListBinding.mapDetailView.hide()
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        (p1 as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).eeCMkibgkg(
            target as Metadata
        )
    }

    /**
     * The snapshot is shown first. The map container is then emptied and hidden even when removing
     * the fragment fails.
     */
    fun onSnapshotReady(bmp: Bitmap?) = with(target as LongStayDetailPageActivity) {
        binding?.mapSnapshotImage?.setImageBitmap(bmp)
        try {
            if (mapFragment != null) {
                val transaction = BackStackRecord(supportFragmentManager)
                transaction.aNgOu9YURb(mapFragment!!)
                transaction.REBH49npUj()
            }
        } catch (e: Exception) {
            // Removing the map fragment is best effort.
        }
        binding?.mapContainer?.removeAllViews()
        binding?.mapContainer?.visibility = View.GONE
        Unit
    }

    override fun onMenuItemClick(item: MenuItem) {
        (target as GroupChannelActivity).apply {
            // Menu items are matched by localized title, so the menu must be built from the same
            // localizer strings. Each check runs on its own, with no early return.
            if (item.title == localizer.getLocalizedString("block_chat")) {
                setChatBlocked(true)
            }
            if (item.title == localizer.getLocalizedString("unblock_chat")) {
                setChatBlocked(false)
            }
            channelUrl.run {
                // Mute and unmute do nothing until the channel is loaded. It is read into a local
                // before it is submitted.
                if (groupChannel != null) {
                    if (item.title == localizer.getLocalizedString(
                            "mute_notification"
                        )
                    ) {
                        GroupChannelActivity.logMenuAction("mute_notification")
                        val channel = groupChannel
                        if (channel != null) {
                            // Mute turns notifications OFF and unmute sets them to ALL. The
                            // boolean passed to the callback is true only for unmute.
                            TaskExecutors.Dispatcher.submit(
                                com.sendbird.android.RAylQWvRxy(
                                    channel,
                                    com.sendbird.android.rRQx9G5Et3.iQYRwilBue.OFF,
                                    ChannelCallbackAdapter(2, this@apply, false)
                                )
                            )
                        }
                    }
                    if (item.title == localizer.getLocalizedString("unmute_notification")) {
                        GroupChannelActivity.logMenuAction("unmute_notification")
                        val channel = groupChannel
                        if (channel != null) {
                            TaskExecutors.Dispatcher.submit(
                                com.sendbird.android.RAylQWvRxy(
                                    channel,
                                    com.sendbird.android.rRQx9G5Et3.iQYRwilBue.ALL,
                                    ChannelCallbackAdapter(2, this@apply, true)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun then(o: Any?): Any? = with(target as GsonResponseParser) {
        val os = o as HttpResponseBody
        val returnedidulovers = gson.fromJson<Any?>(
            JsonReader(
                InputStreamReader(
                    ResponseBodyInputStream(
                        os
                    )
                )
            ), responseClass
        )
        return@with returnedidulovers
    }

    /**
     * Resets filters, paging and the hotel list, then reruns the search that matches the session's
     * search type.
     */
    override fun onFragmentResult(data: Bundle, requestKey: String) = with(target as NewHotelListActivity) {
        val localStorageModel = BookingSessionManager.getInstance()
            .getSessionModel()
        hotelListViewModel.clearFilters()
        hotelItems.clear()
        hotelListBinding.filterBar.clearFilterButton.setSingleClickListener(ClearFiltersClickAction(this))
        // Any running task is cancelled before its list and paging state are cleared.
        currentTask?.cancel()
        hotelListViewModel.searchFilter.resetPrice()
        hotelListViewModel.searchFilter.resetSort()
        showHotelList()
        hotelListViewModel.resetPaging()
        hotelListViewModel.clearHotels()
        hotelListViewModel.clearSelectedFilters()
        hotelListViewModel.clearQuickFilters()
        hotelListViewModel.isFilterApplied = false
        hotelListBinding.filterBar.sortFilterLayout.visibility = View.VISIBLE
        if (hotelListBinding.mapDetailView?.visibility == View.VISIBLE) {
            hotelListBinding.mapDetailView.hide()
        }
        // localStorageModel was read before this flag is cleared.
        BookingSessionManager.getInstance().getSessionModel().mIsSearchChanged = false
        when (localStorageModel.mSearchType) {
            0 -> {
                prepareSearch()
                // A nearby search (type 0) always sorts by distance.
                hotelListViewModel.searchFilter.mSortBy = "distanceonly"
                searchNearby()
            }
            2 -> {
                startAreaSearch()
                searchHelper().onAreaSearch()
            }
            else -> {
                prepareSearch()
                // For any other search type a leftover "distanceonly" sort from a nearby search
                // becomes "popular". Other sort choices are kept.
                if ("distanceonly" == hotelListViewModel.searchFilter.mSortBy) {
                    hotelListViewModel.searchFilter.mSortBy = "popular"
                }
                searchHelper().onListSearch()
                showShimmer(true)
                apiSource = "hotel_list_api"
                hotelListViewModel.fetchHotels(apiSource)
            }
        }
        Unit
    }

    /**
     * Returns 1 when the codec supports the format, 0 when it does not, and -1 when the query
     * itself throws.
     */
    override fun vZAIUmffYj(input: Any?): Int {
        val format = target as com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c
        val codecInfo = input as com.fentavio.storyly.exoplayer2.core.mediacodec.DAXN0HBf7c
        return try {
            if (codecInfo.F8qdfC7KDZ(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    /**
     * dispatchId 16 and 17 expect an ActivityResult. Any other id expects a Boolean permission
     * result for GroupChatFragment.
     */
    override fun onResult(activityResult: Any?) {
        when (dispatchId) {
            16 -> {
                val activity = target as LoyaltyLandingActivity
                val activityResult =
                    activityResult as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result leaves the loyalty details as they
                // are.
                if (activityResult.resultCode == -1) {
                    activity.loyaltyViewModel.fetchLoyaltyDetails()
                }
            }
            17 -> {
                val activity = target as VerifyOtpActivity
                val activityResult =
                    activityResult as ActivityResult
                if (activityResult.resultCode == -1) {
                    val intentAc = activityResult.data
                    if (intentAc != null) {
                        val message =
                            intentAc.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        // The OTP is the first standalone 4-digit number in the SMS.
                        if (message != null && !message.isBlank()) {
                            // In "Code 1234 expires" this finds 1234. A run like 12345 has no word
                            // boundary after its fourth digit, so it is skipped.
                            val pt = Pattern.compile("\\b\\d{4}\\b")
                            val mt = pt.matcher(message)
                            if (mt.find()) {
                                activity.mBinding.otpLayout.otpView.setOtp(
                                    mt.group(
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val fragmentSendBird: GroupChatFragment = (target as GroupChatFragment)
                if (activityResult as Boolean) {
                    fragmentSendBird.openCamera()
                } else {
                    // The message needs an activity, so nothing is shown once the fragment is
                    // detached.
                    if (fragmentSendBird.activity != null) {
                        MessageUtils.showLocalizedMessage(
                            fragmentSendBird.activity,
                            "enable_camera_permissions"
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the task failed. A parse error in the update keys is swallowed and
     * still counts as success.
     */
    override fun then(task: Task<Any?>): Any =
        with(target as ConfigUpdateClient) {
            var success = false
            if (task.isSuccessful) {
                val previousConfigs = configCache
                synchronized(previousConfigs) {
                    // The cached task is swapped for an already completed one under the cache lock
                    // before stored values are cleared.
                    previousConfigs.cachedTask = Tasks.forResult(null)
                }
                previousConfigs.storage.clear()
                val fetchedConfigs: FetchedConfig? =
                    task.result as FetchedConfig?
                // If there are no fetched configs, we can avoid making the callback.
                if (fetchedConfigs != null) {
                    val jsonObject = fetchedConfigs.entries
                    val realtimeHandler = updateListener
                    if (realtimeHandler != null) {
                        try {
                            val updatedKeys =
                                ConfigUpdateClient.parseKeys(jsonObject)
                            realtimeHandler.onConfigUpdate(
                                updatedKeys
                            )
                        } catch (e: JSONException) {
                        } catch (e: AbtException) {
                        }
                    }
                }
                success = true
            }
            return@with success
        }

    override fun onPasswordPrompt() {
        PasswordPromptCallback.onPrompt(target as HomeFragment)
    }

    override fun execute(): Any =
        ((target as EventStore)).cleanUp()
}
